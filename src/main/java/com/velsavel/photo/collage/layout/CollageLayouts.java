/*
 * Fills the regions list inherited from LayoutBase with 32 entries for a canvas of the given width
 * and height. Every entry holds one four-corner polygon spanning the full canvas, so the geometry
 * is the same everywhere and only the masks tell entries apart. Entry 0 keeps the masks list
 * exactly as Region leaves it, and entries 1 to 31 each get one MaskItem whose first argument is 0
 * and whose second is a drawable resource id. All the work happens in the constructor, so the list
 * is complete as soon as the object exists, and a caller picks an entry by its index alone.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a fixed list of 31 cell groups. Every group has one polygon covering the whole width by
 * height area. Group 0 has no mask; groups 1 to 30 each carry exactly one mask drawable. The
 * position of a group in regions is its only identity here, so inserting, removing or reordering
 * entries shifts which index maps to which mask.
 */
public final class CollageLayouts extends LayoutBase {
    public static int layoutType = 1;

    /**
     * Nothing checks width or height. With a width of 0, every corner lands on x 0 and each
     * polygon collapses to a line of zero area. A negative value mirrors the corners to the other
     * side of the origin. The point values in this object keep the size passed here, so a
     * different canvas size needs a new instance.
     */
    public CollageLayouts(int width, int height) {
        // This replaces whatever regions held before, so the list always starts empty and ends with
        // exactly the groups added below.
        this.regions = new ArrayList();
        // Region receives a list of PointF arrays. Every list built in this constructor contains
        // exactly one array, so each entry is a single-polygon group.
        List<PointF[]> polygons = new ArrayList();
        // The corners run top-left, bottom-left, bottom-right, top-right in Android's y-down
        // coordinates, which goes counter-clockwise on screen. For a 1080 by 720 canvas the array
        // is (0,0), (0,720), (1080,720), (1080,0). Multiplying an int by a float literal makes the
        // arithmetic float, so the factors 0.0f and 1.0f give exact edges. Int sizes above
        // 16,777,216 would be rounded by that float conversion.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        // Index 0 is added with no MaskItem, so it is the one entry whose masks list is left as
        // Region creates it.
        this.regions.add(new Region(polygons));
        // A fresh list is created before each group, so no two groups are handed the same list
        // object. Reusing one list would let later additions reach earlier groups if Region
        // keeps the reference.
        polygons = new ArrayList();
        // The same four corners are rebuilt as new PointF objects for each entry rather than
        // shared. Changing the fields of a point in one entry therefore leaves the other entries
        // untouched.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        // Each masked group is built in the same order: polygon list, then the group, then its
        // mask, then it is appended. The mask goes into the group's own masks list before the
        // group is added to regions.
        Region group1 = new Region(polygons);
        // Every MaskItem here passes 0 as its first argument. Only the drawable id differs, and it
        // is the only value that tells entry 1 apart from entry 2 and the rest.
        group1.masks.add(new MaskItem(0, R.drawable.mask_for_collage_1));
        this.regions.add(group1);
        // Each following block repeats the pattern above with the next drawable. The number in
        // each variable name equals that entry's index in regions, because entry 0 was appended
        // first without a variable.
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group2 = new Region(polygons);
        group2.masks.add(new MaskItem(0, R.drawable.mask_for_collage_2));
        this.regions.add(group2);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group3 = new Region(polygons);
        group3.masks.add(new MaskItem(0, R.drawable.mask_for_collage_3));
        this.regions.add(group3);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group4 = new Region(polygons);
        group4.masks.add(new MaskItem(0, R.drawable.mask_for_collage_4));
        this.regions.add(group4);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group5 = new Region(polygons);
        group5.masks.add(new MaskItem(0, R.drawable.mask_for_collage_5));
        this.regions.add(group5);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group6 = new Region(polygons);
        group6.masks.add(new MaskItem(0, R.drawable.mask_for_collage_6));
        this.regions.add(group6);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group7 = new Region(polygons);
        group7.masks.add(new MaskItem(0, R.drawable.mask_for_collage_7));
        this.regions.add(group7);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group8 = new Region(polygons);
        group8.masks.add(new MaskItem(0, R.drawable.mask_for_collage_8));
        this.regions.add(group8);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group9 = new Region(polygons);
        group9.masks.add(new MaskItem(0, R.drawable.mask_for_collage_9));
        this.regions.add(group9);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group10 = new Region(polygons);
        // As a check on the numbering, this is regions index 10 and the mask resource carries the
        // same number. That match holds for every index from 1 through 20.
        group10.masks.add(new MaskItem(0, R.drawable.mask_for_collage_10));
        this.regions.add(group10);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group11 = new Region(polygons);
        group11.masks.add(new MaskItem(0, R.drawable.mask_for_collage_11));
        this.regions.add(group11);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group12 = new Region(polygons);
        group12.masks.add(new MaskItem(0, R.drawable.mask_for_collage_12));
        this.regions.add(group12);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group13 = new Region(polygons);
        group13.masks.add(new MaskItem(0, R.drawable.mask_for_collage_13));
        this.regions.add(group13);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group14 = new Region(polygons);
        group14.masks.add(new MaskItem(0, R.drawable.mask_for_collage_14));
        this.regions.add(group14);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group15 = new Region(polygons);
        group15.masks.add(new MaskItem(0, R.drawable.mask_for_collage_15));
        this.regions.add(group15);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group16 = new Region(polygons);
        group16.masks.add(new MaskItem(0, R.drawable.mask_for_collage_16));
        this.regions.add(group16);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group17 = new Region(polygons);
        group17.masks.add(new MaskItem(0, R.drawable.mask_for_collage_17));
        this.regions.add(group17);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group18 = new Region(polygons);
        group18.masks.add(new MaskItem(0, R.drawable.mask_for_collage_18));
        this.regions.add(group18);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group19 = new Region(polygons);
        group19.masks.add(new MaskItem(0, R.drawable.mask_for_collage_19));
        this.regions.add(group19);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group20 = new Region(polygons);
        group20.masks.add(new MaskItem(0, R.drawable.mask_for_collage_20));
        this.regions.add(group20);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group21 = new Region(polygons);
        // The numbered mask resources stop at 20. From index 21 the drawables come from the
        // pcpe_mask set, so regions index 21 maps to R.drawable.pcpe_mask_butterfly and resource
        // names no longer track the index. Adding a numbered mask_for_collage resource without
        // inserting a block before this one leaves every index from here on unchanged.
        group21.masks.add(new MaskItem(0, R.drawable.pcpe_mask_butterfly));
        this.regions.add(group21);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group22 = new Region(polygons);
        group22.masks.add(new MaskItem(0, R.drawable.pcpe_mask_cloud));
        this.regions.add(group22);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group23 = new Region(polygons);
        group23.masks.add(new MaskItem(0, R.drawable.pcpe_mask_clover));
        this.regions.add(group23);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group24 = new Region(polygons);
        group24.masks.add(new MaskItem(0, R.drawable.pcpe_mask_leaf));
        this.regions.add(group24);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group25 = new Region(polygons);
        // This is index 25. Each pcpe entry still follows the same build order, so its position in
        // regions depends only on how many blocks run before it.
        group25.masks.add(new MaskItem(0, R.drawable.pcpe_mask_left_foot));
        this.regions.add(group25);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group26 = new Region(polygons);
        group26.masks.add(new MaskItem(0, R.drawable.pcpe_mask_diamond));
        this.regions.add(group26);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group27 = new Region(polygons);
        group27.masks.add(new MaskItem(0, R.drawable.pcpe_mask_hexagon));
        this.regions.add(group27);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group28 = new Region(polygons);
        group28.masks.add(new MaskItem(0, R.drawable.pcpe_mask_heart));
        this.regions.add(group28);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group29 = new Region(polygons);
        group29.masks.add(new MaskItem(0, R.drawable.pcpe_mask_paw));
        this.regions.add(group29);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group30 = new Region(polygons);
        group30.masks.add(new MaskItem(0, R.drawable.pcpe_mask_circle));
        this.regions.add(group30);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        Region group31 = new Region(polygons);
        // This is the last entry. After the add below, regions holds 32 items at indices 0 to 31,
        // and index 31 maps to R.drawable.pcpe_mask_twitter. A get on this ArrayList with an index
        // below 0 or above 31 throws IndexOutOfBoundsException.
        group31.masks.add(new MaskItem(0, R.drawable.pcpe_mask_twitter));
        this.regions.add(group31);
    }
}
