package com.velsavel.photo.editor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * State and helpers shared by the editors.
 */
public final class EditorUtils {

    /** The picture the last save rendered. */
    public static Bitmap savedBitmap;

    /** The picture the love frame picker frames, and hands back framed. */
    public static Bitmap currentBitmap;

    /** The file in the cache that the crop step writes. */
    public static String croppedFileName = "cropped.jpg";

    /** The font a new text starts with, as an asset path. */
    public static String defaultFont = "fonts/Sofia-Regular.ttf";

    /** The view's left edge in its window, to turn window touches into the view's coordinates. */
    public static int getOffsetX(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }

    public static int getOffsetY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
