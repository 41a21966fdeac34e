/*
 * Holds fixed layout data for twenty photo frames: a list of frame drawable ids, the polygon
 * outlines of each frame's two photo areas, and one point per area. getShapes and getAnchors turn
 * a frame's drawable id into the matching row of shapes or anchors, so a caller holding an id from
 * photoIds can fetch both kinds of geometry for it. In every frame the first polygon covers a left
 * part starting at x=0 and the second covers a right part reaching x=600. The static label, index
 * and count fields are process-wide mutable state that any code can read or write. shapes and
 * getShapes are static, while anchors and getAnchors belong to an instance.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

/**
 * Extends Application but holds only lookup data; because anchors and getAnchors are instance
 * members, reaching them needs an instance of this class, unlike the static shapes lookup.
 */
public final class CollageLayouts extends Application {

    /**
     * Public, static and non-final, so any code can overwrite it and every reader sees the latest
     * value; it starts empty.
     */
    public static String label = "";
    /**
     * index starts at 0, and count is 20, equal to the lengths of photoIds, shapes and anchors;
     * nothing recomputes count if those tables grow or shrink.
     */
    public static int index = 0, count = 20;

    /**
     * Position i here lines up with shapes[i] and anchors[i] only by convention, because the
     * switch statements below match on id values rather than on array positions; reordering this
     * array alone does not change which geometry an id gets. The final modifier fixes the
     * reference, but the elements can still be reassigned.
     */
    public final static int[] photoIds = new int[]{
            R.drawable.locketloving1, R.drawable.locketloving2, R.drawable.locketloving3,
            R.drawable.locketloving4, R.drawable.locketloving5, R.drawable.locketloving6,
            R.drawable.locketloving7, R.drawable.locketloving8, R.drawable.locketloving9,
            R.drawable.locketloving10, R.drawable.locketloving11, R.drawable.locketloving12,
            R.drawable.locketloving13, R.drawable.locketloving14, R.drawable.locketloving15,
            R.drawable.locketloving16, R.drawable.locketloving17, R.drawable.locketloving18,
            R.drawable.locketloving19, R.drawable.locketloving20
    };

    // Polygon outlines of each frame's photo areas, in a 600x600 coordinate space
    public final static float[][][][] shapes = new float[][][][]{
            {
                    {{0f, 0f}, {323, 6}, {273, 600}, {0, 600}, {0f, 0f}},
                    {{323, 0}, {273, 600}, {600, 600}, {600, 0}, {323, 0}},
            },
            {
                    {{0f, 0f}, {295, 0}, {289, 600}, {0, 600}, {0f, 0f}},
                    {{295, 0}, {600, 0}, {600, 600}, {295, 600}, {295, 0}},
            },
            {
                    {{0f, 0f}, {224, 0}, {257, 600}, {0, 600}, {0f, 0f}},
                    {{225, 0}, {259, 600}, {600, 600}, {600, 0}, {225, 0}},
            },
            {
                    {{0f, 0f}, {335, 0}, {350, 600}, {0, 600}, {0f, 0f}},
                    {{335, 0}, {350, 600}, {600, 600}, {600, 0}, {335, 0}},
            },
            {
                    {{0f, 0f}, {335, 0}, {314, 600}, {0, 600}, {0f, 0f}},
                    {{335, 0}, {314, 600}, {600, 600}, {600, 0}, {335, 0}},
            },
            {
                    {{0f, 0f}, {281, 0}, {296, 600}, {0, 600}, {0f, 0f}},
                    {{281, 0}, {296, 600}, {600, 600}, {600, 0}, {281, 0}},
            },
            {
                    {{0f, 0f}, {298, 0}, {321, 600}, {0, 600}, {0f, 0f}},
                    {{298, 0}, {321, 600}, {600, 600}, {600, 0}, {298, 0}},
            },
            {
                    {{0f, 0f}, {324, 0}, {332, 600}, {0, 600}, {0f, 0f}},
                    {{324, 0}, {332, 600}, {600, 600}, {600, 0}, {324, 0}},
            },
            {
                    {{0f, 0f}, {344, 0}, {298, 600}, {0, 600}, {0f, 0f}},
                    {{344, 0}, {298, 600}, {600, 600}, {600, 0}, {344, 0}},
            },
            {
                    {{0f, 0f}, {286, 0}, {309, 600}, {0, 600}, {0f, 0f}},
                    {{286, 0}, {309, 600}, {600, 600}, {600, 0}, {286, 0}},
            },
            {
                    {{0f, 0f}, {311, 0}, {314, 600}, {0, 600}, {0f, 0f}},
                    {{311, 0}, {314, 600}, {600, 600}, {600, 0}, {311, 0}},
            },
            {
                    {{0f, 0f}, {274, 0}, {313, 600}, {0, 600}, {0f, 0f}},
                    {{274, 0}, {313, 600}, {600, 600}, {600, 0}, {274, 0}},
            },
            {
                    {{0f, 0f}, {300, 0}, {300, 600}, {0, 600}, {0f, 0f}},
                    {{300, 0}, {300, 600}, {600, 600}, {600, 0}, {300, 0}},
            },
            {
                    {{0f, 0f}, {310, 0}, {300, 600}, {0, 600}, {0f, 0f}},
                    {{310, 0}, {320, 600}, {600, 600}, {600, 0}, {310, 0}},
            },
            {
                    {{0f, 0f}, {268, 0}, {339, 600}, {0, 600}, {0f, 0f}},
                    {{268, 0}, {339, 600}, {600, 600}, {600, 0}, {268, 0}},
            },
            {
                    {{0f, 0f}, {389, 0}, {314, 600}, {0, 600}, {0f, 0f}},
                    {{389, 0}, {314, 600}, {600, 600}, {600, 0}, {389, 0}},
            },
            {
                    {{0f, 0f}, {304, 0}, {304, 600}, {0, 600}, {0f, 0f}},
                    {{304, 0}, {304, 600}, {600, 600}, {600, 0}, {304, 0}},
            },
            {
                    {{0f, 0f}, {270, 0}, {270, 600}, {0, 600}, {0f, 0f}},
                    {{270, 0}, {270, 600}, {600, 600}, {600, 0}, {270, 0}},
            },
            {
                    {{0f, 0f}, {313, 0}, {313, 600}, {0, 600}, {0f, 0f}},
                    {{313, 0}, {313, 600}, {600, 600}, {600, 0}, {313, 0}},
            },
            {
                    {{0f, 0f}, {308, 0}, {323, 600}, {0, 600}, {0f, 0f}},
                    {{308, 0}, {323, 600}, {600, 600}, {600, 0}, {308, 0}},
            }
    };

    // One point per photo area of each frame, in the same 600x600 space
    public final float[][][] anchors = new float[][][] {
            {{128, 345}, {427, 403}},
            {{153, 411}, {450, 398}},
            {{132, 481}, {359, 453}},
            {{172, 458}, {467, 437}},
            {{212, 470}, {398, 484}},
            {{190, 511}, {405, 514}},
            {{236, 430}, {383, 423}},
            {{276, 391}, {402, 385}},
            {{211, 350}, {411, 369}},
            {{144, 348}, {439, 310}},
            {{219, 366}, {414, 364}},
            {{168, 429}, {430, 331}},
            {{137, 406}, {464, 419}},
            {{194, 365}, {424, 355}},
            {{182, 349}, {412, 292}},
            {{181, 294}, {472, 383}},
            {{179, 326}, {427, 293}},
            {{130, 319}, {434, 384}},
            {{171, 259}, {442, 318}},
            {{173, 296}, {456, 249}}
    };

    /**
     * Maps a frame drawable id, not a position, to that frame's polygons. The parameter shadows
     * the static index field, so the field is never read here. For example,
     * getShapes(R.drawable.locketloving3) returns shapes[2], whose left area runs along the top
     * edge from x=0 to x=224 and along the bottom edge to x=257. Any value other than the twenty
     * ids falls to default.
     */
    public static float[][][] getShapes(final int index) {
        // Case labels must be compile-time constants, so this switch relies on the R.drawable
        // fields being constant expressions; each locketlovingN label maps to row N minus one.
        switch (index) {
            case R.drawable.locketloving1:
                // The returned array is the shared table row itself, so changing its points
                // changes them for every later caller.
                return shapes[0];
            case R.drawable.locketloving2:
                return shapes[1];
            case R.drawable.locketloving3:
                return shapes[2];
            case R.drawable.locketloving4:
                return shapes[3];
            case R.drawable.locketloving5:
                return shapes[4];
            case R.drawable.locketloving6:
                return shapes[5];
            case R.drawable.locketloving7:
                return shapes[6];
            case R.drawable.locketloving8:
                return shapes[7];
            case R.drawable.locketloving9:
                return shapes[8];
            case R.drawable.locketloving10:
                return shapes[9];
            case R.drawable.locketloving11:
                return shapes[10];
            case R.drawable.locketloving12:
                return shapes[11];
            case R.drawable.locketloving13:
                return shapes[12];
            case R.drawable.locketloving14:
                return shapes[13];
            case R.drawable.locketloving15:
                return shapes[14];
            case R.drawable.locketloving16:
                return shapes[15];
            case R.drawable.locketloving17:
                return shapes[16];
            case R.drawable.locketloving18:
                return shapes[17];
            case R.drawable.locketloving19:
                return shapes[18];
            case R.drawable.locketloving20:
                return shapes[19];
            // Returning null instead of throwing means a caller must check the result before
            // drawing with it.
            default:
                return null;
        }
    }

    /**
     * Uses the same id-to-row mapping as getShapes but reads the instance field anchors. Each row
     * holds two points, one per polygon in the matching shapes row. For example, locketloving1
     * yields (128,345) and (427,403); the first lies inside the left polygon, whose divider runs
     * from x=323 at the top to x=273 at the bottom, and the second lies to its right.
     */
    public final float[][] getAnchors(final int index) {
        switch (index) {
            case R.drawable.locketloving1:
                return anchors[0];
            case R.drawable.locketloving2:
                return anchors[1];
            case R.drawable.locketloving3:
                return anchors[2];
            case R.drawable.locketloving4:
                return anchors[3];
            case R.drawable.locketloving5:
                return anchors[4];
            case R.drawable.locketloving6:
                return anchors[5];
            case R.drawable.locketloving7:
                return anchors[6];
            case R.drawable.locketloving8:
                return anchors[7];
            case R.drawable.locketloving9:
                return anchors[8];
            case R.drawable.locketloving10:
                return anchors[9];
            case R.drawable.locketloving11:
                return anchors[10];
            case R.drawable.locketloving12:
                return anchors[11];
            case R.drawable.locketloving13:
                return anchors[12];
            case R.drawable.locketloving14:
                return anchors[13];
            case R.drawable.locketloving15:
                return anchors[14];
            case R.drawable.locketloving16:
                return anchors[15];
            case R.drawable.locketloving17:
                return anchors[16];
            case R.drawable.locketloving18:
                return anchors[17];
            case R.drawable.locketloving19:
                return anchors[18];
            case R.drawable.locketloving20:
                return anchors[19];
            // Unknown ids return null here too, so both lookups accept exactly the same twenty
            // ids.
            default:
                return null;
        }
    }

}
