/*
 * Chooses, from a photo count, the largest side a photo needs in a collage and the layout set that
 * arranges that many photos in pixels. getMaxDimension splits a 1440-pixel side by the number of
 * cells along a square grid big enough for the photos. createLayouts compares the count with a
 * constant of each layout class in a fixed order and falls back to PuzzleLayout when none matches.
 * layoutIcons gives one drawable per layout position in a set, shared by every set.
 */
package com.velsavel.photocollage.auto.grid;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.collage.layout.CollageLayout;
import com.velsavel.photo.collage.layout.CollageLayoutTemplates;
import com.velsavel.photo.collage.layout.CollageLayouts;
import com.velsavel.photo.collage.layout.CollageLayouts2;
import com.velsavel.photo.collage.layout.CollageTemplates;
import com.velsavel.photo.collage.layout.LayoutBase;
import com.velsavel.photo.collage.layout.PuzzleLayout;
import com.velsavel.photo.collage.layout.TemplateLayouts;

/**
 * Sizes and layouts of a grid collage by its number of photos.
 */
public final class GridCollageHelper {

    /** Icons of the layouts of a set, in order; no set has more than 83 layouts. */
    public static final int[] layoutIcons = {
            R.drawable.pcpe_layout_1,
            R.drawable.pcpe_layout_2,
            R.drawable.pcpe_layout_3,
            R.drawable.pcpe_layout_4,
            R.drawable.pcpe_layout_5,
            R.drawable.pcpe_layout_6,
            R.drawable.pcpe_layout_7,
            R.drawable.pcpe_layout_8,
            R.drawable.pcpe_layout_9,
            R.drawable.pcpe_layout_10,
            R.drawable.pcpe_layout_11,
            R.drawable.pcpe_layout_12,
            R.drawable.pcpe_layout_13,
            R.drawable.pcpe_layout_14,
            R.drawable.pcpe_layout_15,
            R.drawable.pcpe_layout_16,
            R.drawable.pcpe_layout_17,
            R.drawable.pcpe_layout_18,
            R.drawable.pcpe_layout_19,
            R.drawable.pcpe_layout_20,
            R.drawable.pcpe_layout_21,
            R.drawable.pcpe_layout_22,
            R.drawable.pcpe_layout_23,
            R.drawable.pcpe_layout_24,
            R.drawable.pcpe_layout_25,
            R.drawable.pcpe_layout_26,
            R.drawable.pcpe_layout_27,
            R.drawable.pcpe_layout_28,
            R.drawable.pcpe_layout_29,
            R.drawable.pcpe_layout_30,
            R.drawable.pcpe_layout_31,
            R.drawable.pcpe_layout_32,
            R.drawable.pcpe_layout_33,
            R.drawable.pcpe_layout_34,
            R.drawable.pcpe_layout_35,
            R.drawable.pcpe_layout_36,
            R.drawable.pcpe_layout_37,
            R.drawable.pcpe_layout_38,
            R.drawable.pcpe_layout_39,
            R.drawable.pcpe_layout_40,
            R.drawable.pcpe_layout_41,
            R.drawable.pcpe_layout_42,
            R.drawable.pcpe_layout_43,
            R.drawable.pcpe_layout_44,
            R.drawable.pcpe_layout_45,
            R.drawable.pcpe_layout_46,
            R.drawable.pcpe_layout_47,
            R.drawable.pcpe_layout_48,
            R.drawable.pcpe_layout_49,
            R.drawable.pcpe_layout_50,
            R.drawable.pcpe_layout_51,
            R.drawable.pcpe_layout_52,
            R.drawable.pcpe_layout_53,
            R.drawable.pcpe_layout_54,
            R.drawable.pcpe_layout_55,
            R.drawable.pcpe_layout_56,
            R.drawable.pcpe_layout_57,
            R.drawable.pcpe_layout_58,
            R.drawable.pcpe_layout_59,
            R.drawable.pcpe_layout_60,
            R.drawable.pcpe_layout_61,
            R.drawable.pcpe_layout_62,
            R.drawable.pcpe_layout_63,
            R.drawable.pcpe_layout_64,
            R.drawable.pcpe_layout_65,
            R.drawable.pcpe_layout_66,
            R.drawable.pcpe_layout_67,
            R.drawable.pcpe_layout_68,
            R.drawable.pcpe_layout_69,
            R.drawable.pcpe_layout_70,
            R.drawable.pcpe_layout_71,
            R.drawable.pcpe_layout_72,
            R.drawable.pcpe_layout_73,
            R.drawable.pcpe_layout_74,
            R.drawable.pcpe_layout_75,
            R.drawable.pcpe_layout_76,
            R.drawable.pcpe_layout_77,
            R.drawable.pcpe_layout_78,
            R.drawable.pcpe_layout_79,
            R.drawable.pcpe_layout_80,
            R.drawable.pcpe_layout_81,
            R.drawable.pcpe_layout_82,
            R.drawable.pcpe_layout_83
    };

    /** The largest photo the crop step hands on. */
    private static final int MAX_SIZE = 1440;

    /** The side a photo needs at most in a collage of that many photos. */
    public static int getMaxDimension(int photoCount) {
        // Divides by the side of the smallest square grid holding the photos: 4 photos give
        // ceil(2) = 2 and 720, 5 give ceil(2.24) = 3 and 480, 10 give ceil(3.16) = 4 and 360. A
        // count of 0 makes the divisor 0, so the count must be at least 1.
        return MAX_SIZE / (int) Math.ceil(Math.sqrt(photoCount));
    }

    /** The layout set for that many photos, in pixels; 7 and 8 photos take the 9-photo set. */
    public static LayoutBase createLayouts(int photoCount, int width, int height) {
        // The first test is an upper bound, so it takes every count up to that constant, and the
        // later equality tests only see larger counts. When two constants are equal, the earlier
        // branch wins, so changing this order changes which set a count gets.
        if (photoCount <= CollageLayouts.layoutType) {
            // Width and height are the view's pixel size and go to the set unchanged.
            return new CollageLayouts(width, height);
        } else if (photoCount == TemplateLayouts.imageCount) {
            return new TemplateLayouts(width, height);
        } else if (photoCount == CollageTemplates.SPLIT_COUNT) {
            return new CollageTemplates(width, height);
        } else if (photoCount == CollageLayouts2.cellCount) {
            return new CollageLayouts2(width, height);
        } else if (photoCount == CollageLayoutTemplates.maxCount) {
            return new CollageLayoutTemplates(width, height);
        } else if (photoCount == CollageLayout.layoutCount) {
            return new CollageLayout(width, height);
        }
        // Any count that matches none of the constants above ends here.
        return new PuzzleLayout(width, height);
    }
}
