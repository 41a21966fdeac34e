/*
 * Holds a second catalog of seven ways to cut a 600×600 square into polygon pieces, with one
 * anchor point per piece in the same units. Layouts 0 to 3 share an identical single full-square
 * piece and differ only in their anchor, such as (300, 400) for layout 0 against (390, 210) for
 * layout 1, so anchorPoints is the only thing that tells them apart. The static shapeSets table is
 * shared by the process, while each instance builds its own anchorPoints, whose row i must keep
 * one point per piece of layout i, in piece order (1, 1, 1, 1, 2, 4, 4).
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * Layout catalog.
 * <p>
 * {@code shapeSets[layoutIndex][pieceIndex]} is a polygon as {@code {x, y}} pairs in
 * 600×600 layout units.
 */
public final class PuzzleLayoutData2 extends Application {
    /**
     * Shared and mutable, starting at 0; this class never reads or bounds it.
     */
    public static int selectedIndex = 0;

    /**
     * Starts at 20 and holds the last written value process-wide, with no bound enforced here.
     */
    public static int defaultLimit = 20;

    /**
     * Empty rather than null at start, so readers need no null check until something assigns null.
     */
    public static String statusText = "";

    /**
     * Zero-length, so its contents cannot change even though every caller shares the same array.
     */
    public static final int[] noIndices = {};

    /**
     * Every polygon closes by repeating its first point. In layout 5 the first and last pieces are
     * triangles written with four points, such as (375,0),(0,375),(0,0),(375,0), which cuts off
     * the corner where x+y is below 375; that piece's anchor (110,110) sums to 220 and so lies
     * inside it. Layout 4 splits at y=300, and its anchors (430,130) and (150,460) fall in the top
     * and bottom halves in that order.
     */
    public static final float[][][][] shapeSets = {
        /* 0 : whole square */
        {
            new float[][]{
                    new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0},
            },
        },
        /* 1 : whole square */
        {
            new float[][]{
                    new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0},
            },
        },
        /* 2 : whole square */
        {
            new float[][]{
                    new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0},
            },
        },
        /* 3 : whole square */
        {
            new float[][]{
                    new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0},
            },
        },
        /* 4 : 2×1 — top half, bottom half */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 300}, new float[]{0, 300}, new float[]{0, 0}},
            new float[][]{new float[]{0, 300}, new float[]{600, 300}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 300}},
        },
        /* 5 : 4 irregular pieces */
        {
            new float[][]{
                new float[]{375, 0}, new float[]{0, 375}, new float[]{0, 0}, new float[]{375, 0},
            },
            new float[][]{
                new float[]{204, 204}, new float[]{380, 393}, new float[]{561, 218}, new float[]{387, 36}, new float[]{204, 204},
            },
            new float[][]{
                new float[]{204, 204}, new float[]{378, 392}, new float[]{190, 568}, new float[]{0, 370}, new float[]{204, 204},
            },
            new float[][]{
                new float[]{190, 600}, new float[]{600, 250}, new float[]{600, 600}, new float[]{190, 600},
            },
        },
        /* 6 */
        {
            new float[][]{
                    new float[]{0, 0},
                    new float[]{328, 0},
                    new float[]{328, 207},
                    new float[]{268, 208},
                    new float[]{268, 394},
                    new float[]{200, 395},
                    new float[]{201, 593},
                    new float[]{330, 593},
                    new float[]{330, 600},
                    new float[]{0, 600},
                    new float[]{0, 0},
            },
            new float[][]{
                    new float[]{269, 208},
                    new float[]{268, 394},
                    new float[]{399, 394},
                    new float[]{399, 338},
                    new float[]{460, 337},
                    new float[]{460, 207},
                    new float[]{269, 208},
            },
            new float[][]{
                    new float[]{200, 394},
                    new float[]{399, 395},
                    new float[]{399, 593},
                    new float[]{201, 592},
                    new float[]{200, 394},
            },
            new float[][]{
                    new float[]{399, 338},
                    new float[]{399, 592},
                    new float[]{575, 590},
                    new float[]{573, 337},
                    new float[]{399, 338},
            },
        },
    };

    /** Same topology as {@link #shapeSets}; each row is (x,y) in 600×600 layout units. */
    public final float[][][] anchorPoints = new float[][][]{
            new float[][]{new float[]{300, 400}},
            new float[][]{new float[]{390, 210}},
            new float[][]{new float[]{285, 285}},
            new float[][]{new float[]{300, 300}},
            new float[][]{new float[]{430, 130}, new float[]{150, 460}},
            new float[][]{
                    new float[]{110, 110}, new float[]{385, 210}, new float[]{210, 385}, new float[]{490, 490},
            },
            new float[][]{
                    new float[]{125, 340}, new float[]{360, 290}, new float[]{300, 500}, new float[]{500, 480},
            },
    };

    /**
     * Returns null, so callers must not index the result without checking it; the layouts are
     * reached through shapeSets.
     */
    public static float[][][] getShapes() {
        return null;
    }

}
