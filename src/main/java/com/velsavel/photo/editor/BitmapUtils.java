package com.velsavel.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers shared by the editors.
 */
public final class BitmapUtils {

    /** A copy scaled to exactly width by height. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A copy mirrored left to right. */
    public static Bitmap flip(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Mirroring about x = 0 puts the pixels at negative x; createBitmap re-bounds the
        // transformed rect, so no translate back is needed.
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
