/*
 * Holds a fourth catalog of seven ways to cut a 600×600 square, from straight two- and three-way
 * splits to free-form outlines, with one anchor point per piece in the same units. The static
 * shapeSets is shared by the process, while each instance builds its own anchorPoints, whose row i
 * must hold one point per piece of layout i, in piece order (2, 2, 2, 2, 3, 3, 5). Unlike the
 * other catalogs, no layout here is a single full-square piece; layout 0 is already a two-way
 * split.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * Layout catalog.
 * <p>
 * {@code shapeSets[layoutIndex][pieceIndex]} is a polygon as {@code {x, y}} pairs in
 * 600×600 layout units.
 */
public final class PuzzleLayoutData5 extends Application {
    /**
     * Shared, mutable and starting at 0; this class never reads or bounds it.
     */
    public static int selectedIndex = 0;

    /**
     * Starts at 20 and keeps the last written value process-wide, unchecked here.
     */
    public static int defaultLimit = 20;

    /**
     * Empty rather than null at start, so readers need no null check until something assigns null.
     */
    public static String statusText = "";

    /**
     * Zero-length, so nothing in it can change even though every caller shares it.
     */
    public static final int[] noIndices = {};

    /**
     * Every polygon closes by repeating its first point. Layout 0 splits at x=329, so its pieces
     * are 329 and 271 units wide, while layout 2 splits evenly at x=300 and layout 4 gives three
     * 200-unit columns. Layout 1 cuts at y=200, and its anchors (300, 60) and (285, 465) fall in
     * the top and bottom bands. Layout 6 stays inside the square, spanning x 11 to 581 and y 112
     * to 511: four triangles share vertices with a central hexagon listed last, so its anchor
     * (295, 250) is also last in its row.
     */
    public final static float[][][][] shapeSets = {

            /* 0 : 2 Part Split */
            {
                    new float[][]{
                            new float[]{0, 0},
                            new float[]{329, 0},
                            new float[]{329, 600},
                            new float[]{0, 600},
                            new float[]{0, 0},
                    },

                    new float[][]{
                            new float[]{329, 0},
                            new float[]{600, 0},
                            new float[]{600, 600},
                            new float[]{329, 600},
                            new float[]{329, 0},
                    },
            },
            /* 1 : Split — Top Bottom */
            {
                    new float[][]{
                            new float[]{0, 0},
                            new float[]{600, 0},
                            new float[]{600, 200},
                            new float[]{0, 200},
                            new float[]{0, 0},
                    },

                    new float[][]{
                            new float[]{0, 200},
                            new float[]{600, 200},
                            new float[]{600, 600},
                            new float[]{0, 600},
                            new float[]{0, 200},
                    },
            },
            /* 2 : Split — Left Right */
            {
                    new float[][]{
                            new float[]{0, 0},
                            new float[]{300, 0},
                            new float[]{300, 600},
                            new float[]{0, 600},
                            new float[]{0, 0},
                    },

                    new float[][]{
                            new float[]{300, 0},
                            new float[]{600, 0},
                            new float[]{600, 600},
                            new float[]{300, 600},
                            new float[]{300, 0},
                    },
            },
            /* 3 : Split — Horizontal Equal */
            {
                    new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 300}, new float[]{0, 300}, new float[]{0, 0}},
                    new float[][]{new float[]{0, 300}, new float[]{600, 300}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 300}},
            },
            /* 4 : Split — Three Vertical Equal */
            {
                    new float[][]{new float[]{0, 0}, new float[]{200, 0}, new float[]{200, 600}, new float[]{0, 600}, new float[]{0, 0}},
                    new float[][]{new float[]{200, 0}, new float[]{400, 0}, new float[]{400, 600}, new float[]{200, 600}, new float[]{200, 0}},
                    new float[][]{new float[]{400, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{400, 600}, new float[]{400, 0}},
            },
            /* 5 : Three irregular pieces */
            {
                    new float[][]{new float[]{0, 0}, new float[]{298, 0}, new float[]{265, 225}, new float[]{0, 435}, new float[]{0, 0}},
                    new float[][]{new float[]{300, 0}, new float[]{347, 207}, new float[]{600, 345}, new float[]{600, 0}, new float[]{300, 0}},
                    new float[][]{new float[]{110, 485}, new float[]{283, 165}, new float[]{600, 363}, new float[]{347, 540}, new float[]{110, 485}},
            },
            /* 6 : Four corner triangles around a central hexagon */
            {
                    new float[][]{
                            new float[]{20, 112},
                            new float[]{240, 112},
                            new float[]{129, 302},
                            new float[]{20, 112},
                    },
                    new float[][]{
                            new float[]{343, 112},
                            new float[]{581, 112},
                            new float[]{463, 318},
                            new float[]{343, 112},
                    },
                    new float[][]{

                            new float[]{129, 301},
                            new float[]{251, 511},
                            new float[]{11, 507},
                            new float[]{129, 301},
                    },
                    new float[][]{
                            new float[]{351, 508},
                            new float[]{463, 316},
                            new float[]{573, 508},
                            new float[]{351, 508},
                    },
                    new float[][]{
                            new float[]{129, 301},
                            new float[]{240, 112},
                            new float[]{343, 112},
                            new float[]{461, 317},
                            new float[]{351, 507},
                            new float[]{248, 507},
                            new float[]{129, 301},
                    },
            },
    };


    /** Same topology as {@link #shapeSets}; each row is (x,y) in 600×600 layout units. */
    public final float[][][] anchorPoints = new float[][][]{
            new float[][]{new float[]{170, 260}, new float[]{480, 150}},
            new float[][]{new float[]{300, 60}, new float[]{285, 465}},
            new float[][]{new float[]{145, 155}, new float[]{490, 245}},
            new float[][]{new float[]{435, 125}, new float[]{440, 475}},
            new float[][]{
                    new float[]{100, 270}, new float[]{300, 270}, new float[]{500, 270},
            },
            new float[][]{
                    new float[]{145, 145}, new float[]{470, 115}, new float[]{335, 355},
            },
            new float[][]{
                    new float[]{130, 170}, new float[]{465, 175}, new float[]{130, 450}, new float[]{465, 445}, new float[]{295, 250},
            },
    };


    /**
     * Returns null, so a caller must check the result and go through shapeSets for actual
     * outlines.
     */
    public static float[][][] getShapes() {
        return null;
    }

}
