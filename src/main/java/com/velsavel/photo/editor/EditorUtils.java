package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
        // The coordinates are relative to the window, not the screen.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }

    public static int getOffsetY(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Writes the picture as a JPEG at quality 90 under external storage + R.string.directory, named
     * by the time; returns its path, or null when it couldn't be written.
     */
    public static String saveJpeg(Context context, Bitmap picture) {
        // R.string.directory goes straight after the storage root, so it needs its own leading and
        // trailing separators; two saves in the same millisecond share one name.
        String path = Environment.getExternalStorageDirectory().toString() + context.getString(R.string.directory) + System.currentTimeMillis() + ".jpg";
        // The mkdirs result is not checked; if the folder is still missing, opening the stream
        // throws and null is returned.
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 90, out) ? path : null;
        } catch (IOException e) {
            return null;
        }
    }
}
