/*
 * Holds a third catalog of ten ways to cut a 600×600 square into rectangles, with one anchor point
 * per piece in the same units. Layouts 0 to 3 are the same single full-frame piece and differ only
 * in anchor, for example (345, 200) against (145, 290). The static shapeSets is shared by the
 * process, while each instance builds its own anchorPoints; row i holds one point per piece of
 * layout i, in piece order, giving counts 1, 1, 1, 1, 2, 2, 3, 3, 4, 4. In layout 6, for instance,
 * the anchors (490, 85), (110, 280) and (80, 500) sit in the top, middle and bottom bands in that
 * order.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * Layout catalog.
 * <p>
 * {@code shapeSets[layoutIndex][pieceIndex]} is a polygon as {@code {x, y}} pairs in
 * 600×600 layout units.
 */
public final class PuzzleLayoutData4 extends Application {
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
     * Zero-length, so nothing in it can change despite being shared.
     */
    public static final int[] noIndices = {};

    /**
     * Each rectangle lists its four corners and repeats the first to close. Splits sit at fixed
     * coordinates rather than exact halves: layout 6 cuts bands at y=188 and y=388, so the heights
     * are 188, 200 and 212. Layouts 8 and 9 leave gaps: layout 8's corner boxes leave a central
     * cross, roughly x 175 to 430 and y 220 to 380, uncovered, and layout 9's four pieces wrap
     * around an empty block from (238, 236) to (400, 364).
     */
    public static final float[][][][] shapeSets = {

        /* 0 : full frame */
        {
            new float[][]{
                    new float[]{0, 0},
                    new float[]{600, 0},
                    new float[]{600, 600},
                    new float[]{0, 600},
                    new float[]{0, 0},
            },
        },

        /* 1 : full frame */
        {
            new float[][]{
                    new float[]{0, 0},
                    new float[]{600, 0},
                    new float[]{600, 600},
                    new float[]{0, 600},
                    new float[]{0, 0},
            },
        },
        /* 2 : full frame */
        {
            new float[][]{
                    new float[]{0, 0},
                    new float[]{600, 0},
                    new float[]{600, 600},
                    new float[]{0, 600},
                    new float[]{0, 0},
            },
        },
        /* 3 : full frame */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0}},
        },
        /* 4 : Top Bottom Split */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 288}, new float[]{0, 288}, new float[]{0, 0}},
            new float[][]{new float[]{0, 288}, new float[]{600, 288}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 288}},
        },
        /* 5 : Left Right Split */
        {
            new float[][]{new float[]{0, 0}, new float[]{298, 0}, new float[]{298, 600}, new float[]{0, 600}, new float[]{0, 0}},
            new float[][]{new float[]{298, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{298, 600}, new float[]{298, 0}},
        },
        /* 6 : 3 Parts Horizontal — Top Middle Bottom */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 188}, new float[]{0, 188}, new float[]{0, 0}},
            new float[][]{new float[]{0, 188}, new float[]{600, 188}, new float[]{600, 388}, new float[]{0, 388}, new float[]{0, 188}},
            new float[][]{new float[]{0, 388}, new float[]{600, 388}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 388}},
        },
        /* 7 : 3 Parts — Left, Right Top, Right Bottom */
        {
            new float[][]{new float[]{0, 0}, new float[]{272, 0}, new float[]{272, 600}, new float[]{0, 600}, new float[]{0, 0}},
            new float[][]{new float[]{272, 0}, new float[]{600, 0}, new float[]{600, 260}, new float[]{272, 260}, new float[]{272, 0}},
            new float[][]{new float[]{272, 260}, new float[]{600, 260}, new float[]{600, 600}, new float[]{272, 600}, new float[]{272, 260}},
        },
        /* 8 : 4 Parts — corners: Top Left, Top Right, Bottom Left, Bottom Right */
        {
            new float[][]{new float[]{0, 0}, new float[]{175, 0}, new float[]{175, 220}, new float[]{0, 220}, new float[]{0, 0}},
            new float[][]{new float[]{430, 0}, new float[]{600, 0}, new float[]{600, 220}, new float[]{430, 220}, new float[]{430, 0}},
            new float[][]{new float[]{0, 380}, new float[]{170, 380}, new float[]{170, 600}, new float[]{0, 600}, new float[]{0, 380}},
            new float[][]{new float[]{430, 380}, new float[]{600, 380}, new float[]{600, 600}, new float[]{430, 600}, new float[]{430, 380}},
        },
        /* 9 : 4 Parts Mixed — uneven quadrants */
        {
            new float[][]{new float[]{0, 0}, new float[]{238, 0}, new float[]{238, 364}, new float[]{0, 364}, new float[]{0, 0}},
            new float[][]{new float[]{238, 0}, new float[]{600, 0}, new float[]{600, 236}, new float[]{238, 236}, new float[]{238, 0}},
            new float[][]{new float[]{0, 364}, new float[]{400, 364}, new float[]{400, 600}, new float[]{0, 600}, new float[]{0, 364}},
            new float[][]{new float[]{400, 236}, new float[]{600, 236}, new float[]{600, 600}, new float[]{400, 600}, new float[]{400, 236}},
        },
    };

    /** Same topology as {@link #shapeSets}; each row is (x,y) in 600×600 layout units. */
    public final float[][][] anchorPoints = new float[][][]{
            new float[][]{new float[]{345, 200}},
            new float[][]{new float[]{145, 290}},
            new float[][]{new float[]{310, 180}},
            new float[][]{new float[]{200, 260}},
            new float[][]{new float[]{280, 100}, new float[]{310, 490}},
            new float[][]{new float[]{140, 100}, new float[]{470, 100}},
            new float[][]{
                    new float[]{490, 85}, new float[]{110, 280}, new float[]{80, 500},
            },
            new float[][]{
                    new float[]{90, 310}, new float[]{460, 110}, new float[]{470, 425},
            },
            new float[][]{
                    new float[]{77, 101}, new float[]{525, 101}, new float[]{77, 495}, new float[]{525, 495},
            },
            new float[][]{
                    new float[]{120, 125}, new float[]{425, 115}, new float[]{190, 500}, new float[]{515, 425},
            },
    };

    /**
     * Returns null; the layouts are reached through shapeSets, so a caller must check the result
     * before indexing it.
     */
    public static float[][][] getShapes() {
        return null;
    }

}
