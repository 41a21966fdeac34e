package com.velsavel.photocollage.media;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;

/**
 * Reads a picture's size without decoding its pixels.
 */
public final class ImageSizeUtils {

    /** The picture's size scaled down to fit maxDimension, or null when it is no picture. */
    public static Point getImageSize(File file, int maxDimension) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // With inJustDecodeBounds nothing is decoded, and a file that cannot be read leaves
        // outWidth or outHeight at zero or below.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The picture is never scaled up: 4000x3000 with a maximum of 1000 gives scale 0.25, so
        // 1000x750.
        float scale = Math.min(1.0f, (float) maxDimension / Math.max(options.outWidth, options.outHeight));
        return new Point(Math.round(options.outWidth * scale), Math.round(options.outHeight * scale));
    }
}
