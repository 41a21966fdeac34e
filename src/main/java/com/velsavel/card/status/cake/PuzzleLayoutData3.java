/*
 * Defines one layout, the whole 600×600 square as a single closed polygon built once in a static
 * initializer, and gives each instance its own table of one anchor point per slot, built in the
 * constructor. Anchor rows 1 to 29 have no matching shape layout, so code pairing the two tables
 * by index finds null shapes past slot 0. getShapes hands back layout 0 directly.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * Layout catalog.
 * <p>
 * {@code shapeSets[layoutIndex][pieceIndex]} is a polygon as {@code {x, y}} pairs in
 * 600×600 layout units.
 */
public final class PuzzleLayoutData3 extends Application {
    public static int selectedIndex = 0;

    public static int defaultLimit = 20;

    public static String statusText = "";

    public static final int[] noIndices = {};

    /** 50 slots; only layout 0 is defined, the rest stay null. */
    public static final float[][][][] shapeSets;

    /** 50 slots; entries 0..29 hold one (x,y) point each, the rest stay null. */
    public final float[][][] anchorPoints;

    static {
        // Filled in a local and assigned once at the end, since a static final field must be set
        // exactly once.
        float[][][][] sets = new float[50][][][];
        /* 0 Fullscreen */
        sets[0] = new float[][][]{
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0}},
        };
        shapeSets = sets;
    }

    /**
     * The final anchorPoints must be assigned exactly once per constructor, so the table is filled
     * in a local before that single assignment; slots 30 to 49 stay null.
     */
    public PuzzleLayoutData3() {
        float[][][] points = new float[50][][];
        points[0] = new float[][]{new float[]{304, 256}};
        // Several slots (1, 6, 7 and 24) use the square's centre, (300, 300).
        points[1] = new float[][]{new float[]{300, 300}};
        points[2] = new float[][]{new float[]{285, 232}};
        points[3] = new float[][]{new float[]{300, 290}};
        points[4] = new float[][]{new float[]{304, 275}};
        points[5] = new float[][]{new float[]{393, 122}};
        points[6] = new float[][]{new float[]{300, 300}};
        points[7] = new float[][]{new float[]{300, 300}};
        points[8] = new float[][]{new float[]{309, 348}};
        points[9] = new float[][]{new float[]{300, 278}};
        points[10] = new float[][]{new float[]{376, 231}};
        points[11] = new float[][]{new float[]{190, 258}};
        points[12] = new float[][]{new float[]{331, 302}};
        points[13] = new float[][]{new float[]{306, 274}};
        points[14] = new float[][]{new float[]{302, 421}};
        points[15] = new float[][]{new float[]{310, 325}};
        points[16] = new float[][]{new float[]{296, 301}};
        points[17] = new float[][]{new float[]{307, 302}};
        points[18] = new float[][]{new float[]{261, 287}};
        points[19] = new float[][]{new float[]{415, 258}};
        points[20] = new float[][]{new float[]{296, 305}};
        points[21] = new float[][]{new float[]{186, 350}};
        points[22] = new float[][]{new float[]{314, 166}};
        points[23] = new float[][]{new float[]{308, 308}};
        points[24] = new float[][]{new float[]{300, 300}};
        points[25] = new float[][]{new float[]{324, 154}};
        points[26] = new float[][]{new float[]{312, 242}};
        points[27] = new float[][]{new float[]{310, 242}};
        points[28] = new float[][]{new float[]{186, 247}};
        points[29] = new float[][]{new float[]{352, 274}};
        anchorPoints = points;
    }


    /**
     * Returns layout 0's piece array, one square polygon, as the shared reference rather than a
     * copy, so writes through the result change the static data for every caller.
     */
    public static float[][][] getShapes() {
        return shapeSets[0];
    }

}
