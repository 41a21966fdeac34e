package com.velsavel.photo.cascade;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsavel.collage.masks.MaskResources;
import com.velsavel.photo.editor.DisplayUtils;

/**
 * Fills the shape panel with the mask thumbnails; a tap picks that mask.
 */
public final class MaskListLoader {

    public static void load(Context context, LinearLayout parentLayout, MaskSelectListener listener) {
        int thumbSize = DisplayUtils.dpToPx(context, 56.0f);
        parentLayout.removeAllViews();
        for (int maskId : MaskResources.maskIds) {
            ImageView thumb = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            params.setMargins(5, 5, 5, 5);
            thumb.setLayoutParams(params);
            thumb.setImageResource(maskId);
            thumb.setOnClickListener(view -> listener.setMaskType(maskId));
            parentLayout.addView(thumb);
        }
    }
}
