/*
 * Builds, in a single constructor call, a fixed and ordered catalogue of collage layouts for a
 * canvas of the given pixel width and height. Each layout is appended to the inherited regions
 * list as a Region. Every Region receives its own new list of exactly four polygons, and each
 * polygon is a PointF array in absolute pixels with t at the top and b at the bottom, so a
 * different canvas size needs a new instance. Most layouts split the whole canvas into rectangles,
 * slanted quadrilaterals, triangles or pentagons at fixed fractions of width and height. Two runs
 * of twenty-one layouts each add a centred rectangle as the fourth polygon, attach a MaskItem with
 * a drawable resource and set the overlay index to 3. A layout's position in regions follows the
 * order of the add calls, so inserting or moving a block shifts every later layout's index.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds every four-cell collage layout for one canvas size. Each Region gets a list of
 * polygons in absolute pixel coordinates, computed once here from width and height, so a different
 * canvas size needs a new instance.
 */
public final class CollageLayouts2 extends LayoutBase {

    /**
     * Shared static value that is not final. Every Region built below gets exactly four polygons,
     * which matches this 4. Because it is static, the value belongs to the class rather than to
     * one canvas size, and any assignment to it is seen by every instance.
     */
    public static int cellCount = 4;

    /**
     * All geometry is fixed here: width and height are read once and baked into float PointF
     * coordinates, so nothing reacts to a later size change. A zero width or height produces flat
     * polygons whose x or y values are all 0, and no error is raised. Sizes are not checked for
     * sign.
     */
    public CollageLayouts2(int width, int height) {
        // regions comes from LayoutBase and is replaced with an empty list, so each instance
        // starts with no layouts. The order of the regions.add calls below then fixes each
        // layout's index, starting at 0.
        regions = new ArrayList<>();
        new ArrayList<>();

        {
            // With padding 0 the outer edges become l = t = 0, r = width and b = height. For a
            // 1000 x 800 canvas that is 0, 0, 1000 and 800; the worked numbers in later comments
            // use this size.
            float cellPadding = 0;

            float l = cellPadding;
            float t = cellPadding;
            // Multiplying by 1.0f makes the edge a float, so later midpoints and fractions keep
            // their fractional part instead of being truncated.
            float r = width * 1.0f - cellPadding;
            float b = height * 1.0f - cellPadding;

            // Each centre line is the midpoint of two edges rather than half the raw size, so it
            // would stay centred between l and r or t and b if cellPadding changed. For 1000 x
            // 800, H_2 is 400 and W_2 is 500; an odd width such as 999 gives 499.5.
            final float H_2 = (b + t) / 2f;
            final float W_2 = (l + r) / 2f;

            // Layout 0 is a plain 2 x 2 grid: top-left, bottom-left, top-right and bottom-right
            // quarters, in that order. For 1000 x 800 the top-left cell spans x 0 to 500 and y 0
            // to 400.
            List<PointF[]> points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            // Cells in one layout do not share a winding direction. The top-left quarter runs
            // bottom-left, bottom-right, top-right, top-left, while this bottom-right quarter runs
            // bottom-left, top-left, top-right, bottom-right, so no single vertex order holds
            // across the arrays built here.
            points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
            // A new ArrayList is made before every layout because each Region constructor is given
            // the list object itself. Reusing one list with clear() would pass the same list
            // object to every Region.
            regions.add(new Region(points));

            // Layouts 1 to 21 share one geometry: the top-left quarter, a full-width bottom half
            // and the top-right quarter as the first three polygons, then a centred rectangle as
            // the fourth, which overlaps parts of all three. Only the drawable given to MaskItem
            // changes between these layouts.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            // Here the bottom cell runs the full width from l to r, unlike the 2 x 2 grid, so
            // three cells already cover the canvas before the centred one is added. For 1000 x 800
            // it spans y 400 to 800 across all 1000 pixels.
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            // Left x of the centred rectangle, at 20% of width. Its top and bottom come from
            // height separately, so the rectangle has the canvas's proportions. For 1000 x 800 it
            // spans x 200 to 800 and y 160 to 640, a 600 x 480 box holding the middle 60% in each
            // axis.
            final float cellPadding2 = width * 0.2f;
            // Unlike the outer edges, these coordinates are raw fractions of width and height
            // rather than of l..r or t..b. Changing cellPadding would move the outer cells but not
            // this rectangle.
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup2 = new Region(points);
            // MaskItem receives 3, which is the list position of the centred rectangle just added
            // as the fourth polygon, together with a drawable resource id. The circle drawable is
            // used first in this run.
            cellGroup2.masks.add(new MaskItem(3, R.drawable.pcpe_mask_circle));
            // setOverlayIndex receives the same 3, so the mask entry and the overlay setting both
            // name list position 3. If the polygons were reordered, both values would have to
            // change with them.
            cellGroup2.setOverlayIndex(3);
            regions.add(cellGroup2);

            points = new ArrayList<>();
            // Every polygon creates new PointF instances even where coordinates repeat. No two
            // cells or layouts share a point object, so changing one vertex later affects only
            // that polygon.
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup3 = new Region(points);
            // From here on, each copy repeats the same four polygons and the same index 3. Only
            // the mask drawable advances, starting at mask_for_collage_1.
            cellGroup3.masks.add(new MaskItem(3, R.drawable.mask_for_collage_1));
            cellGroup3.setOverlayIndex(3);
            regions.add(cellGroup3);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup4 = new Region(points);
            cellGroup4.masks.add(new MaskItem(3, R.drawable.mask_for_collage_2));
            cellGroup4.setOverlayIndex(3);
            regions.add(cellGroup4);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup5 = new Region(points);
            cellGroup5.masks.add(new MaskItem(3, R.drawable.mask_for_collage_3));
            cellGroup5.setOverlayIndex(3);
            regions.add(cellGroup5);


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup6 = new Region(points);
            cellGroup6.masks.add(new MaskItem(3, R.drawable.mask_for_collage_4));
            cellGroup6.setOverlayIndex(3);
            regions.add(cellGroup6);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup7 = new Region(points);
            cellGroup7.masks.add(new MaskItem(3, R.drawable.mask_for_collage_5));
            cellGroup7.setOverlayIndex(3);
            regions.add(cellGroup7);


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup8 = new Region(points);
            cellGroup8.masks.add(new MaskItem(3, R.drawable.mask_for_collage_6));
            cellGroup8.setOverlayIndex(3);
            regions.add(cellGroup8);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            Region cellGroup9 = new Region(points);
            cellGroup9.masks.add(new MaskItem(3, R.drawable.mask_for_collage_7));
            cellGroup9.setOverlayIndex(3);
            regions.add(cellGroup9);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            // The rest of this run reuses one local variable, cellGroup, and reassigns it for each
            // layout. Each assignment still creates a new Region, so the layouts already added to
            // regions are untouched.
            Region cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_8));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            // Reassigning cellGroup changes only the local variable; the Region added just before
            // stays in regions as it was.
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_9));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_10));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_11));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_12));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_13));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_14));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_15));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_16));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_17));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);

            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_18));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_19));
            cellGroup.setOverlayIndex(3);
            regions.add(cellGroup);


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, H_2), new PointF(W_2, H_2), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(r, b), new PointF(r, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
            cellGroup = new Region(points);
            cellGroup.masks.add(new MaskItem(3, R.drawable.mask_for_collage_20));
            cellGroup.setOverlayIndex(3);
            // Layout 21, with mask_for_collage_20, ends the first masked run. The next add
            // receives index 22.
            regions.add(cellGroup);


            // Quarter and three-quarter x positions for the next layout, taken directly from
            // width. For width 1000 they are 250 and 750.
            final float W_2_1 = width * 0.25f;
            final float W_3_1 = width * 0.75f;

            // Layout 22 splits the canvas into four full-height vertical strips at 0, 25%, 50%,
            // 75% and 100% of width, left to right. For width 1000 the strips are x 0-250,
            // 250-500, 500-750 and 750-1000.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(W_2_1, b), new PointF(W_2_1, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(W_2_1, b), new PointF(W_2, b), new PointF(W_2, t), new PointF(W_2_1, t)});
            points.add(new PointF[]{new PointF(W_2, b), new PointF(W_3_1, b), new PointF(W_3_1, t), new PointF(W_2, t)});
            points.add(new PointF[]{new PointF(W_3_1, b), new PointF(r, b), new PointF(r, t), new PointF(W_3_1, t)});
            // No mask or overlay index is set on unmasked layouts like this one, so their Region
            // holds only geometry.
            regions.add(new Region(points));


            // Third and two-thirds marks that many later layouts reuse; the literals are the
            // single-precision values of 1/3 and 2/3. For 1000 x 800, x3_1 is about 333.3, x3_2
            // about 666.7, y3_1 about 266.7 and y3_2 about 533.3.
            final float y3_1 = height * 0.33333334f;
            final float y3_2 = height * 0.6666667f;
            final float x3_1 = width * 0.33333334f;
            final float x3_2 = width * 0.6666667f;
            // Layout 23 is a pinwheel: each quadrilateral has one corner at the centre (W_2, H_2)
            // and meets the canvas edges at third marks. For 1000 x 800 the first cell is (0,800),
            // (0,266.7), (500,400), (333.3,800), a slanted wedge in the lower left.
            points = new ArrayList<>();
            // The literal 0 equals l here only because cellPadding is zero.
            points.add(new PointF[]{new PointF(0, b), new PointF(l, y3_1), new PointF(W_2, H_2), new PointF(x3_1, b)});
            points.add(new PointF[]{new PointF(x3_1, b), new PointF(r, b), new PointF(r, y3_2), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(x3_2, t), new PointF(l, t), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, t), new PointF(r, t), new PointF(r, height * 0.66667f), new PointF(W_2, H_2)});
            regions.add(new Region(points));


            // Two inner junction points a little off centre are used in place of one shared
            // meeting point. For 1000 x 800 they are (511.1, 426.7) and (488.9, 373.3).
            final float x2_1 = width * 0.51110834f;
            final float x2_2 = width * 0.4888892f;
            final float y2_1 = height * 0.53333336f;
            final float y2_2 = height * 0.46666667f;
            // Layout 24 joins the two left cells at the first junction and the two right cells at
            // the second. The left cells meet the left edge at y3_2, the right cells meet the
            // right edge at y3_1, the bottom edge splits at x3_2 and the top edge at x3_1.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y3_2), new PointF(x2_1, y2_1), new PointF(x3_2, b)});
            points.add(new PointF[]{new PointF(x2_1, y2_1), new PointF(x3_1, t), new PointF(l, t), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(x3_2, b), new PointF(r, b), new PointF(r, y3_1), new PointF(x2_2, y2_2)});
            points.add(new PointF[]{new PointF(r, t), new PointF(x3_1, t), new PointF(x2_2, y2_2), new PointF(r, y3_1)});
            regions.add(new Region(points));


            // x5_2 and x5_3 lie on the slanted line from (x3_1, t) to (x3_2, b), whose x goes from
            // 1/3 to 2/3 of width as y goes down. At one third of height the line is at 1/3 + 1/9
            // = 0.4444 of width, and at two thirds it is at 1/3 + 2/9 = 0.5556, so the right-hand
            // cells share that slanted edge exactly.
            final float x5_2 = width * 0.5555558f;
            final float x5_3 = width * 0.44444168f;
            // Layout 25 has one tall trapezoid on the left, bounded by that slant, and three cells
            // stacked on the right, split at y3_1 and y3_2. For 1000 x 800 the slant runs from
            // (333.3,0) to (666.7,800).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, t), new PointF(x3_1, t), new PointF(x3_2, b)});
            points.add(new PointF[]{new PointF(x3_2, b), new PointF(r, b), new PointF(r, y3_2), new PointF(x5_2, y3_2)});
            points.add(new PointF[]{new PointF(r, y3_2), new PointF(r, y3_1), new PointF(x5_3, y3_1), new PointF(x5_2, y3_2)});
            // The top-right cell starts at the top-right corner and runs left to (x3_1, t). Its
            // lower-left corner, (x5_3, y3_1), also lies on the slant, at (444.4, 266.7) for 1000
            // x 800.
            points.add(new PointF[]{new PointF(r, t), new PointF(x3_1, t), new PointF(x5_3, y3_1), new PointF(r, y3_1)});
            regions.add(new Region(points));


            // Three-eighths and five-eighths marks: for 1000 x 800 these are x 375 and 625, and y
            // 300 and 500.
            final float y5_3 = height * 0.625f;
            final float y5_2 = height * 0.375f;//1-y5_3
            final float x5_3_ = width * 0.625f;
            final float x5_2_ = width * 0.375f;
            // Layout 26 has a rectangle in the bottom-left corner (x 0-375, y 500-800) and one in
            // the top-right corner (x 625-1000, y 0-300). Two pentagons fill the rest, divided by
            // the diagonal from (375,500) to (625,300).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y5_3), new PointF(x5_2_, y5_3), new PointF(x5_2_, b)});
            points.add(new PointF[]{new PointF(r, t), new PointF(x5_3_, t), new PointF(x5_3_, y5_2), new PointF(r, y5_2)});
            // This cell has five vertices. Polygon arrays in this class hold three, four or five
            // points, so code that reads them cannot assume four corners.
            points.add(new PointF[]{new PointF(l, t), new PointF(l, y5_3), new PointF(x5_2_, y5_3), new PointF(x5_3_, y5_2), new PointF(x5_3_, t)});
            points.add(new PointF[]{new PointF(r, y5_2), new PointF(x5_3_, y5_2), new PointF(x5_2_, y5_3), new PointF(x5_2_, b), new PointF(r, b)});

            regions.add(new Region(points));


            // Layout 27 mirrors layout 26 top to bottom. It has rectangles in the top-left (x
            // 0-375, y 0-300) and bottom-right (x 625-1000, y 500-800), and its pentagons are
            // divided by the diagonal from (375,300) to (625,500).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, y5_2), new PointF(l, t), new PointF(x5_2_, t), new PointF(x5_2_, y5_2)});
            points.add(new PointF[]{new PointF(r, b), new PointF(x5_3_, b), new PointF(x5_3_, y5_3), new PointF(r, y5_3)});
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y5_2), new PointF(x5_2_, y5_2), new PointF(x5_3_, y5_3), new PointF(x5_3_, b)});
            points.add(new PointF[]{new PointF(r, t), new PointF(r, y5_3), new PointF(x5_3_, y5_3), new PointF(x5_2_, y5_2), new PointF(x5_2_, t)});

            regions.add(new Region(points));


            // Layout 28 has two columns split at W_2. The left column breaks at one third of
            // height and the right column at two thirds, so the cell sizes alternate. For 1000 x
            // 800 the left cells span y 0-266.7 and 266.7-800, and the right cells y 533.3-800 and
            // 0-533.3.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, y3_1), new PointF(W_2, y3_1), new PointF(W_2, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, y3_1), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(W_2, b), new PointF(r, b), new PointF(r, y3_2), new PointF(W_2, y3_2)});
            points.add(new PointF[]{new PointF(r, y3_2), new PointF(r, t), new PointF(W_2, t), new PointF(W_2, y3_2)});

            regions.add(new Region(points));


            // Staggered split for layout 29: the rows break at about 45.8% of height, 366.7 of
            // 800. The bottom row divides at about 54.2% of width (541.7) and the top row at about
            // 41.7% (416.7), so the two vertical seams do not line up.
            final float x5_2__ = width * 0.5416667f;
            final float y5_V = height * 0.45833334f;
            final float x6_2 = width * 0.41666666f;
            points = new ArrayList<>();
            // The first two cells form the bottom row, from y5_V down to b, and the last two form
            // the top row. For 1000 x 800 the bottom-left cell spans x 0-541.7 and y 366.7-800.
            points.add(new PointF[]{new PointF(l, b), new PointF(x5_2__, b), new PointF(x5_2__, y5_V), new PointF(l, y5_V)});
            points.add(new PointF[]{new PointF(x5_2__, b), new PointF(r, b), new PointF(r, y5_V), new PointF(x5_2__, y5_V)});
            points.add(new PointF[]{new PointF(l, y5_V), new PointF(l, t),
                    new PointF(x6_2, t), new PointF(x6_2, y5_V)});
            points.add(new PointF[]{new PointF(r, y5_V), new PointF(r, t),
                    new PointF(x6_2, t), new PointF(x6_2, y5_V)});

            regions.add(new Region(points));


            // y6_2 and y6_3 sit at about 41.7% and 58.3% of height: 333.3 and 466.7 for a height
            // of 800.
            final float y6_2 = height * 0.41666666f;
            final float y6_3 = height * 0.5833333f;
            // Layout 30 has a full-width top band reaching down to y6_3, above three equal columns
            // split at the thirds. Layout 31 below flips this, with three columns above y6_2 and a
            // full-width band beneath them.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, y6_3), new PointF(l, t), new PointF(r, t), new PointF(r, y6_3)});
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y6_3), new PointF(x3_1, y6_3), new PointF(x3_1, b)});
            points.add(new PointF[]{new PointF(x3_1, b), new PointF(x3_2, b), new PointF(x3_2, y6_3), new PointF(x3_1, y6_3)});
            points.add(new PointF[]{new PointF(x3_2, b), new PointF(r, b), new PointF(r, y6_3), new PointF(x3_2, y6_3)});

            regions.add(new Region(points));


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, y6_2), new PointF(x3_1, y6_2), new PointF(x3_1, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(x3_1, y6_2), new PointF(x3_2, y6_2), new PointF(x3_2, t), new PointF(x3_1, t)});
            points.add(new PointF[]{new PointF(x3_2, y6_2), new PointF(r, y6_2), new PointF(r, t), new PointF(x3_2, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y6_2), new PointF(r, y6_2), new PointF(r, b)});

            regions.add(new Region(points));


            // Layout 32 has a wide left column reaching to about 58.3% of width (583.3 of 1000)
            // and a right column cut into thirds of height. Layout 33 after it uses a wide right
            // column starting at x6_2 and a left column cut into thirds.
            final float x7_3 = width * 0.5833333f;
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(x7_3, b), new PointF(x7_3, t), new PointF(l, t)});
            points.add(new PointF[]{new PointF(r, y3_1), new PointF(r, t), new PointF(x7_3, t), new PointF(x7_3, y3_1)});
            points.add(new PointF[]{new PointF(r, y3_1), new PointF(x7_3, y3_1), new PointF(x7_3, y3_2), new PointF(r, y3_2)});
            points.add(new PointF[]{new PointF(x7_3, b), new PointF(r, b), new PointF(r, y3_2), new PointF(x7_3, y3_2)});

            regions.add(new Region(points));


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(x6_2, t), new PointF(x6_2, b), new PointF(r, b), new PointF(r, t)});
            points.add(new PointF[]{new PointF(l, b), new PointF(x6_2, b), new PointF(x6_2, y3_2), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(x6_2, y3_2), new PointF(x6_2, y3_1), new PointF(l, y3_1), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(x6_2, y3_1), new PointF(x6_2, t), new PointF(l, t), new PointF(l, y3_1)});

            regions.add(new Region(points));


            // Layouts 34 and 35 are 2 x 2 grids with off-centre seams. Layout 34 splits the
            // columns at two thirds and the rows at one third; layout 35 splits the columns at one
            // third and the rows at two thirds. For 1000 x 800 the largest cell of layout 34 spans
            // x 0-666.7 and y 266.7-800.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(x3_2, y3_1), new PointF(x3_2, t), new PointF(l, t), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(l, b), new PointF(x3_2, b), new PointF(x3_2, y3_1), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, b), new PointF(r, b), new PointF(r, y3_1), new PointF(x3_2, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, t), new PointF(r, t), new PointF(r, y3_1), new PointF(x3_2, y3_1)});

            regions.add(new Region(points));


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(x3_1, y3_2), new PointF(x3_1, t), new PointF(l, t), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(l, b), new PointF(x3_1, b), new PointF(x3_1, y3_2), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(x3_1, b), new PointF(r, b), new PointF(r, y3_2), new PointF(x3_1, y3_2)});
            points.add(new PointF[]{new PointF(x3_1, t), new PointF(r, t), new PointF(r, y3_2), new PointF(x3_1, y3_2)});

            regions.add(new Region(points));


            // Layout 36 has a full-width band across the top third, a bottom-left block from x 0
            // to two thirds of width, and a right strip under the band split at y3_2. Layout 37
            // below has a full-width band across the bottom third, and its left strip is split at
            // y3_1 instead.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, y3_1), new PointF(l, t), new PointF(r, t), new PointF(r, y3_1)});
            points.add(new PointF[]{new PointF(l, b), new PointF(x3_2, b), new PointF(x3_2, y3_1), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, b), new PointF(r, b), new PointF(r, y3_2), new PointF(x3_2, y3_2)});
            points.add(new PointF[]{new PointF(x3_2, y3_2), new PointF(x3_2, y3_1), new PointF(r, y3_1), new PointF(r, y3_2)});

            regions.add(new Region(points));


            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y3_2), new PointF(r, y3_2), new PointF(r, b)});
            points.add(new PointF[]{new PointF(r, y3_2), new PointF(r, t), new PointF(x3_1, t), new PointF(x3_1, y3_2)});
            points.add(new PointF[]{new PointF(l, y3_2), new PointF(x3_1, y3_2), new PointF(x3_1, y3_1), new PointF(l, y3_1)});
            points.add(new PointF[]{new PointF(l, t), new PointF(x3_1, t), new PointF(x3_1, y3_1), new PointF(l, y3_1)});

            regions.add(new Region(points));


            // Quarter marks of height for layout 38: y 200 and 600 for a height of 800.
            final float y4_3 = height * 0.75f;
            final float y4_1 = height * 0.25f;
            // Layout 38 has full-width bands along the bottom and top quarters, with the middle
            // half split at W_2 into two cells. The bottom band is added first, so it sits at list
            // position 0.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, y4_3), new PointF(r, y4_3), new PointF(r, b)});
            points.add(new PointF[]{new PointF(l, y4_1), new PointF(l, t), new PointF(r, t), new PointF(r, y4_1)});
            points.add(new PointF[]{new PointF(l, y4_3), new PointF(l, y4_1), new PointF(W_2, y4_1), new PointF(W_2, y4_3)});
            points.add(new PointF[]{new PointF(W_2, y4_3), new PointF(W_2, y4_1), new PointF(r, y4_1), new PointF(r, y4_3)});

            regions.add(new Region(points));


            // Layout 39 has two rows split at H_2. Each row is divided by a slanted seam that runs
            // from two thirds of width at the row's top to one third at its bottom, so both rows
            // lean the same way. For 1000 x 800 the upper seam runs from (666.7,0) to (333.3,400).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(x3_2, t), new PointF(x3_1, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(x3_2, t), new PointF(r, t), new PointF(r, H_2), new PointF(x3_1, H_2)});
            points.add(new PointF[]{new PointF(x3_2, H_2), new PointF(r, H_2), new PointF(r, b), new PointF(x3_1, b)});
            points.add(new PointF[]{new PointF(l, H_2), new PointF(x3_2, H_2), new PointF(x3_1, b), new PointF(l, b)});
            regions.add(new Region(points));


            // Layout 40 mixes triangles and quadrilaterals. The first and third cells have three
            // vertices, so array lengths vary within a single Region's list.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(x3_2, t), new PointF(x3_1, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, t), new PointF(r, t), new PointF(r, b), new PointF(x3_1, y3_1)});
            points.add(new PointF[]{new PointF(r, b), new PointF(x3_1, b), new PointF(x3_2, y3_2)});
            points.add(new PointF[]{new PointF(l, t), new PointF(x3_2, y3_2), new PointF(x3_1, b), new PointF(l, b)});

            regions.add(new Region(points));


            // Layouts 41 and 42 meet at the centre (W_2, H_2) like the earlier pinwheel but cut
            // the edges at other points. Layout 41 cuts the top edge at about 41.7% of width, the
            // bottom edge at about 58.3%, and both sides at H_2. For 1000 x 800 the top cut is at
            // x 416.7 and the bottom cut at 583.3.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(x6_2, t), new PointF(W_2, H_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(x7_3, b), new PointF(l, b), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(x6_2, t), new PointF(r, t), new PointF(r, H_2), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b), new PointF(x7_3, b)});

            regions.add(new Region(points));


            // Layout 42 also moves the side cuts: the left edge is cut at about 58.3% of height
            // and the right edge at one third, so each seam from the centre reaches a different
            // edge point. For height 800 these cuts are at y 466.7 and 266.7.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(x6_2, t), new PointF(W_2, H_2), new PointF(l, y6_3)});
            points.add(new PointF[]{new PointF(x6_2, t), new PointF(r, t), new PointF(r, y3_1), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(r, y3_1), new PointF(r, b), new PointF(x7_3, b), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(l, y6_3), new PointF(W_2, H_2), new PointF(x7_3, b), new PointF(l, b)});

            regions.add(new Region(points));


            // One sixth and five sixths of height, 133.3 and 666.7 for a height of 800. y6_1 marks
            // a stop on the left edge and y6_5 a stop on the right edge in the tilted bands below.
            final float y6_1 = height * 0.16666667f;
            final float y6_5 = height * 0.8333333f;
            // Layout 43 has four stacked bands whose seams slope because each seam meets the left
            // and right edges at different heights. For height 800 the left stops are at 133.3,
            // 400 and 533.3 and the right stops at 200, 333.3 and 666.7.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(r, t), new PointF(r, y4_1), new PointF(l, y6_1)});
            points.add(new PointF[]{new PointF(l, y6_1), new PointF(r, y4_1), new PointF(r, y6_2), new PointF(l, H_2)});
            points.add(new PointF[]{new PointF(l, H_2), new PointF(r, y6_2), new PointF(r, y6_5), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(l, y3_2), new PointF(r, y6_5), new PointF(r, b), new PointF(l, b)});

            regions.add(new Region(points));


            // Layout 44 has four triangles, each joining one canvas edge to the centre point, in
            // the order top, right, bottom, left.
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(r, t), new PointF(W_2, H_2), new PointF(l, t)});
            points.add(new PointF[]{new PointF(r, t), new PointF(r, b), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(r, b), new PointF(l, b), new PointF(W_2, H_2)});
            points.add(new PointF[]{new PointF(l, b), new PointF(l, t), new PointF(W_2, H_2)});
            regions.add(new Region(points));


            // Layout 45 forms diagonal bands. Corner triangles in the bottom-left and top-right
            // are cut off by lines through edge midpoints, and the two middle cells share the full
            // diagonal from (l, t) to (r, b). For 1000 x 800 the bottom-left triangle is (0,800),
            // (0,400), (500,800).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, b), new PointF(l, H_2), new PointF(W_2, b)});
            points.add(new PointF[]{new PointF(l, H_2), new PointF(l, t), new PointF(r, b), new PointF(W_2, b)});
            points.add(new PointF[]{new PointF(l, t), new PointF(W_2, t), new PointF(r, H_2), new PointF(r, b)});
            points.add(new PointF[]{new PointF(W_2, t), new PointF(r, t), new PointF(r, H_2)});

            regions.add(new Region(points));


            // Layout 46 has a pentagon at the top left and one at the bottom right, joined by the
            // short slanted seam from (x3_2, y3_1) to (x3_1, y3_2), with quadrilaterals at the top
            // right and bottom left. For 1000 x 800 that seam runs from (666.7,266.7) to
            // (333.3,533.3).
            points = new ArrayList<>();
            points.add(new PointF[]{new PointF(l, t), new PointF(x6_2, t), new PointF(x3_2, y3_1), new PointF(x3_1, y3_2), new PointF(l, y3_2)});
            points.add(new PointF[]{new PointF(x6_2, t), new PointF(r, t), new PointF(r, y3_1), new PointF(x3_2, y3_1)});
            points.add(new PointF[]{new PointF(x3_2, y3_1), new PointF(r, y3_1), new PointF(r, b), new PointF(x7_3, b), new PointF(x3_1, y3_2)});
            points.add(new PointF[]{new PointF(l, y3_2), new PointF(x3_1, y3_2), new PointF(x7_3, b), new PointF(l, b)});
            // Layout 46 is the last layout without a mask; every add after it belongs to the
            // second masked run.
            regions.add(new Region(points));


            {
                // Layouts 47 to 67 repeat the masked pattern on a different base: a full-width top
                // half as the first polygon, the bottom half split at W_2 into the second and
                // third, and the same centred rectangle as the fourth. The drawables follow the
                // first run's order, the circle and then mask_for_collage_1 to 20, so each layout
                // here sits 46 places after its twin.
                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});

                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                // The inner braces only limit the scope of the locals cellGroup11 to cellGroup31;
                // the outer edges, centre lines and fractions stay visible inside them.
                Region cellGroup11 = new Region(points);
                // Mask and overlay again both receive 3. The centred rectangle is still at list
                // position 3 because it is added fourth here as well.
                cellGroup11.masks.add(new MaskItem(3, R.drawable.pcpe_mask_circle));
                cellGroup11.setOverlayIndex(3);
                regions.add(cellGroup11);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup12 = new Region(points);
                cellGroup12.masks.add(new MaskItem(3, R.drawable.mask_for_collage_1));
                cellGroup12.setOverlayIndex(3);
                regions.add(cellGroup12);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup13 = new Region(points);
                cellGroup13.masks.add(new MaskItem(3, R.drawable.mask_for_collage_2));
                cellGroup13.setOverlayIndex(3);
                regions.add(cellGroup13);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup14 = new Region(points);
                cellGroup14.masks.add(new MaskItem(3, R.drawable.mask_for_collage_3));
                cellGroup14.setOverlayIndex(3);
                regions.add(cellGroup14);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup15 = new Region(points);
                cellGroup15.masks.add(new MaskItem(3, R.drawable.mask_for_collage_4));
                cellGroup15.setOverlayIndex(3);
                regions.add(cellGroup15);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup16 = new Region(points);
                cellGroup16.masks.add(new MaskItem(3, R.drawable.mask_for_collage_5));
                cellGroup16.setOverlayIndex(3);
                regions.add(cellGroup16);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup17 = new Region(points);
                cellGroup17.masks.add(new MaskItem(3, R.drawable.mask_for_collage_6));
                cellGroup17.setOverlayIndex(3);
                regions.add(cellGroup17);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup18 = new Region(points);
                cellGroup18.masks.add(new MaskItem(3, R.drawable.mask_for_collage_7));
                cellGroup18.setOverlayIndex(3);
                regions.add(cellGroup18);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup19 = new Region(points);
                cellGroup19.masks.add(new MaskItem(3, R.drawable.mask_for_collage_8));
                cellGroup19.setOverlayIndex(3);
                regions.add(cellGroup19);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup20 = new Region(points);
                cellGroup20.masks.add(new MaskItem(3, R.drawable.mask_for_collage_9));
                cellGroup20.setOverlayIndex(3);
                regions.add(cellGroup20);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup21 = new Region(points);
                cellGroup21.masks.add(new MaskItem(3, R.drawable.mask_for_collage_10));
                cellGroup21.setOverlayIndex(3);
                regions.add(cellGroup21);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup22 = new Region(points);
                cellGroup22.masks.add(new MaskItem(3, R.drawable.mask_for_collage_11));
                cellGroup22.setOverlayIndex(3);
                regions.add(cellGroup22);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup23 = new Region(points);
                cellGroup23.masks.add(new MaskItem(3, R.drawable.mask_for_collage_12));
                cellGroup23.setOverlayIndex(3);
                regions.add(cellGroup23);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup24 = new Region(points);
                cellGroup24.masks.add(new MaskItem(3, R.drawable.mask_for_collage_13));
                cellGroup24.setOverlayIndex(3);
                regions.add(cellGroup24);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup25 = new Region(points);
                cellGroup25.masks.add(new MaskItem(3, R.drawable.mask_for_collage_14));
                cellGroup25.setOverlayIndex(3);
                regions.add(cellGroup25);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup26 = new Region(points);
                cellGroup26.masks.add(new MaskItem(3, R.drawable.mask_for_collage_15));
                cellGroup26.setOverlayIndex(3);
                regions.add(cellGroup26);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup27 = new Region(points);
                cellGroup27.masks.add(new MaskItem(3, R.drawable.mask_for_collage_16));
                cellGroup27.setOverlayIndex(3);
                regions.add(cellGroup27);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup28 = new Region(points);
                cellGroup28.masks.add(new MaskItem(3, R.drawable.mask_for_collage_17));
                cellGroup28.setOverlayIndex(3);
                regions.add(cellGroup28);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup29 = new Region(points);
                cellGroup29.masks.add(new MaskItem(3, R.drawable.mask_for_collage_18));
                cellGroup29.setOverlayIndex(3);
                regions.add(cellGroup29);


                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup30 = new Region(points);
                cellGroup30.masks.add(new MaskItem(3, R.drawable.mask_for_collage_19));
                cellGroup30.setOverlayIndex(3);
                regions.add(cellGroup30);

                points = new ArrayList<>();
                points.add(new PointF[]{new PointF(l, H_2), new PointF(r, H_2), new PointF(r, t), new PointF(l, t)});
                points.add(new PointF[]{new PointF(l, b), new PointF(W_2, b), new PointF(W_2, H_2), new PointF(l, H_2)});
                points.add(new PointF[]{new PointF(W_2, b), new PointF(W_2, H_2), new PointF(r, H_2), new PointF(r, b)});
                points.add(new PointF[]{new PointF(cellPadding2, height * 0.2f), new PointF(cellPadding2, height * 0.8f), new PointF(width * 0.8f, height * 0.8f), new PointF(width * 0.8f, height * 0.2f)});
                Region cellGroup31 = new Region(points);
                cellGroup31.masks.add(new MaskItem(3, R.drawable.mask_for_collage_20));
                cellGroup31.setOverlayIndex(3);
                // Layout 67, with mask_for_collage_20, is the final add, so regions ends with 68
                // entries for every canvas size.
                regions.add(cellGroup31);
            }


        }

    }

}
