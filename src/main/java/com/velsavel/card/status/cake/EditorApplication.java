/*
 * Holds app-wide static filter state: an int selection and a default name.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

public final class EditorApplication extends Application {

    public static int selectedFilter;
    public static String defaultFilterName = "Filter";


}
