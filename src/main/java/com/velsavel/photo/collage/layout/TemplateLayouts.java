/*
 * Builds a fixed set of two-photo collage layouts for a canvas of the given width and height, all
 * at construction time. Each layout is a Region made from a list of two polygons. Every vertex is
 * a fraction of the canvas size, multiplied out into pixel PointF values. The layouts are appended
 * to the inherited regions list in the order of the numbered blocks. Layouts whose two polygons
 * tile the canvas are added as built. Those where one polygon overlaps or sits inside the other
 * call setOverlayIndex(1), and many attach a MaskItem drawable to one polygon position.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Final subclass of LayoutBase whose behaviour is entirely its constructor plus the static
 * imageCount. imageCount is public, static and not final, so a write from anywhere changes it for
 * every instance.
 */
public final class TemplateLayouts extends LayoutBase {

    // every layout in this set holds two photo areas
    public static int imageCount = 2;

   /**
    * Width and height are the canvas size in pixels. Each x is a fraction times width and each y a
    * fraction times height, so 0.45f * width on a 1000-wide canvas gives x = 450. Each block adds
    * exactly one region, so a block's number (0 to 62) is its index in regions, which ends with 63
    * entries. Inserting, removing or reordering a block shifts every later index. Points are fixed
    * when this runs, so a new canvas size needs a new instance. A zero width or height collapses
    * every point on that axis to 0.
    */
   public TemplateLayouts(int width, int height) {
        super();

        // Assigned after super() so the list starts empty in this constructor, whatever the base
        // constructor stored. Every regions.add below relies on this line having run first.
        regions = new ArrayList<>();

        //0 Two areas
        List<PointF[]> two_areas = new ArrayList<>();
        // The vertices run (0, h), (0.5w, h), (0.5w, 0), (0, 0), covering x from 0 to the
        // midpoint. Terms like 0 * width and 1 * height are int products widened to float by
        // PointF, so they give exactly 0 and the full size.
        two_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0.5f * width, 1 * height), new PointF(0.5f * width, 0 * height), new PointF(0 * width, 0 * height)});
        // Starts at the same 0.5 of the width where the first area ends. On a 1000-wide canvas the
        // two areas meet along x = 500 with no gap and no overlap.
        two_areas.add(new PointF[]{new PointF(0.5f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.5f * width, 1 * height)});
        // Plain tilings like this one never call setMode. Only the overlapping or inset layouts
        // below call setOverlayIndex(1).
        regions.add(new Region(two_areas));

        //1 height horizontal areas
        List<PointF[]> height_horizontal_two_areas = new ArrayList<>();
        // The first area spans y from 0.5h to h and the second from 0 to 0.5h, both across the
        // full width. On an 800-high canvas the shared edge is y = 400.
        height_horizontal_two_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.5f * height), new PointF(1 * width, 0.5f * height), new PointF(1 * width, 1 * height)});
        height_horizontal_two_areas.add(new PointF[]{new PointF(0 * width, 0.5f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.5f * height)});
        regions.add(new Region(height_horizontal_two_areas));

        //2 width verticall areas
        List<PointF[]> width_vertical_two_areas = new ArrayList<>();
        // The left area ends at 0.6 of the width and the right one starts at 0.4, so they overlap
        // by 0.2 of the width. For example, at a width of 1000 the overlap is pixels 400 to 600.
        // This overlap is why this region, unlike the plain splits, calls setOverlayIndex(1).
        width_vertical_two_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0.6f * width, 1 * height), new PointF(0.6f * width, 0 * height), new PointF(0 * width, 0 * height)});
        width_vertical_two_areas.add(new PointF[]{new PointF(0.4f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.4f * width, 1 * height)});
        Region region2 = new Region(width_vertical_two_areas);
        // This is the only layout that attaches a mask to position 0 as well as position 1, so
        // both overlapping halves get the same heart drawable. Every other masked layout below
        // adds a single MaskItem with 1 as its first argument.
        region2.masks.add(new MaskItem(0, R.drawable.pcpe_mask_heart));
        region2.masks.add(new MaskItem(1, R.drawable.pcpe_mask_heart));
        // Every region that calls setOverlayIndex(1) has two areas that overlap or sit one inside the
        // other. The plain side-by-side tilings leave the mode untouched.
        region2.setOverlayIndex(1);
        regions.add(region2);

       //3 slanted horizontal split
        List<PointF[]> vertical_three_areas = new ArrayList<>();
        // The dividing line runs from (0, 0.5h) to (w, 0.33333334h), where 0.33333334f is one
        // third as a float. On a 900-high canvas it goes from y = 450 at the left edge to y = 300
        // at the right. This area holds everything from that line to y = h.
        vertical_three_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.5f * height), new PointF(1 * width, 0.33333334f * height), new PointF(1 * width, 1 * height)});
        // Reuses both endpoints of the slanted line above, so the edge is shared point for point
        // and the pair tiles the canvas.
        vertical_three_areas.add(new PointF[]{new PointF(0 * width, 0.5f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.33333334f * height)});
        regions.add(new Region(vertical_three_areas));

        //4 slanted horizontal split
        List<PointF[]> horizontal_three_areas = new ArrayList<>();
        // Here the line goes from (0, h/3) to (w, 2h/3). At height 900 that is y = 300 on the left
        // and y = 600 on the right, so the slope runs the other way from layout 3.
        horizontal_three_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.33333334f * height), new PointF(1 * width, 0.6666667f * height), new PointF(1 * width, 1 * height)});
        horizontal_three_areas.add(new PointF[]{new PointF(0 * width, 0.33333334f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.6666667f * height)});
        regions.add(new Region(horizontal_three_areas));

        //5 digged inset rectangle
        List<PointF[]> digged_center_position_areas = new ArrayList<>();
        // The first area covers the whole canvas. The second area sits on top of it inside that
        // rectangle, which is why the region calls setOverlayIndex(1).
        digged_center_position_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // The inner square spans 0.6 to 0.9333333 on both axes, one third of each side. On a 1000
        // by 1000 canvas it covers 600 to about 933, sitting toward the (width, height) corner.
        digged_center_position_areas.add(new PointF[]{new PointF(0.6f * width, 0.6f * height), new PointF(0.6f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.6f * height)});
        // The 1 passed to setOverlayIndex below matches the list position of this inner square,
        // the area added second.
        Region region3 = new Region(digged_center_position_areas);
        region3.setOverlayIndex(1);
        regions.add(region3);

        //6 One digged circle
        List<PointF[]> digged_circle_areas = new ArrayList<>();
        digged_circle_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // The inset starts at 0.45, so it spans about 0.483 of each axis, roughly 450 to 933 on a
        // 1000 by 1000 canvas. Layouts 6 to 26 all reuse exactly this inset and the full-canvas
        // first area, and differ only in the drawable given to MaskItem.
        digged_circle_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region4 = new Region(digged_circle_areas);
        // The circle drawable is tied to position 1, the inset, and the full-canvas area at
        // position 0 gets no mask.
        region4.masks.add(new MaskItem(1, R.drawable.pcpe_mask_circle));
        region4.setOverlayIndex(1);
        regions.add(region4);

        //7 Masked inset
        List<PointF[]> parallelogram_areas = new ArrayList<>();
        // Same full canvas and 0.45 to 0.9333333 inset as layout 6, so only the mask drawable sets
        // this layout apart.
        parallelogram_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        parallelogram_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region5 = new Region(parallelogram_areas);
        // mask_for_collage_1 is used again by layout 31 on the larger, centered 0.13 inset.
        // Layouts 7 to 26 and 31 to 50 pair up by drawable number, each pair 24 indexes apart.
        region5.masks.add(new MaskItem(1, R.drawable.mask_for_collage_1));
        region5.setOverlayIndex(1);
        regions.add(region5);

        //8 Masked inset
        List<PointF[]> curved_two_vertical_areas = new ArrayList<>();
        curved_two_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // The inset scales with each axis separately, so it is a square only on a square canvas.
        // At 720 by 1280 it runs from x 324 to about 672 and from y 576 to about 1195.
        curved_two_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region6 = new Region(curved_two_vertical_areas);
        // Pairs with layout 32, which puts mask_for_collage_2 on the 0.13 inset instead.
        region6.masks.add(new MaskItem(1, R.drawable.mask_for_collage_2));
        region6.setOverlayIndex(1);
        regions.add(region6);

        //9 Masked inset
        List<PointF[]> curved_two_horizontal_areas = new ArrayList<>();
        curved_two_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        curved_two_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region7 = new Region(curved_two_horizontal_areas);
        // Counterpart of layout 33, which uses mask_for_collage_3 on the centered frame inset.
        region7.masks.add(new MaskItem(1, R.drawable.mask_for_collage_3));
        region7.setOverlayIndex(1);
        regions.add(region7);

        //10 Masked inset
        List<PointF[]> bended_curved_horizontal_areas = new ArrayList<>();
        bended_curved_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // At 1080 by 1920 this inset covers x 486 to 1008 and y 864 to 1792, leaving the
        // full-canvas photo visible around it.
        bended_curved_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region8 = new Region(bended_curved_horizontal_areas);
        // The same drawable, mask_for_collage_4, is applied by layout 34 to the 0.13 inset.
        region8.masks.add(new MaskItem(1, R.drawable.mask_for_collage_4));
        region8.setOverlayIndex(1);
        regions.add(region8);

        //11 Masked inset
        List<PointF[]> curved_bended_horizontal_areas = new ArrayList<>();
        curved_bended_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        curved_bended_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region9 = new Region(curved_bended_horizontal_areas);
        // mask_for_collage_5 appears again in layout 35, 24 places later.
        region9.masks.add(new MaskItem(1, R.drawable.mask_for_collage_5));
        region9.setOverlayIndex(1);
        regions.add(region9);

        //12 Masked inset
        List<PointF[]> bended_curved_vertical_areas = new ArrayList<>();
        bended_curved_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        bended_curved_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region10 = new Region(bended_curved_vertical_areas);
        // Layout 36 reuses mask_for_collage_6 on the wider centered inset.
        region10.masks.add(new MaskItem(1, R.drawable.mask_for_collage_6));
        region10.setOverlayIndex(1);
        regions.add(region10);

        //13 Masked inset
        List<PointF[]> bended_mixed_horizontal_areas = new ArrayList<>();
        bended_mixed_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // The first vertex of the inset is (0.45w, 0.45h), and the outline then moves along y
        // before x, the same order as every other inset in layouts 6 to 26.
        bended_mixed_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region11 = new Region(bended_mixed_horizontal_areas);
        // Paired with layout 37 through mask_for_collage_7.
        region11.masks.add(new MaskItem(1, R.drawable.mask_for_collage_7));
        region11.setOverlayIndex(1);
        regions.add(region11);

        //14 Masked inset
        List<PointF[]> bended_mixed_vertical_areas = new ArrayList<>();
        bended_mixed_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        bended_mixed_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region12 = new Region(bended_mixed_vertical_areas);
        // Layout 38 applies mask_for_collage_8 to the 0.13 inset.
        region12.masks.add(new MaskItem(1, R.drawable.mask_for_collage_8));
        region12.setOverlayIndex(1);
        regions.add(region12);


        //15 Masked inset
        List<PointF[]> triangle_horizontal_areas = new ArrayList<>();
        triangle_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // On a 600 by 600 canvas this inset spans 270 to 560 on both axes.
        triangle_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region13 = new Region(triangle_horizontal_areas);
        // mask_for_collage_9 returns in layout 39.
        region13.masks.add(new MaskItem(1, R.drawable.mask_for_collage_9));
        region13.setOverlayIndex(1);
        regions.add(region13);

        //16 Masked inset
        List<PointF[]> triangle_vertical_areas = new ArrayList<>();
        triangle_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        triangle_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region14 = new Region(triangle_vertical_areas);
        // Layout 40 carries mask_for_collage_10 over to the frame inset.
        region14.masks.add(new MaskItem(1, R.drawable.mask_for_collage_10));
        region14.setOverlayIndex(1);
        regions.add(region14);


        //17 Masked inset
        List<PointF[]> splitted_circle_areas = new ArrayList<>();
        splitted_circle_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        splitted_circle_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region15 = new Region(splitted_circle_areas);
        // Shares mask_for_collage_11 with layout 41.
        region15.masks.add(new MaskItem(1, R.drawable.mask_for_collage_11));
        region15.setOverlayIndex(1);
        regions.add(region15);

        //18 Masked inset
        List<PointF[]> wide_triangle_areas = new ArrayList<>();
        wide_triangle_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        wide_triangle_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region16 = new Region(wide_triangle_areas);
        // mask_for_collage_12 is used again by layout 42.
        region16.masks.add(new MaskItem(1, R.drawable.mask_for_collage_12));
        region16.setOverlayIndex(1);
        regions.add(region16);

        //19 Masked inset
        List<PointF[]> wide_triangle_right_areas = new ArrayList<>();
        wide_triangle_right_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        wide_triangle_right_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region17 = new Region(wide_triangle_right_areas);
        // Counterpart of layout 43 through mask_for_collage_13.
        region17.masks.add(new MaskItem(1, R.drawable.mask_for_collage_13));
        region17.setOverlayIndex(1);
        regions.add(region17);

        //20 Masked inset
        List<PointF[]> vertical_triangle_up_areas = new ArrayList<>();
        vertical_triangle_up_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // At 2000 by 2000 this inset spans 900 to about 1867 on both axes.
        vertical_triangle_up_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region18 = new Region(vertical_triangle_up_areas);
        // Layout 44 puts mask_for_collage_14 on the centered inset.
        region18.masks.add(new MaskItem(1, R.drawable.mask_for_collage_14));
        region18.setOverlayIndex(1);
        regions.add(region18);

        //21 Masked inset
        List<PointF[]> vertical_triangle_down_areas = new ArrayList<>();
        vertical_triangle_down_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        vertical_triangle_down_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region19 = new Region(vertical_triangle_down_areas);
        // mask_for_collage_15 reappears in layout 45.
        region19.masks.add(new MaskItem(1, R.drawable.mask_for_collage_15));
        region19.setOverlayIndex(1);
        regions.add(region19);

        //22 Masked inset
        List<PointF[]> two_wide_triangle_areas = new ArrayList<>();
        two_wide_triangle_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        two_wide_triangle_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region20 = new Region(two_wide_triangle_areas);
        // Paired with layout 46 by mask_for_collage_16.
        region20.masks.add(new MaskItem(1, R.drawable.mask_for_collage_16));
        region20.setOverlayIndex(1);
        regions.add(region20);

        //23 Masked inset
        List<PointF[]> two_triangle_vertical_areas = new ArrayList<>();
        two_triangle_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        two_triangle_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region21 = new Region(two_triangle_vertical_areas);
        // Layout 47 applies mask_for_collage_17 to the 0.13 inset.
        region21.masks.add(new MaskItem(1, R.drawable.mask_for_collage_17));
        region21.setOverlayIndex(1);
        regions.add(region21);

        //24 Masked inset
        List<PointF[]> two_parts_opposite_areas = new ArrayList<>();
        two_parts_opposite_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        two_parts_opposite_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region22 = new Region(two_parts_opposite_areas);
        // mask_for_collage_18 returns in layout 48.
        region22.masks.add(new MaskItem(1, R.drawable.mask_for_collage_18));
        region22.setOverlayIndex(1);
        regions.add(region22);

        //25 Masked inset
        List<PointF[]> two_parts_opposite_horizontal_areas = new ArrayList<>();
        two_parts_opposite_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        two_parts_opposite_horizontal_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region23 = new Region(two_parts_opposite_horizontal_areas);
        // Counterpart of layout 49 through mask_for_collage_19.
        region23.masks.add(new MaskItem(1, R.drawable.mask_for_collage_19));
        region23.setOverlayIndex(1);
        regions.add(region23);

        //26 Masked inset
        List<PointF[]> two_parts_opposite_vertical_areas = new ArrayList<>();
        two_parts_opposite_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        two_parts_opposite_vertical_areas.add(new PointF[]{new PointF(0.45f * width, 0.45f * height), new PointF(0.45f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.9333333f * height), new PointF(0.9333333f * width, 0.45f * height)});
        Region region24 = new Region(two_parts_opposite_vertical_areas);
        // Last of the 0.45 insets, with mask_for_collage_20, which layout 50 also uses.
        region24.masks.add(new MaskItem(1, R.drawable.mask_for_collage_20));
        region24.setOverlayIndex(1);
        regions.add(region24);

        //27 Zigzag vertical split
        List<PointF[]> zigzag_vertical_areas = new ArrayList<>();
        // Nine vertices: the corners (w, 0) and (w, h) plus a boundary whose x alternates between
        // 0.5833w and 0.41667w. The boundary steps through y = 0, 0.1667, 0.333, 0.5, 0.6667,
        // 0.8333 and 1 of the height. On a 1200 by 600 canvas it swings between about x = 700 and
        // x = 500 every 100 pixels of y.
        zigzag_vertical_areas.add(new PointF[]{new PointF(1 * width, 0 * height), new PointF(0.5833f * width, 0 * height), new PointF(0.41667f * width, 0.1667f * height), new PointF(0.5833f * width, 0.333f * height), new PointF(0.41667f * width, 0.5f * height), new PointF(0.5833f * width, 0.6667f * height), new PointF(0.41667f * width, 0.8333f * height), new PointF(0.5833f * width, 1 * height), new PointF(1 * width, 1 * height)});
        // After the two left corners, it lists the same boundary vertices in reverse, from the
        // bottom back to the top. Both polygons therefore share the zigzag edge point for point
        // and tile without gap or overlap.
        zigzag_vertical_areas.add(new PointF[]{new PointF(0.5833f * width, 0 * height), new PointF(0 * width, 0 * height), new PointF(0 * width, 1 * height), new PointF(0.5833f * width, 1 * height), new PointF(0.41667f * width, 0.8333f * height), new PointF(0.5833f * width, 0.6667f * height), new PointF(0.41667f * width, 0.5f * height), new PointF(0.5833f * width, 0.333f * height), new PointF(0.41667f * width, 0.1667f * height)});
        regions.add(new Region(zigzag_vertical_areas));

        //28 Zigzag horizontal split
        List<PointF[]> zigzag_horizontal_areas = new ArrayList<>();
        // The boundary y alternates between 0.5833h and 0.41667h at x steps of one sixth of the
        // width. The first area is everything from that edge to y = h. On a 1200-high canvas the
        // edge moves between about y = 700 and y = 500.
        zigzag_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.5833f * height), new PointF(0.1667f * width, 0.41667f * height), new PointF(0.333f * width, 0.5833f * height), new PointF(0.5f * width, 0.41667f * height), new PointF(0.6667f * width, 0.5833f * height), new PointF(0.8333f * width, 0.41667f * height), new PointF(1 * width, 0.5833f * height), new PointF(1 * width, 1 * height)});
        // Walks the shared edge from x = w back to x = 0.1667w, the reverse of the area above. The
        // polygon closes from that last point to its first point at (0, 0.5833h).
        zigzag_horizontal_areas.add(new PointF[]{new PointF(0 * width, 0.5833f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.5833f * height), new PointF(0.8333f * width, 0.41667f * height), new PointF(0.6667f * width, 0.5833f * height), new PointF(0.5f * width, 0.41667f * height), new PointF(0.333f * width, 0.5833f * height), new PointF(0.1667f * width, 0.41667f * height)});
        regions.add(new Region(zigzag_horizontal_areas));

        //29 Pentagon inset
        List<PointF[]> pentagon_areas = new ArrayList<>();
        pentagon_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // Five vertices symmetric about x = 0.5w. 0.32738096 pairs with 0.67261904 and 0.22023809
        // with 0.7797619, each summing to 1, and the fifth vertex sits at 0.5w. On a 1000 by 1000
        // canvas the shape stays within x 220 to 780 and y 262 to 794.
        pentagon_areas.add(new PointF[]{new PointF(0.32738096f * width, 0.26190478f * height), new PointF(0.67261904f * width, 0.26190478f * height), new PointF(0.7797619f * width, 0.5909864f * height), new PointF(0.5f * width, 0.7942177f * height), new PointF(0.22023809f * width, 0.5909864f * height)});
        Region pentagon_region = new Region(pentagon_areas);
        // No MaskItem is added. As in layouts 5, 58, 59 and 61, the inner shape comes from its
        // vertices alone.
        pentagon_region.setOverlayIndex(1);
        regions.add(pentagon_region);

        //30 Circle frame
        List<PointF[]> circle_frame_areas = new ArrayList<>();
        circle_frame_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // A centered inset from 0.13 to 0.87, leaving a 0.13 margin on every side and spanning
        // 0.74 of each axis, so 130 to 870 on a 1000 by 1000 canvas. Layouts 30 to 51, 60 and 62
        // all reuse this exact inset.
        circle_frame_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region circle_frame_region = new Region(circle_frame_areas);
        // The same circle drawable as layout 6, but on this centered inset rather than the 0.45
        // one.
        circle_frame_region.masks.add(new MaskItem(1, R.drawable.pcpe_mask_circle));
        circle_frame_region.setOverlayIndex(1);
        regions.add(circle_frame_region);

        //31 Masked frame
        List<PointF[]> frame_1_areas = new ArrayList<>();
        frame_1_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // At 1080 by 1920 this inner rectangle runs from x 140.4 to 939.6 and from y 249.6 to
        // 1670.4.
        frame_1_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_1_region = new Region(frame_1_areas);
        // mask_for_collage_1 again, matching layout 7 but on the centered inset.
        frame_1_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_1));
        frame_1_region.setOverlayIndex(1);
        regions.add(frame_1_region);

        //32 Masked frame
        List<PointF[]> frame_2_areas = new ArrayList<>();
        frame_2_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_2_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_2_region = new Region(frame_2_areas);
        // Paired with layout 8 through mask_for_collage_2.
        frame_2_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_2));
        frame_2_region.setOverlayIndex(1);
        regions.add(frame_2_region);

        //33 Masked frame
        List<PointF[]> frame_3_areas = new ArrayList<>();
        frame_3_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_3_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_3_region = new Region(frame_3_areas);
        // Shares mask_for_collage_3 with layout 9.
        frame_3_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_3));
        frame_3_region.setOverlayIndex(1);
        regions.add(frame_3_region);

        //34 Masked frame
        List<PointF[]> frame_4_areas = new ArrayList<>();
        frame_4_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_4_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_4_region = new Region(frame_4_areas);
        // Counterpart of layout 10 with mask_for_collage_4.
        frame_4_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_4));
        frame_4_region.setOverlayIndex(1);
        regions.add(frame_4_region);

        //35 Masked frame
        List<PointF[]> frame_5_areas = new ArrayList<>();
        frame_5_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // On a 720 by 720 canvas the inset spans 93.6 to 626.4 on both axes.
        frame_5_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_5_region = new Region(frame_5_areas);
        // mask_for_collage_5, also used by layout 11.
        frame_5_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_5));
        frame_5_region.setOverlayIndex(1);
        regions.add(frame_5_region);

        //36 Masked frame
        List<PointF[]> frame_6_areas = new ArrayList<>();
        frame_6_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_6_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_6_region = new Region(frame_6_areas);
        // Same drawable as layout 12, mask_for_collage_6.
        frame_6_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_6));
        frame_6_region.setOverlayIndex(1);
        regions.add(frame_6_region);

        //37 Masked frame
        List<PointF[]> frame_7_areas = new ArrayList<>();
        frame_7_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_7_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_7_region = new Region(frame_7_areas);
        // mask_for_collage_7 is shared with layout 13.
        frame_7_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_7));
        frame_7_region.setOverlayIndex(1);
        regions.add(frame_7_region);

        //38 Masked frame
        List<PointF[]> frame_8_areas = new ArrayList<>();
        frame_8_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_8_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_8_region = new Region(frame_8_areas);
        // Paired with layout 14 through mask_for_collage_8.
        frame_8_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_8));
        frame_8_region.setOverlayIndex(1);
        regions.add(frame_8_region);

        //39 Masked frame
        List<PointF[]> frame_9_areas = new ArrayList<>();
        frame_9_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // At 1200 by 800 this inset covers x 156 to 1044 and y 104 to 696.
        frame_9_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_9_region = new Region(frame_9_areas);
        // Shares mask_for_collage_9 with layout 15.
        frame_9_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_9));
        frame_9_region.setOverlayIndex(1);
        regions.add(frame_9_region);

        //40 Masked frame
        List<PointF[]> frame_10_areas = new ArrayList<>();
        frame_10_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_10_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_10_region = new Region(frame_10_areas);
        // Counterpart of layout 16 with mask_for_collage_10.
        frame_10_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_10));
        frame_10_region.setOverlayIndex(1);
        regions.add(frame_10_region);

        //41 Masked frame
        List<PointF[]> frame_11_areas = new ArrayList<>();
        frame_11_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_11_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_11_region = new Region(frame_11_areas);
        // mask_for_collage_11, also on layout 17.
        frame_11_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_11));
        frame_11_region.setOverlayIndex(1);
        regions.add(frame_11_region);

        //42 Masked frame
        List<PointF[]> frame_12_areas = new ArrayList<>();
        frame_12_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_12_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_12_region = new Region(frame_12_areas);
        // Same drawable as layout 18, mask_for_collage_12.
        frame_12_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_12));
        frame_12_region.setOverlayIndex(1);
        regions.add(frame_12_region);

        //43 Masked frame
        List<PointF[]> frame_13_areas = new ArrayList<>();
        frame_13_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_13_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_13_region = new Region(frame_13_areas);
        // mask_for_collage_13 is shared with layout 19.
        frame_13_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_13));
        frame_13_region.setOverlayIndex(1);
        regions.add(frame_13_region);

        //44 Masked frame
        List<PointF[]> frame_14_areas = new ArrayList<>();
        frame_14_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // On a 500 by 500 canvas the inset spans 65 to 435 on both axes, 370 pixels wide.
        frame_14_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_14_region = new Region(frame_14_areas);
        // Paired with layout 20 through mask_for_collage_14.
        frame_14_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_14));
        frame_14_region.setOverlayIndex(1);
        regions.add(frame_14_region);

        //45 Masked frame
        List<PointF[]> frame_15_areas = new ArrayList<>();
        frame_15_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_15_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_15_region = new Region(frame_15_areas);
        // Shares mask_for_collage_15 with layout 21.
        frame_15_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_15));
        frame_15_region.setOverlayIndex(1);
        regions.add(frame_15_region);

        //46 Masked frame
        List<PointF[]> frame_16_areas = new ArrayList<>();
        frame_16_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_16_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_16_region = new Region(frame_16_areas);
        // Counterpart of layout 22 with mask_for_collage_16.
        frame_16_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_16));
        frame_16_region.setOverlayIndex(1);
        regions.add(frame_16_region);

        //47 Masked frame
        List<PointF[]> frame_17_areas = new ArrayList<>();
        frame_17_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_17_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_17_region = new Region(frame_17_areas);
        // mask_for_collage_17, also on layout 23.
        frame_17_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_17));
        frame_17_region.setOverlayIndex(1);
        regions.add(frame_17_region);

        //48 Masked frame
        List<PointF[]> frame_18_areas = new ArrayList<>();
        frame_18_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_18_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_18_region = new Region(frame_18_areas);
        // Same drawable as layout 24, mask_for_collage_18.
        frame_18_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_18));
        frame_18_region.setOverlayIndex(1);
        regions.add(frame_18_region);

        //49 Masked frame
        List<PointF[]> frame_19_areas = new ArrayList<>();
        frame_19_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        frame_19_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_19_region = new Region(frame_19_areas);
        // mask_for_collage_19 is shared with layout 25.
        frame_19_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_19));
        frame_19_region.setOverlayIndex(1);
        regions.add(frame_19_region);

        //50 Masked frame
        List<PointF[]> frame_20_areas = new ArrayList<>();
        frame_20_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // At 1500 by 1500 this inset covers 195 to 1305 on both axes.
        frame_20_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region frame_20_region = new Region(frame_20_areas);
        // Last of the frame series, with mask_for_collage_20 as in layout 26.
        frame_20_region.masks.add(new MaskItem(1, R.drawable.mask_for_collage_20));
        frame_20_region.setOverlayIndex(1);
        regions.add(frame_20_region);

        //51 Hearts
        List<PointF[]> hearts_areas = new ArrayList<>();
        hearts_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        hearts_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region region25 = new Region(hearts_areas);
        // Same heart drawable as layout 2. Here it goes only on position 1, the centered inset,
        // and the two areas are nested rather than side by side.
        region25.masks.add(new MaskItem(1, R.drawable.pcpe_mask_heart));
        region25.setOverlayIndex(1);
        regions.add(region25);

        //52 Vertical parts
        List<PointF[]> vertical_parts_areas = new ArrayList<>();
        // The boundary is a slanted line from (w/3, 0) to (2w/3, h). On a 900-wide canvas it runs
        // from x = 300 to x = 600. This first area lies on the smaller-x side of the line, and the
        // second area fills the rest.
        vertical_parts_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(0.33333334f * width, 0 * height), new PointF(0.6666667f * width, 1 * height)});
        vertical_parts_areas.add(new PointF[]{new PointF(0.33333334f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.6666667f * width, 1 * height)});
        regions.add(new Region(vertical_parts_areas));

        //53 Vertical parts opposite
        List<PointF[]> vertical_parts_opposite_areas = new ArrayList<>();
        // Mirrors layout 52: the line runs from (2w/3, 0) to (w/3, h), so at width 900 it goes
        // from x = 600 to x = 300.
        vertical_parts_opposite_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(0.6666667f * width, 0 * height), new PointF(0.33333334f * width, 1 * height)});
        vertical_parts_opposite_areas.add(new PointF[]{new PointF(0.6666667f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.33333334f * width, 1 * height)});
        regions.add(new Region(vertical_parts_opposite_areas));

        //54 Horizontal parts
        List<PointF[]> horizontal_parts_areas = new ArrayList<>();
        // A straight split at y = h/3. The first area spans h/3 to h, two thirds of the height,
        // and the second spans 0 to h/3. At height 1200 the edge is y = 400.
        horizontal_parts_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.33333334f * height), new PointF(1 * width, 0.33333334f * height), new PointF(1 * width, 1 * height)});
        horizontal_parts_areas.add(new PointF[]{new PointF(0 * width, 0.33333334f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.33333334f * height)});
        regions.add(new Region(horizontal_parts_areas));

        //55  Horizontal parts opposite
        List<PointF[]> horizontal_parts_opposite_areas = new ArrayList<>();
        // The split moves to y = 2h/3, so the first area holds the smaller third, y 800 to 1200 on
        // a 1200-high canvas.
        horizontal_parts_opposite_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0.6666667f * height), new PointF(1 * width, 0.6666667f * height), new PointF(1 * width, 1 * height)});
        horizontal_parts_opposite_areas.add(new PointF[]{new PointF(0 * width, 0.6666667f * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 0.6666667f * height)});
        regions.add(new Region(horizontal_parts_opposite_areas));

        //56 Two parts horizontal
        List<PointF[]> two_parts_horizontal_areas = new ArrayList<>();
        // A vertical edge at x = w/3. The first area is the narrow third from 0 to w/3 and the
        // second takes the other two thirds. At width 900 the edge is x = 300.
        two_parts_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(0.33333334f * width, 0 * height), new PointF(0.33333334f * width, 1 * height)});
        two_parts_horizontal_areas.add(new PointF[]{new PointF(0.33333334f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.33333334f * width, 1 * height)});
        regions.add(new Region(two_parts_horizontal_areas));

        //57  Two parts horizontal opposite
        List<PointF[]> two_parts_opposite_horizo_areas = new ArrayList<>();
        // The edge moves to x = 2w/3, so the first area gets two thirds of the width, 0 to 600 at
        // width 900.
        two_parts_opposite_horizo_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(0.6666667f * width, 0 * height), new PointF(0.6666667f * width, 1 * height)});
        two_parts_opposite_horizo_areas.add(new PointF[]{new PointF(0.6666667f * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height), new PointF(0.6666667f * width, 1 * height)});
        regions.add(new Region(two_parts_opposite_horizo_areas));

        //58 Inset rectangle
        List<PointF[]> wide_triangle_opposite_vertical_areas = new ArrayList<>();
        wide_triangle_opposite_vertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // A centered inset from 0.23 to 0.77 that spans 0.54 of each axis, smaller than the 0.13
        // frames. At 1000 by 1000 it covers 230 to 770, with no mask.
        wide_triangle_opposite_vertical_areas.add(new PointF[]{new PointF(0.23f * width, 0.23f * height), new PointF(0.23f * width, 0.77f * height), new PointF(0.77f * width, 0.77f * height), new PointF(0.77f * width, 0.23f * height)});
        Region region34 = new Region(wide_triangle_opposite_vertical_areas);
        region34.setOverlayIndex(1);
        regions.add(region34);

        //59 Triangle inset
        List<PointF[]> wide_triangle_opposite_horizontal_areas = new ArrayList<>();
        wide_triangle_opposite_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // Three vertices: apex (0.5w, 0.2h) and base corners (0.846w, 0.8h) and (0.154w, 0.8h),
        // symmetric since 0.154 + 0.846 = 1. On a 1000 by 1000 canvas the base is 692 pixels wide
        // and the triangle 600 tall. Area arrays here hold 3, 4, 5 or 9 points, so they are not
        // limited to four.
        wide_triangle_opposite_horizontal_areas.add(new PointF[]{new PointF(0.5f * width, 0.2f * height), new PointF(0.846f * width, 0.8f * height), new PointF(0.154f * width, 0.8f * height)});
        Region region35 = new Region(wide_triangle_opposite_horizontal_areas);
        region35.setOverlayIndex(1);
        regions.add(region35);

        //60 Hexagon
        List<PointF[]> hexagon_horizontal_areas = new ArrayList<>();
        hexagon_horizontal_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        hexagon_horizontal_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region region36 = new Region(hexagon_horizontal_areas);
        // The hexagon drawable on the same 0.13 inset the frames use.
        region36.masks.add(new MaskItem(1, R.drawable.pcpe_mask_hexagon));
        region36.setOverlayIndex(1);
        regions.add(region36);

        //61 Inverted triangle inset
        List<PointF[]> wide_triangle_opp_ertical_areas = new ArrayList<>();
        wide_triangle_opp_ertical_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        // Same three x values as layout 59 with 0.2 and 0.8 swapped in y. The apex moves to y =
        // 0.8h and the base to y = 0.2h, mirroring the triangle across y = 0.5h.
        wide_triangle_opp_ertical_areas.add(new PointF[]{new PointF(0.5f * width, 0.8f * height), new PointF(0.846f * width, 0.2f * height), new PointF(0.154f * width, 0.2f * height)});
        Region region37 = new Region(wide_triangle_opp_ertical_areas);
        region37.setOverlayIndex(1);
        regions.add(region37);

        //62 Cloud
        List<PointF[]> cloud_areas = new ArrayList<>();
        cloud_areas.add(new PointF[]{new PointF(0 * width, 1 * height), new PointF(0 * width, 0 * height), new PointF(1 * width, 0 * height), new PointF(1 * width, 1 * height)});
        cloud_areas.add(new PointF[]{new PointF(0.13f * width, 0.13f * height), new PointF(0.13f * width, 0.87f * height), new PointF(0.87f * width, 0.87f * height), new PointF(0.87f * width, 0.13f * height)});
        Region region38 = new Region(cloud_areas);
        // Cloud drawable on the 0.13 inset. This is the last block, so regions ends at index 62
        // with 63 layouts.
        region38.masks.add(new MaskItem(1, R.drawable.pcpe_mask_cloud));
        region38.setOverlayIndex(1);
        regions.add(region38);
    }
}
