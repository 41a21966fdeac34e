package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a fixed list of 31 cell groups. Every group has one polygon covering the whole width by
 * height area. Group 0 has no mask; groups 1 to 30 each carry exactly one mask drawable. The
 * position of a group in cells is its only identity here, so inserting, removing or reordering
 * entries shifts which index maps to which mask.
 */
public final class CollageLayouts extends LayoutBase {
    /**
     * Static and public, so it holds one value shared by all instances and can be changed from
     * outside. Nothing in this class reads or writes it after it is set to 1.
     */
    public static int layoutType = 1;

    /**
     * Corner coordinates are computed once from the size passed in, so a later change of size
     * needs a new instance. A width or height of zero collapses every polygon to a line or a
     * point, and nothing here rejects it.
     */
    public CollageLayouts(int width, int height) {
        // This replaces whatever cells held before, so the list always starts empty and ends with
        // exactly the groups added below.
        this.cells = new ArrayList();
        // Each int size is multiplied by a float, so the corners are float values. For example,
        // width 1080 and height 1920 give (0,0), (0,1920), (1080,1920) and (1080,0).
        List<PointF[]> polygons = new ArrayList();
        // Corners run top-left, bottom-left, bottom-right, top-right in screen coordinates, where
        // y grows downward. The 0.0f and 1.0f factors are fractions of the size, so a partial cell
        // needs only different factors. Group 0 is left without a mask, so the plain rectangle is
        // used as it is.
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        this.cells.add(new CellGroup(polygons));
        // A fresh list is created before each group, so no two groups are handed the same list
        // object. Reusing one list would let later additions reach earlier groups if CellGroup
        // keeps the reference.
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        // Each masked group is built in the same order: polygon list, then the group, then its
        // mask, then it is appended. The mask goes into the group's own masks list before the
        // group is added to cells.
        CellGroup group1 = new CellGroup(polygons);
        // Every mask in this class is added with 0 as its first argument, matching the single
        // polygon at index 0 of the group.
        group1.masks.add(new MaskItem(0, R.drawable.mask_for_collage_1));
        this.cells.add(group1);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group2 = new CellGroup(polygons);
        group2.masks.add(new MaskItem(0, R.drawable.mask_for_collage_2));
        this.cells.add(group2);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group3 = new CellGroup(polygons);
        group3.masks.add(new MaskItem(0, R.drawable.mask_for_collage_3));
        this.cells.add(group3);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group4 = new CellGroup(polygons);
        group4.masks.add(new MaskItem(0, R.drawable.mask_for_collage_4));
        this.cells.add(group4);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group5 = new CellGroup(polygons);
        group5.masks.add(new MaskItem(0, R.drawable.mask_for_collage_5));
        this.cells.add(group5);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group6 = new CellGroup(polygons);
        group6.masks.add(new MaskItem(0, R.drawable.mask_for_collage_6));
        this.cells.add(group6);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group7 = new CellGroup(polygons);
        group7.masks.add(new MaskItem(0, R.drawable.mask_for_collage_7));
        this.cells.add(group7);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group8 = new CellGroup(polygons);
        group8.masks.add(new MaskItem(0, R.drawable.mask_for_collage_8));
        this.cells.add(group8);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group9 = new CellGroup(polygons);
        group9.masks.add(new MaskItem(0, R.drawable.mask_for_collage_9));
        this.cells.add(group9);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group10 = new CellGroup(polygons);
        group10.masks.add(new MaskItem(0, R.drawable.mask_for_collage_10));
        this.cells.add(group10);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group11 = new CellGroup(polygons);
        group11.masks.add(new MaskItem(0, R.drawable.mask_for_collage_11));
        this.cells.add(group11);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group12 = new CellGroup(polygons);
        group12.masks.add(new MaskItem(0, R.drawable.mask_for_collage_12));
        this.cells.add(group12);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group13 = new CellGroup(polygons);
        group13.masks.add(new MaskItem(0, R.drawable.mask_for_collage_13));
        this.cells.add(group13);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group14 = new CellGroup(polygons);
        group14.masks.add(new MaskItem(0, R.drawable.mask_for_collage_14));
        this.cells.add(group14);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group15 = new CellGroup(polygons);
        group15.masks.add(new MaskItem(0, R.drawable.mask_for_collage_15));
        this.cells.add(group15);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group16 = new CellGroup(polygons);
        group16.masks.add(new MaskItem(0, R.drawable.mask_for_collage_16));
        this.cells.add(group16);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group17 = new CellGroup(polygons);
        group17.masks.add(new MaskItem(0, R.drawable.mask_for_collage_17));
        this.cells.add(group17);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group18 = new CellGroup(polygons);
        group18.masks.add(new MaskItem(0, R.drawable.mask_for_collage_18));
        this.cells.add(group18);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group19 = new CellGroup(polygons);
        group19.masks.add(new MaskItem(0, R.drawable.mask_for_collage_19));
        this.cells.add(group19);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group20 = new CellGroup(polygons);
        group20.masks.add(new MaskItem(0, R.drawable.mask_for_collage_20));
        // The numbered collage masks end with index 20. From index 21 on, the masks are drawables
        // with different names, and their order sets their indices just the same.
        this.cells.add(group20);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group21 = new CellGroup(polygons);
        group21.masks.add(new MaskItem(0, R.drawable.pcpe_mask_butterfly));
        this.cells.add(group21);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group22 = new CellGroup(polygons);
        group22.masks.add(new MaskItem(0, R.drawable.pcpe_mask_cloud));
        this.cells.add(group22);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group23 = new CellGroup(polygons);
        group23.masks.add(new MaskItem(0, R.drawable.pcpe_mask_clover));
        this.cells.add(group23);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group24 = new CellGroup(polygons);
        group24.masks.add(new MaskItem(0, R.drawable.pcpe_mask_leaf));
        this.cells.add(group24);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group25 = new CellGroup(polygons);
        group25.masks.add(new MaskItem(0, R.drawable.pcpe_mask_left_foot));
        this.cells.add(group25);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group26 = new CellGroup(polygons);
        group26.masks.add(new MaskItem(0, R.drawable.pcpe_mask_diamond));
        this.cells.add(group26);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group27 = new CellGroup(polygons);
        group27.masks.add(new MaskItem(0, R.drawable.pcpe_mask_hexagon));
        this.cells.add(group27);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group28 = new CellGroup(polygons);
        group28.masks.add(new MaskItem(0, R.drawable.pcpe_mask_heart));
        this.cells.add(group28);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group29 = new CellGroup(polygons);
        group29.masks.add(new MaskItem(0, R.drawable.pcpe_mask_paw));
        this.cells.add(group29);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group30 = new CellGroup(polygons);
        group30.masks.add(new MaskItem(0, R.drawable.pcpe_mask_circle));
        this.cells.add(group30);
        polygons = new ArrayList();
        polygons.add(new PointF[]{new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.0f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.0f)});
        CellGroup group31 = new CellGroup(polygons);
        // This is the last entry, so cells ends with 31 groups, at indices 0 to 30. Code that
        // indexes cells must stay within that range.
        group31.masks.add(new MaskItem(0, R.drawable.pcpe_mask_twitter));
        this.cells.add(group31);
    }
}
