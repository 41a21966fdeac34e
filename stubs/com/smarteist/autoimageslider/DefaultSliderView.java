/*
 * Small working replacement for the smarteist autoimageslider library, which no registry here
 * serves: the members this app calls, under their real names.
 */
package com.smarteist.autoimageslider;

import android.content.Context;

public class DefaultSliderView extends SliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }
}
