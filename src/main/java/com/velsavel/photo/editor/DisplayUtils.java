/*
 * Converts dp to pixels by the display's density and reads the screen's width in pixels.
 */
package com.velsavel.photo.editor;

import android.app.Activity;
import android.content.Context;

/**
 * Screen measures for laying out the editors.
 */
public final class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, which rounds to 32.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
