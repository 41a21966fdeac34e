package com.velsavel.photo.cascade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The centre photo of the cascade.
 */
public class ViewPhotoCascade extends ImageView {
    public ViewPhotoCascade(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
