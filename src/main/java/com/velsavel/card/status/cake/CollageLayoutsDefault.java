/*
 * Holds a second set of twenty layouts in the same 600x600 polygon-and-point format, ranging from
 * seven single full-square areas up to one layout with four areas. Unlike CollageLayouts it has no
 * drawable ids and no working lookup, so a layout is picked only by its position in shapes and
 * anchors. Each anchors row has as many points as the matching shapes row has polygons: one, two,
 * three or four. Every polygon repeats its first point at the end, and neighbouring areas usually
 * repeat the shared edge's coordinates, for example 0 to 300 and 300 to 600.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * As in CollageLayouts, anchors is an instance field while shapes is static, so reading anchors
 * requires an instance.
 */
public final class CollageLayoutsDefault extends Application {

    /**
     * This is a separate field from CollageLayouts.label; each class keeps its own static copy,
     * which starts empty.
     */
    public static String label = "";
    /**
     * count is 20, matching the twenty rows of shapes and anchors; index starts at 0. Both are
     * public and mutable, shared by all code in the process.
     */
    public static int index = 0, count = 20;

    /**
     * The array is empty, so iterating it yields nothing and any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final static int[] photoIds = new int[] { };

    // Polygon outlines of each layout's photo areas, in a 600x600 coordinate space
    public final static float[][][][] shapes = new float[][][][]{
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {{{0f, 0f}, {600, 0}, {600, 600}, {0, 600}, {0f, 0f}}},
            {
                    {{0f, 0f}, {600, 0}, {600, 300}, {0, 300}, {0f, 0f}},
                    {{0, 300}, {600, 300}, {600, 600}, {0, 600}, {0, 300}}
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 318}, {0, 318}, {0f, 0f}},
                    {{0, 318}, {600, 318}, {600, 600}, {0, 600}, {0, 318}}
            },
            {
                    {
                            {250, 0}, {248, 292}, {232, 293}, {204, 287},
                            {174, 273}, {151, 256}, {131, 231}, {117, 204},
                            {103, 166}, {0, 0}, {250, 0}
                    },
                    {
                            {250, 0}, {248, 292}, {232, 293}, {204, 287},
                            {174, 273}, {151, 256}, {131, 231}, {117, 204},
                            {103, 166}, {0, 164}, {0, 600}, {600, 600},
                            {600, 0}, {250, 0}
                    }
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 300}, {0, 300}, {0f, 0f}},
                    {{0, 300}, {600, 300}, {600, 600}, {0, 600}, {0, 300}}
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 303}, {0, 303}, {0f, 0f}},
                    {{0, 303}, {600, 303}, {600, 600}, {0, 600}, {0, 303}}
            },
            {
                    {{0f, 0f}, {445, 0}, {0, 445}, {0f, 0f}},
                    {{0, 445}, {445, 0}, {600, 0}, {600, 600}, {0, 445}}
            },
            {
                    {{0f, 0f}, {300, 0}, {300, 600}, {0, 600}, {0f, 0f}},
                    {{300, 0}, {600, 0}, {600, 600}, {300, 600}, {300, 0}}
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 330}, {0, 330}, {0f, 0f}},
                    {{0, 330}, {600, 330}, {600, 600}, {0, 600}, {0, 330}}
            },
            {
                    {{0f, 0f}, {405, 0}, {405, 600}, {0, 600}, {0f, 0f}},
                    {{405, 0}, {600, 0}, {600, 600}, {405, 600}, {405, 0}}
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 300}, {0, 300}, {0f, 0f}},
                    {{0, 300}, {600, 300}, {600, 600}, {0, 600}, {0, 300}}
            },
            {
                    {{0f, 0f}, {500, 0}, {0, 500}, {0f, 0f}},
                    {{0, 500}, {270, 300}, {600, 600}, {0, 600}, {0, 500}},
                    {{600, 600}, {600, 0}, {500, 0}, {290, 275}, {600, 600}}
            },
            {
                    {{0f, 0f}, {600, 0}, {600, 280}, {0, 280}, {0f, 0f}},
                    {{0, 280}, {295, 280}, {295, 600}, {0, 600}, {0, 280}},
                    {{295, 285}, {600, 280}, {600, 600}, {295, 600}, {295, 285}}
            },
            {
                    {{242, 234}, {31, 0}, {470, 0}, {414, 82}, {242, 234}},
                    {{242, 236}, {31, 0}, {0, 137}, {0, 413}, {68, 391}, {242, 236}},
                    {{242, 236}, {423, 75}, {580, 250}, {409, 420}, {242, 236}},
                    {{242, 236}, {436, 451}, {268, 600}, {173, 600}, {32, 422}, {242, 236}}
            }
    };

    /**
     * Takes no layout selector and returns null on every call without reading shapes, so callers
     * must handle null. The polygons are reachable only through the static shapes field.
     */
    public static float[][][] getShapes() {
        return null;
    }

    // One point per photo area of each layout, in the same 600x600 space
    public final float[][][] anchors = new float[][][] {
            {{425, 275}},
            {{310, 180}},
            {{300, 460}},
            {{300, 200}},
            {{375, 325}},
            {{315, 130}},
            {{300, 180}},
            {{275, 136}, {375, 465}},
            {{375, 160}, {300, 460}},
            {{185, 146}, {335, 325}},
            {{235, 120}, {125, 480}},
            {{300, 210}, {300, 400}},
            {{85, 105}, {500, 270}},
            {{140, 360}, {470, 220}},
            {{300, 130}, {300, 460}},
            {{240, 300}, {520, 300}},
            {{315, 130}, {315, 470}},
            {{135, 125}, {235, 510}, {510, 240}},
            {{310, 100}, {135, 450}, {465, 440}},
            {{245, 75}, {90, 220}, {415, 230}, {235, 440}}
    };

}
