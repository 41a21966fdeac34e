package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the pictures the editors start from.
 */
public final class BitmapLoader {

    /**
     * Decodes a picture file upright, sampled down towards the 1440 px that the crop step
     * produces; null when the file can't be read.
     */
    public static Bitmap decodeFile(String path) {
        // The 1440 px square is only a bound for sampling; the decoding itself is done by the card
        // package's loader of the same name.
        return com.velsavel.card.status.cake.BitmapLoader.decodeSampled(path, new Point(1440, 1440));
    }

    /** Decodes a picture from the assets, scaled to size[0] by size[1]; null when it is missing. */
    public static Bitmap loadFromAssets(Context context, int[] size, String assetName) {
        // The asset stream is closed on both the return and the failure path.
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapUtils.resize(BitmapFactory.decodeStream(in), size[0], size[1]);
        } catch (IOException e) {
            return null;
        }
    }
}
