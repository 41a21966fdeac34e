/*
 * Holds a fixed catalog of ten ways to cut a 600×600 square into polygon pieces, plus one anchor
 * point per piece, all in the same layout units so a caller can scale both together to any view
 * size. The static shapeSets table is shared by the whole process, while anchorPoints is built
 * anew for each instance by its field initializer. Row i of anchorPoints has exactly as many
 * points as layout i has pieces (1, 2, 2, 3, 3, 4, 4, 4, 4, 5), and point j belongs to piece j. No
 * method here reads or pairs the two tables, so whoever adds or edits a layout must keep both
 * aligned by hand.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

/**
 * Layout catalog.
 * <p>
 * {@code shapeSets[layoutIndex][pieceIndex]} is a polygon as {@code {x, y}} pairs in
 * 600×600 layout units.
 */
public final class PuzzleLayoutData1 extends Application {
    /**
     * Public, static and mutable, so it is one value shared across the process, starting at 0;
     * this class never reads or checks it, so any range rule lies with the code that sets it.
     */
    public static int selectedIndex = 0;

    /**
     * A zero-length array, so even though any array's elements can normally be overwritten, this
     * one has none to change; callers can share it as an empty result without copying it.
     */
    public static final int[] noIndices = {};

    /**
     * Shared, mutable int starting at 20; like the other static fields it keeps whatever value was
     * last written for the life of the process, and no bound is enforced here.
     */
    public static int defaultLimit = 20;

    /**
     * Starts as the empty string rather than null, so readers need no null check unless some code
     * later assigns null.
     */
    public static String statusText = "";

    /**
     * Ten layouts, indexed 0 to 9. Every polygon closes by repeating its first point as its last,
     * so layout 0's square has five points for four corners. Straight splits sit at fixed
     * coordinates: layout 3 cuts columns at x=182 and x=394, giving widths 182, 212 and 206.
     * Pieces need not tile the square: in layout 8 the top row ends at y=280 and the bottom row
     * starts at y=360, leaving an 80-unit band uncovered. The final modifier fixes only the outer
     * reference; any code can still overwrite coordinates in place.
     */
    public static final float[][][][] shapeSets = {
        /* 0 */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 0}},
        },
        /* 1 */
        {
            new float[][]{new float[]{0, 0}, new float[]{300, 0}, new float[]{300, 600}, new float[]{0, 600}, new float[]{0, 0}},
            new float[][]{new float[]{300, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{300, 600}, new float[]{300, 0}},
        },
        /* 2 */
        {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 300}, new float[]{0, 300}, new float[]{0, 0}},
            new float[][]{new float[]{0, 300}, new float[]{600, 300}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 300}},
        },
        /* 3 */
        {
            new float[][]{new float[]{0, 0}, new float[]{182, 0}, new float[]{182, 600}, new float[]{0, 600}, new float[]{0, 0}},
            new float[][]{new float[]{182, 0}, new float[]{394, 0}, new float[]{394, 600}, new float[]{182, 600}, new float[]{182, 0}},
            new float[][]{new float[]{394, 0}, new float[]{600, 0}, new float[]{600, 600}, new float[]{394, 600}, new float[]{394, 0}},
        },
            /* 4 */
            {
            new float[][]{new float[]{0, 0}, new float[]{600, 0}, new float[]{600, 213}, new float[]{0, 213}, new float[]{0, 0}},
            new float[][]{new float[]{0, 213}, new float[]{600, 213}, new float[]{600, 425}, new float[]{0, 425}, new float[]{0, 213}},
            new float[][]{new float[]{0, 425}, new float[]{600, 425}, new float[]{600, 600}, new float[]{0, 600}, new float[]{0, 425}},
        },
        /* 5 */
        {
            new float[][]{
                new float[]{0, 240}, new float[]{194, 240}, new float[]{194, 446}, new float[]{173, 446},
                new float[]{174, 584}, new float[]{194, 585}, new float[]{194, 600}, new float[]{0, 600}, new float[]{0, 240},
            },
            new float[][]{
                new float[]{194, 446}, new float[]{403, 446}, new float[]{403, 240}, new float[]{194, 240},
                new float[]{194, 446}, new float[]{174, 446}, new float[]{174, 585}, new float[]{404, 585},
                new float[]{404, 600}, new float[]{194, 600}, new float[]{194, 585},
                new float[]{403, 584}, new float[]{174, 584}, new float[]{174, 446}, new float[]{194, 446},
            },
            new float[][]{
                new float[]{404, 240}, new float[]{404, 446}, new float[]{428, 446}, new float[]{428, 585},
                new float[]{403, 585}, new float[]{403, 600}, new float[]{600, 600}, new float[]{600, 240}, new float[]{404, 240},
            },
            new float[][]{
                new float[]{174, 446}, new float[]{428, 446}, new float[]{428, 585},
                new float[]{173, 585}, new float[]{174, 446},
            },
        },
        /* 6 : 4 pieces */
        {
            new float[][]{new float[]{0, 0}, new float[]{278, 190}, new float[]{0, 368}, new float[]{0, 0}},
            new float[][]{new float[]{280, 90}, new float[]{600, 75}, new float[]{600, 346}, new float[]{298, 344}, new float[]{280, 90}},
            new float[][]{new float[]{280, 308}, new float[]{447, 600}, new float[]{95, 600}, new float[]{280, 308}},
            new float[][]{new float[]{600, 346}, new float[]{309, 347}, new float[]{453, 600}, new float[]{600, 600}, new float[]{600, 346}},
        },
        /* 7 */
        {
            new float[][]{new float[]{0, 0}, new float[]{173, 0}, new float[]{173, 304}, new float[]{0, 304}, new float[]{0, 0}},
            new float[][]{new float[]{173, 0}, new float[]{600, 0}, new float[]{600, 304}, new float[]{173, 304}, new float[]{173, 0}},
            new float[][]{new float[]{0, 304}, new float[]{172, 304}, new float[]{172, 600}, new float[]{0, 600}, new float[]{0, 304}},
            new float[][]{new float[]{172, 304}, new float[]{600, 304}, new float[]{600, 600}, new float[]{172, 600}, new float[]{172, 304}},
        },
        /* 8 : 4 pieces */
        {
            new float[][]{new float[]{0, 0}, new float[]{307, 0}, new float[]{307, 280}, new float[]{0, 280}, new float[]{0, 0}},
            new float[][]{new float[]{307, 0}, new float[]{600, 0}, new float[]{600, 280}, new float[]{307, 280}, new float[]{307, 0}},
            new float[][]{new float[]{0, 360}, new float[]{188, 360}, new float[]{188, 600}, new float[]{0, 600}, new float[]{0, 360}},
            new float[][]{new float[]{188, 360}, new float[]{600, 360}, new float[]{600, 600}, new float[]{188, 600}, new float[]{188, 360}},
        },
        /* 9 */
        {
            new float[][]{
                new float[]{0, 0}, new float[]{194, 0}, new float[]{194, 190}, new float[]{156, 193},
                new float[]{152, 206}, new float[]{152, 362}, new float[]{160, 370}, new float[]{194, 370}, new float[]{194, 395}, new float[]{0, 395}, new float[]{0, 0},
            },
            new float[][]{
                new float[]{161, 191}, new float[]{323, 192}, new float[]{331, 201}, new float[]{331, 363},
                new float[]{322, 371}, new float[]{161, 370}, new float[]{152, 361}, new float[]{152, 198}, new float[]{161, 191},
            },
            new float[][]{
                new float[]{194, 0}, new float[]{194, 190}, new float[]{323, 191}, new float[]{331, 200}, new float[]{331, 361},
                new float[]{324, 370}, new float[]{194, 370}, new float[]{194, 395}, new float[]{366, 395}, new float[]{366, 385},
                new float[]{361, 383}, new float[]{360, 85}, new float[]{414, 85}, new float[]{414, 0}, new float[]{194, 0},
            },
            new float[][]{
                new float[]{360, 85}, new float[]{460, 85}, new float[]{460, 385}, new float[]{360, 385}, new float[]{360, 85},
            },
            new float[][]{
                new float[]{414, 0}, new float[]{414, 85}, new float[]{461, 85}, new float[]{460, 395}, new float[]{600, 395}, new float[]{600, 0}, new float[]{414, 0},
            },
        },
    };

    /** Same topology as {@link #shapeSets}; each row is (x,y) in 600×600 layout units. */
    public final float[][][] anchorPoints = new float[][][]{
            new float[][]{new float[]{300, 400}},
            new float[][]{new float[]{150, 360}, new float[]{460, 360}},
            new float[][]{new float[]{425, 170}, new float[]{425, 440}},
            new float[][]{new float[]{85, 360}, new float[]{290, 360}, new float[]{500, 360}},
            new float[][]{new float[]{500, 100}, new float[]{500, 320}, new float[]{500, 500}},
            new float[][]{
                    new float[]{100, 400}, new float[]{305, 345}, new float[]{515, 410}, new float[]{305, 515},
            },
            new float[][]{
                    new float[]{80, 195}, new float[]{430, 220}, new float[]{280, 520}, new float[]{510, 465},
            },
            new float[][]{new float[]{90, 200}, new float[]{256, 200}, new float[]{90, 420}, new float[]{250, 420}},
            new float[][]{new float[]{155, 115}, new float[]{465, 115}, new float[]{90, 480}, new float[]{410, 480}},
            new float[][]{
                    new float[]{85, 105}, new float[]{240, 280}, new float[]{290, 80}, new float[]{413, 230}, new float[]{540, 155},
            },
    };

    /**
     * Returns null rather than a layout, so a caller must check the result before indexing it; the
     * outlines themselves are reached through shapeSets.
     */
    public static float[][][] getShapes() {
        return null;
    }

}
