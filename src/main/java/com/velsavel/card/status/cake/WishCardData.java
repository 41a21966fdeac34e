/*
 * Maps full-size wish card drawables to the polygon outline and anchor points used to lay them
 * out. wishCardIds lists the 20 cards in the order the thumbnail strip shows them. getTemplate
 * turns any of those ids into the one shared outline. getPositions turns an id into a row of
 * anchor points, chosen through a fixed id-to-row table. Ids not in the list give null from both
 * lookups.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class WishCardData extends Application {
    /**
     * Entry i pairs with CakeResources.wishCardIds entry i, the small thumbnail of the same card,
     * and ThumbnailPicker relies on that order.
     */
    public static final int[] wishCardIds = {R.drawable.wish_card_1, R.drawable.wish_card_2, R.drawable.wish_card_3, R.drawable.wish_card_4, R.drawable.wish_card_5, R.drawable.wish_card_6, R.drawable.wish_card_7, R.drawable.wish_card_8, R.drawable.wish_card_9, R.drawable.wish_card_10, R.drawable.wish_card_11, R.drawable.wish_card_12, R.drawable.wish_card_13, R.drawable.wish_card_14, R.drawable.wish_card_15, R.drawable.wish_card_16, R.drawable.wish_card_17, R.drawable.wish_card_18, R.drawable.wish_card_19, R.drawable.wish_card_20};
    public static String label = "";
    public static int size = 20;
    public static int selected = 0;
    /**
     * Thirty slots, the same length as positions; slot 0 holds a closed 600-unit square that
     * repeats its first corner at the end, and the other slots stay null.
     */
    public static final float[][][][] templates = new float[30][][][];

    static {
        // only the first slot holds a shape; every wish card uses it
        templates[0] = new float[][][]{{{0, 0}, {600, 0}, {600, 600}, {0, 600}, {0, 0}}};
    }

    /**
     * This is an instance field, so getPositions needs a WishCardData object while getTemplate is
     * static. Each row holds one point, and every filled row is the same (800, 800), which lies
     * beyond the 600-unit square of templates[0].
     */
    public final float[][][] positions = new float[][][]{
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            {{800, 800}},
            // slots 21 to 29 are unused
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
    };

    /**
     * Every listed card resolves to slot 0, so all 20 get the same array object; a caller that
     * edits the returned points changes the outline for every card.
     */
    public static float[][][] getTemplate(int template) {
        int index = 0;
        switch (template) {
            case R.drawable.wish_card_1:
                index = 0;
                break;
            case R.drawable.wish_card_2:
                index = 0;
                break;
            case R.drawable.wish_card_3:
                index = 0;
                break;
            case R.drawable.wish_card_4:
                index = 0;
                break;
            case R.drawable.wish_card_5:
                index = 0;
                break;
            case R.drawable.wish_card_6:
                index = 0;
                break;
            case R.drawable.wish_card_7:
                index = 0;
                break;
            case R.drawable.wish_card_8:
                index = 0;
                break;
            case R.drawable.wish_card_9:
                index = 0;
                break;
            case R.drawable.wish_card_10:
                index = 0;
                break;
            case R.drawable.wish_card_11:
                index = 0;
                break;
            case R.drawable.wish_card_12:
                index = 0;
                break;
            case R.drawable.wish_card_13:
                index = 0;
                break;
            case R.drawable.wish_card_14:
                index = 0;
                break;
            case R.drawable.wish_card_15:
                index = 0;
                break;
            case R.drawable.wish_card_16:
                index = 0;
                break;
            case R.drawable.wish_card_17:
                index = 0;
                break;
            case R.drawable.wish_card_18:
                index = 0;
                break;
            case R.drawable.wish_card_19:
                index = 0;
                break;
            case R.drawable.wish_card_20:
                index = 0;
                break;
            // Any other id, including a thumbnail id from CakeResources, returns null.
            default:
                return null;
        }
        return templates[index];
    }

    /**
     * Several cards share a row: wish_card_1 and wish_card_3 both use row 0, and wish_card_5 and
     * wish_card_11 both use row 4. The highest row reached is 15, for wish_card_16, so the null
     * rows are never returned; rows 13, 14 and 16 to 20 are not referenced either.
     */
    public final float[][] getPositions(int template) {
        int index = 0;
        switch (template) {
            case R.drawable.wish_card_1:
                index = 0;
                break;
            case R.drawable.wish_card_2:
                index = 1;
                break;
            case R.drawable.wish_card_3:
                index = 0;
                break;
            case R.drawable.wish_card_4:
                index = 1;
                break;
            case R.drawable.wish_card_5:
                index = 4;
                break;
            case R.drawable.wish_card_6:
                index = 2;
                break;
            case R.drawable.wish_card_7:
                index = 6;
                break;
            case R.drawable.wish_card_8:
                index = 7;
                break;
            case R.drawable.wish_card_9:
                index = 3;
                break;
            case R.drawable.wish_card_10:
                index = 9;
                break;
            case R.drawable.wish_card_11:
                index = 4;
                break;
            case R.drawable.wish_card_12:
                index = 5;
                break;
            case R.drawable.wish_card_13:
                index = 6;
                break;
            case R.drawable.wish_card_14:
                index = 7;
                break;
            case R.drawable.wish_card_15:
                index = 8;
                break;
            case R.drawable.wish_card_16:
                index = 15;
                break;
            case R.drawable.wish_card_17:
                index = 9;
                break;
            case R.drawable.wish_card_18:
                index = 10;
                break;
            case R.drawable.wish_card_19:
                index = 11;
                break;
            case R.drawable.wish_card_20:
                index = 12;
                break;
            // Unknown ids return null rather than a default row.
            default:
                return null;
        }
        // Example: wish_card_16 gives row 15 and returns {{800, 800}}; this is the stored row
        // itself, so edits to it persist.
        return positions[index];
    }
}
