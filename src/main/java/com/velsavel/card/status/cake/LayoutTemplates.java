/*
 * Static photo-layout outlines on a 600 by 600 canvas, each made of one or two closed polygons,
 * with matching anchor points in positions. Row i of positions holds one point per polygon of
 * templates[i], and each point falls inside its polygon.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

public final class LayoutTemplates extends Application {
    /**
     * ThumbnailPicker uses this for filter 8, so that category shows no thumbnails.
     */
    public static final int[] emptyIds = {};
    public static String text = "";
    public static int defaultSize = 20;
    public static int index = 0;
    /**
     * Each polygon repeats its first point at the end to close itself. In template 6 the upper
     * polygon has a notch from x 399 to 548 below y 299 where the lower polygon sits, so the two
     * pieces share edges without overlapping.
     */
    public static final float[][][][] templates = new float[][][][]{
        // layout template 1
        {{{0, 0}, {600, 0}, {600, 600}, {0, 600}, {0, 0}}},
        // layout template 2
        {{{0, 0}, {600, 0}, {600, 600}, {0, 600}, {0, 0}}},
        // layout template 3
        {{{0, 0}, {600, 0}, {600, 280}, {0, 280}, {0, 0}},
                {{0, 280}, {600, 280}, {600, 600}, {0, 600}, {0, 280}}},
        // layout template 4
        {{{0, 0}, {260, 0}, {260, 600}, {0, 600}, {0, 0}},
                {{260, 0}, {600, 0}, {600, 600}, {260, 600}, {260, 0}}},
        // layout template 5
        {{{0, 0}, {300, 0}, {300, 600}, {0, 600}, {0, 0}},
                {{300, 0}, {600, 0}, {600, 600}, {300, 600}, {300, 0}}},
        // layout template 6
        {{{0, 0}, {600, 0}, {600, 350}, {548, 350}, {548, 299}, {399, 299}, {399, 350}, {0, 350}, {0, 0}},
                {{399, 299}, {548, 299}, {548, 600}, {399, 600}, {399, 299}}},
        // layout template 7
        {{{0, 0}, {299, 0}, {299, 600}, {0, 600}, {0, 0}},
                {{299, 0}, {600, 0}, {600, 600}, {299, 600}, {299, 0}}},
    };

    public static float[][][] getPoints() {
        return null;
    }

    /**
     * Example: the third row holds (220, 130) and (225, 450), which fall inside the upper band
     * ending at y 280 and the lower band starting there.
     */
    public final float[][][] positions = new float[][][]{

            {{295, 370}},
            {{300, 350}},
            {{220, 130}, {225, 450}},
            {{128, 300}, {420, 275}},
            {{150, 245}, {450, 280}},
            {{295, 165}, {475, 445}},
            {{120, 425}, {485, 425}}
    };
}
