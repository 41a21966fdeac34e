package com.velsavel.card.status.cake;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the typefaces of the asset fonts once each.
 */
public final class FontLoader {

    /**
     * Keyed by asset path and never emptied, so each font is created once per process.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /** The font at the asset path, or the default typeface when there is no path. */
    public static Typeface loadTypeface(Context context, String assetPath) {
        if (assetPath == null) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
