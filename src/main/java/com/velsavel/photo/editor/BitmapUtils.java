package com.velsavel.photo.editor;

import android.graphics.Bitmap;

/**
 * Bitmap helpers shared by the editors.
 */
public final class BitmapUtils {

    /** A copy scaled to exactly width by height. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
