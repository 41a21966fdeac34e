/*
 * Builds 48 collage layouts. Each layout is a list of five polygons whose vertices are fractions
 * of the requested view width and height, and the layouts are appended in order to the inherited
 * regions list. The constructor does all the work. It derives a set of coordinates once and reuses
 * the same variable wherever two polygons share a vertex, so their edges meet exactly, then wraps
 * each layout's list in a Region. Some layouts then call setOverlayIndex(4), and some of those
 * also add a MaskItem that pairs 4, the position of their fifth polygon, with a drawable resource.
 * Sizes are fixed at construction, so a different view size needs a new instance.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Collage layouts with five photo areas, each built from polygons scaled to the given view size.
 */
public final class CollageLayoutTemplates extends LayoutBase {
    /**
     * Equals the number of polygons in each layout built below: every one of the 48 shape lists
     * gets exactly five arrays. It is public, static and not final, so any code may reassign it.
     * The constructor neither reads nor checks it, so adding a sixth polygon to a layout would
     * leave it unchanged.
     */
    public static int maxCount = 5;

    /**
     * Takes the view size in pixels and converts both values to float once. Every vertex is one of
     * these sizes times a constant fraction, so a 1080 by 1920 view puts x17_24 at 765 and y17_24
     * at 1360. If either size is zero, every point collapses onto that axis's origin and the
     * polygons have no area. Zero and negative sizes are not rejected.
     */
    public CollageLayoutTemplates(int viewW, int viewH) {
        // Replaces whatever list the field held, so this instance carries only the layouts created
        // below. A layout's position in the list is fixed by the order of the add calls, and
        // inserting or removing a block shifts every later position.
        regions = new ArrayList<>();
        // Coordinates are named after the fraction of the view width (x) or height (y) they stand for.
        float w = viewW;
        float h = viewH;
        // left and top are 0, while right and bottom equal the full width and height. y grows
        // downward as in Android view coordinates, so bottom is the largest y.
        float left = w * 0.0F;
        float bottom = h * 1.0F;
        float y17_24 = h * 0.7083333F;
        float x17_24 = 0.7083333F * w;
        // Layout 0 is a pinwheel: four rectangles wrap a central one, and each reaches a different
        // outer edge. For a 1080 by 1920 view this first one covers x 0 to 765 and y 1360 to 1920,
        // the lower-left block.
        List shapes0 = new ArrayList<>();
        shapes0.add(new PointF[]{new PointF(left, bottom),
                new PointF(left, y17_24), new PointF(x17_24, y17_24), new PointF(x17_24, bottom)});
        float top = 0.0F * h;
        float x7_24 = w * 0.29166666F;
        // Upper-left strip from x 0 to x7_24 (315 at width 1080), running from the top down to
        // y17_24, where it meets the lower-left block added just before.
        shapes0.add(new PointF[]{new PointF(left, top), new PointF(x7_24, top), new PointF(x7_24, y17_24),
                new PointF(left, y17_24)});
        float right = w * 1.0F;
        float y7_24 = h * 0.29166666F;
        // Upper-right strip across the top from x7_24 to the right edge, down to y7_24 (560 at
        // height 1920). Its corner at (x7_24, top) meets the strip before it.
        shapes0.add(new PointF[]{new PointF(right, top), new PointF(right, y7_24), new PointF(x7_24, y7_24),
                new PointF(x7_24, top)});
        // Right strip from y7_24 down to the bottom, between x17_24 and the right edge, closing
        // the pinwheel.
        shapes0.add(new PointF[]{new PointF(x17_24, bottom), new PointF(right, bottom), new PointF(right, y7_24), new PointF(x17_24, y7_24)});
        // The central rectangle is bounded by the four inner corners the strips leave open. At
        // 1080 by 1920 it spans x 315 to 765 and y 560 to 1360.
        shapes0.add(new PointF[]{new PointF(x7_24, y17_24), new PointF(x7_24, y7_24), new PointF(x17_24, y7_24), new PointF(x17_24, y17_24)});
        // No setOverlayIndex or masks.add call is made for layout 0.
        regions.add(new Region(shapes0));
        List shapes1 = new ArrayList<>();
        // Layout 1 surrounds a central eight-vertex shape with four six-sided pieces, one per
        // quadrant. The pieces take their inner vertices from the same variables as the centre
        // shape. For a 1000 by 1000 view, the upper-left piece's inner corners (200,500),
        // (388.89,388.89) and (500,200) coincide exactly with vertices of that shape.
        float centerY = h * 0.5F;
        float x1_5 = w * 0.2F;
        // x38889 and y38889 give the upper-left diagonal vertex. The other three diagonal vertices
        // use their own slightly different factors below rather than mirrors of this one.
        float x38889 = w * 0.38889167F;
        float y38889 = h * 0.38889167F;
        float centerX = 0.5F * w;
        float y1_5 = 0.2F * h;
        shapes1.add(new PointF[]{new PointF(left, top), new PointF(left, centerY), new PointF(x1_5, centerY),
                new PointF(x38889, y38889), new PointF(centerX, y1_5),
                new PointF(centerX, top)});
        float x4_5 = w * 0.8F;
        float x61111 = w * 0.61111087F;
        // The upper-right piece mirrors the upper-left one about centerX, with x4_5 and x61111 in
        // place of x1_5 and x38889. At width 1000 its inner corners are (800,500), (611.11,388.89)
        // and (500,200).
        shapes1.add(new PointF[]{new PointF(centerX, top), new PointF(right, top), new PointF(right, centerY),
                new PointF(x4_5, centerY), new PointF(x61111, y38889), new PointF(centerX, y1_5)});
        float y61108 = h * 0.6110833F;
        float y4_5 = h * 0.8F;
        // The lower-left piece uses y61108 for its diagonal vertex. The centre shape repeats the
        // same (x38889, y61108) point, so changing this variable moves both edges together.
        shapes1.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerY), new PointF(x1_5, centerY),
                new PointF(x38889, y61108), new PointF(centerX, y4_5), new PointF(centerX, bottom)});
        float x61110 = w * 0.61110836F;
        float y61110 = h * 0.61110836F;
        // The lower-right piece's diagonal vertex (x61110, y61110) uses 0.61110836 on both axes,
        // and the centre shape shares it.
        shapes1.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, y4_5),
                new PointF(x61110, y61110), new PointF(x4_5, centerY), new PointF(right, centerY),
                new PointF(right, bottom)});
        // Visits eight points in order: bottom, lower-left diagonal, left, upper-left diagonal,
        // top, upper-right diagonal, right, lower-right diagonal. The diagonal vertices sit nearer
        // the centre than the straight line joining their neighbours. At 1000 by 1000,
        // (388.89,388.89) has x+y of about 778, while the line from (200,500) to (500,200) has x+y
        // = 700 and the centre has 1000. The shape is therefore a concave four-pointed star whose
        // tips are (500,200), (800,500), (500,800) and (200,500).
        shapes1.add(new PointF[]{new PointF(centerX, y4_5), new PointF(x38889, y61108), new PointF(x1_5, centerY), new PointF(x38889, y38889),
                new PointF(centerX, y1_5), new PointF(x61111, y38889), new PointF(x4_5, centerY), new PointF(x61110, y61110)});
        regions.add(new Region(shapes1));
        List shapes2 = new ArrayList<>();
        // Layout 2 splits the left half at centerY into lower and upper cells and cuts the right
        // half into thirds at y1_3 and y2_3. The right middle cell is added last, so position 4 is
        // the band from y1_3 to y2_3 on the right.
        shapes2.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY),
                new PointF(left, centerY)});
        shapes2.add(new PointF[]{new PointF(left, top), new PointF(left, centerY), new PointF(centerX, centerY),
                new PointF(centerX, top)});
        // Declared inside layout 2's block but used by many later layouts, so changing this
        // fraction alters all of them at once; the same holds for y1_3 below.
        float y2_3 = 0.6666667F * h;
        shapes2.add(new PointF[]{new PointF(centerX, bottom), new PointF(right, bottom), new PointF(right, y2_3),
                new PointF(centerX, y2_3)});
        float y1_3 = h * 0.33333334F;
        shapes2.add(new PointF[]{new PointF(right, top), new PointF(centerX, top), new PointF(centerX, y1_3),
                new PointF(right, y1_3)});
        shapes2.add(new PointF[]{new PointF(right, y2_3), new PointF(right, y1_3), new PointF(centerX, y1_3), new PointF(centerX, y2_3)});
        regions.add(new Region(shapes2));
        List shapes3 = new ArrayList<>();
        // Layout 3 lays the four quadrants edge to edge, then adds a fifth rectangle between the
        // quarter and three-quarter marks on both axes. That rectangle is not cut out of the
        // quadrants; it overlaps all four, covering 250 to 750 on each axis in a 1000 by 1000
        // view.
        shapes3.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes3.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes3.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes3.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        // These quarter marks serve layout 3's centre rectangle and are reused by layouts 26, 27
        // and 35.
        float x1_4 = w * 0.25F;
        float y1_4 = h * 0.25F;
        float y3_4 = h * 0.75F;
        float x3_4 = w * 0.75F;
        shapes3.add(new PointF[]{new PointF(x1_4, y1_4), new PointF(x1_4, y3_4),
                new PointF(x3_4, y3_4), new PointF(x3_4, y1_4)});
        Region cell3 = new Region(shapes3);
        // polygon 4 sits on top of the four quadrants
        cell3.setOverlayIndex(4);
        regions.add(cell3);
        List shapes4 = new ArrayList<>();
        // Layout 4 splits the bottom half at centerX into two cells and the top half into three
        // equal cells at x1_3 and x2_3. At width 1200 the top cells span 0–400, 400–800 and
        // 800–1200.
        shapes4.add(new PointF[]{new PointF(left, bottom), new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, bottom)});
        shapes4.add(new PointF[]{new PointF(right, bottom), new PointF(right, centerY), new PointF(centerX, centerY), new PointF(centerX, bottom)});
        // x1_3 and x2_3 are reused by most layouts from 28 onward as well as 4, so a change here
        // reaches all of them.
        float x1_3 = w * 0.33333334F;
        shapes4.add(new PointF[]{new PointF(left, top), new PointF(left, centerY), new PointF(x1_3, centerY),
                new PointF(x1_3, top)});
        float x2_3 = w * 0.6666667F;
        shapes4.add(new PointF[]{new PointF(x2_3, top), new PointF(x1_3, top), new PointF(x1_3, centerY),
                new PointF(x2_3, centerY)});
        shapes4.add(new PointF[]{new PointF(right, top), new PointF(x2_3, top), new PointF(x2_3, centerY), new PointF(right, centerY)});
        regions.add(new Region(shapes4));
        // Layouts 5 through 25 share one geometry: the four quadrants plus a centre rectangle from
        // the one-fifth to the four-fifths mark on each axis. That is 200 to 800 in a 1000 by 1000
        // view, wider than layout 3's quarter-mark rectangle. Each block builds new PointF
        // objects, so no two layouts share point instances.
        List shapes5 = new ArrayList<>();
        shapes5.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes5.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes5.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes5.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes5.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5),
                new PointF(x4_5, y1_5)});
        Region cell5 = new Region(shapes5);
        // Adds a MaskItem built from 4, the list position of the centre rectangle, and a drawable
        // resource id. This line is the only difference between layout 5 and the blocks that
        // follow.
        cell5.masks.add(new MaskItem(4, R.drawable.pcpe_mask_heart));
        cell5.setOverlayIndex(4);
        regions.add(cell5);
        // Layout 6 repeats layout 5's polygons and differs only in the drawable passed to
        // MaskItem. Layouts 7 to 25 continue the pattern, so these 21 blocks use pcpe_mask_heart
        // followed by mask_for_collage_1 through mask_for_collage_20.
        List shapes6 = new ArrayList<>();
        shapes6.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes6.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes6.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes6.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes6.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell6 = new Region(shapes6);
        cell6.masks.add(new MaskItem(4, R.drawable.mask_for_collage_1));
        cell6.setOverlayIndex(4);
        regions.add(cell6);
        List shapes7 = new ArrayList<>();
        shapes7.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes7.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes7.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes7.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes7.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell7 = new Region(shapes7);
        cell7.masks.add(new MaskItem(4, R.drawable.mask_for_collage_2));
        cell7.setOverlayIndex(4);
        regions.add(cell7);
        List shapes8 = new ArrayList<>();
        shapes8.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes8.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes8.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes8.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes8.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell8 = new Region(shapes8);
        cell8.masks.add(new MaskItem(4, R.drawable.mask_for_collage_3));
        cell8.setOverlayIndex(4);
        regions.add(cell8);
        List shapes9 = new ArrayList<>();
        shapes9.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes9.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes9.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes9.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes9.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell9 = new Region(shapes9);
        cell9.masks.add(new MaskItem(4, R.drawable.mask_for_collage_4));
        cell9.setOverlayIndex(4);
        regions.add(cell9);
        List shapes10 = new ArrayList<>();
        shapes10.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes10.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes10.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes10.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes10.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell10 = new Region(shapes10);
        cell10.masks.add(new MaskItem(4, R.drawable.mask_for_collage_5));
        cell10.setOverlayIndex(4);
        regions.add(cell10);
        List shapes11 = new ArrayList<>();
        shapes11.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes11.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes11.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes11.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes11.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell11 = new Region(shapes11);
        cell11.masks.add(new MaskItem(4, R.drawable.mask_for_collage_6));
        cell11.setOverlayIndex(4);
        regions.add(cell11);
        List shapes12 = new ArrayList<>();
        shapes12.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes12.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes12.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes12.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes12.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell12 = new Region(shapes12);
        cell12.masks.add(new MaskItem(4, R.drawable.mask_for_collage_7));
        cell12.setOverlayIndex(4);
        regions.add(cell12);
        List shapes13 = new ArrayList<>();
        shapes13.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes13.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes13.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes13.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes13.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell13 = new Region(shapes13);
        cell13.masks.add(new MaskItem(4, R.drawable.mask_for_collage_8));
        cell13.setOverlayIndex(4);
        regions.add(cell13);
        List shapes14 = new ArrayList<>();
        shapes14.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes14.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes14.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes14.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes14.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell14 = new Region(shapes14);
        cell14.masks.add(new MaskItem(4, R.drawable.mask_for_collage_9));
        cell14.setOverlayIndex(4);
        regions.add(cell14);
        // The geometry in this run is copied into every block instead of shared. Resizing the
        // centre rectangle for one layout leaves the others unchanged, so all blocks from layout 5
        // to 25 must be edited to keep them alike.
        List shapes15 = new ArrayList<>();
        shapes15.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes15.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes15.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes15.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes15.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell15 = new Region(shapes15);
        cell15.masks.add(new MaskItem(4, R.drawable.mask_for_collage_10));
        cell15.setOverlayIndex(4);
        regions.add(cell15);
        List shapes16 = new ArrayList<>();
        shapes16.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes16.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes16.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes16.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes16.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell16 = new Region(shapes16);
        cell16.masks.add(new MaskItem(4, R.drawable.mask_for_collage_11));
        cell16.setOverlayIndex(4);
        regions.add(cell16);
        List shapes17 = new ArrayList<>();
        shapes17.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes17.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes17.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes17.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes17.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell17 = new Region(shapes17);
        cell17.masks.add(new MaskItem(4, R.drawable.mask_for_collage_12));
        cell17.setOverlayIndex(4);
        regions.add(cell17);
        List shapes18 = new ArrayList<>();
        shapes18.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes18.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes18.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes18.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes18.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell18 = new Region(shapes18);
        cell18.masks.add(new MaskItem(4, R.drawable.mask_for_collage_13));
        cell18.setOverlayIndex(4);
        regions.add(cell18);
        List shapes19 = new ArrayList<>();
        shapes19.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes19.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes19.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes19.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes19.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell19 = new Region(shapes19);
        cell19.masks.add(new MaskItem(4, R.drawable.mask_for_collage_14));
        cell19.setOverlayIndex(4);
        regions.add(cell19);
        List shapes20 = new ArrayList<>();
        shapes20.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes20.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes20.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes20.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes20.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell20 = new Region(shapes20);
        cell20.masks.add(new MaskItem(4, R.drawable.mask_for_collage_15));
        cell20.setOverlayIndex(4);
        regions.add(cell20);
        List shapes21 = new ArrayList<>();
        shapes21.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes21.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes21.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes21.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes21.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell21 = new Region(shapes21);
        cell21.masks.add(new MaskItem(4, R.drawable.mask_for_collage_16));
        cell21.setOverlayIndex(4);
        regions.add(cell21);
        List shapes22 = new ArrayList<>();
        shapes22.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes22.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes22.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes22.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes22.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell22 = new Region(shapes22);
        cell22.masks.add(new MaskItem(4, R.drawable.mask_for_collage_17));
        cell22.setOverlayIndex(4);
        regions.add(cell22);
        List shapes23 = new ArrayList<>();
        shapes23.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes23.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes23.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes23.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes23.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell23 = new Region(shapes23);
        cell23.masks.add(new MaskItem(4, R.drawable.mask_for_collage_18));
        cell23.setOverlayIndex(4);
        regions.add(cell23);
        List shapes24 = new ArrayList<>();
        shapes24.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes24.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes24.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes24.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes24.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell24 = new Region(shapes24);
        cell24.masks.add(new MaskItem(4, R.drawable.mask_for_collage_19));
        cell24.setOverlayIndex(4);
        regions.add(cell24);
        // Layout 25, the last of the masked run, with mask_for_collage_20. In every block of the
        // run, masks.add comes before setOverlayIndex and both pass 4.
        List shapes25 = new ArrayList<>();
        shapes25.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes25.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes25.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes25.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        shapes25.add(new PointF[]{new PointF(x1_5, y1_5), new PointF(x1_5, y4_5), new PointF(x4_5, y4_5), new PointF(x4_5, y1_5)});
        Region cell25 = new Region(shapes25);
        cell25.masks.add(new MaskItem(4, R.drawable.mask_for_collage_20));
        cell25.setOverlayIndex(4);
        regions.add(cell25);
        List shapes26 = new ArrayList<>();
        // Layout 26 is made of five rhombi. One is centred on the view centre with its tips at the
        // quarter marks, and four are centred on the quarter points (x1_4 or x3_4, y1_4 or y3_4).
        // Triangles along the view's edges stay uncovered. At 1000 by 1000, point (0,0) has x+y =
        // 0, below the 250 of the upper-left rhombus's edge from (250,0) to (0,250).
        shapes26.add(new PointF[]{new PointF(centerX, y1_4), new PointF(x1_4, centerY), new PointF(centerX, y3_4),
                new PointF(x3_4, centerY)});
        shapes26.add(new PointF[]{new PointF(x1_4, top), new PointF(left, y1_4), new PointF(x1_4, centerY), new PointF(centerX, y1_4)});
        shapes26.add(new PointF[]{new PointF(x3_4, top), new PointF(centerX, y1_4), new PointF(x3_4, centerY), new PointF(right, y1_4)});
        shapes26.add(new PointF[]{new PointF(x1_4, centerY), new PointF(left, y3_4), new PointF(x1_4, bottom), new PointF(centerX, y3_4)});
        shapes26.add(new PointF[]{new PointF(x3_4, centerY), new PointF(centerX, y3_4), new PointF(x3_4, bottom), new PointF(right, y3_4)});
        // No overlay or mask is set for layout 26. The centre rhombus shares each of its four
        // edges with one outer rhombus rather than overlapping it.
        regions.add(new Region(shapes26));
        List shapes27 = new ArrayList<>();
        shapes27.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, centerY), new PointF(centerX, top), new PointF(left, top)});
        shapes27.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(left, centerY)});
        shapes27.add(new PointF[]{new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, top), new PointF(centerX, top)});
        shapes27.add(new PointF[]{new PointF(centerX, bottom), new PointF(centerX, centerY), new PointF(right, centerY), new PointF(right, bottom)});
        // Layout 27 copies layout 3's quadrants and quarter-mark centre rectangle, then adds the
        // circle drawable as a mask on position 4 with setOverlayIndex(4).
        shapes27.add(new PointF[]{new PointF(x1_4, y1_4), new PointF(x1_4, y3_4), new PointF(x3_4, y3_4), new PointF(x3_4, y1_4)});
        Region cell27 = new Region(shapes27);
        cell27.masks.add(new MaskItem(4, R.drawable.pcpe_mask_circle));
        cell27.setOverlayIndex(4);
        regions.add(cell27);
        List shapes28 = new ArrayList<>();
        // Layout 28 splits the bottom third at x1_3 into a narrow left and a wide right cell, adds
        // a full-width middle band, and splits the top third at x2_3 into a wide left and a narrow
        // right cell. At width 1200 the bottom cells span 0–400 and 400–1200, and the top cells
        // 0–800 and 800–1200.
        shapes28.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(x1_3, y2_3),
                new PointF(x1_3, bottom)});
        shapes28.add(new PointF[]{new PointF(right, bottom), new PointF(right, y2_3), new PointF(x1_3, y2_3), new PointF(x1_3, bottom)});
        shapes28.add(new PointF[]{new PointF(left, y1_3), new PointF(right, y1_3), new PointF(right, y2_3),
                new PointF(left, y2_3)});
        shapes28.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(x2_3, top),
                new PointF(x2_3, y1_3)});
        shapes28.add(new PointF[]{new PointF(x2_3, top), new PointF(right, top), new PointF(right, y1_3), new PointF(x2_3, y1_3)});
        regions.add(new Region(shapes28));
        List shapes29 = new ArrayList<>();
        // Layout 29 mirrors layout 28's splits left to right: the bottom at x2_3 and the top at
        // x1_3, with the same full-width middle band.
        shapes29.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        shapes29.add(new PointF[]{new PointF(right, bottom), new PointF(right, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        shapes29.add(new PointF[]{new PointF(left, y1_3), new PointF(right, y1_3), new PointF(right, y2_3), new PointF(left, y2_3)});
        shapes29.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(x1_3, top), new PointF(x1_3, y1_3)});
        shapes29.add(new PointF[]{new PointF(x1_3, top), new PointF(right, top), new PointF(right, y1_3), new PointF(x1_3, y1_3)});
        regions.add(new Region(shapes29));
        List shapes30 = new ArrayList<>();
        // Layout 30 has a left column of width x1_3 split at centerY, a block over the right two
        // thirds from the top down to y2_3, and two bottom cells split at x2_3. The left column's
        // split does not line up with the right side's y2_3.
        shapes30.add(new PointF[]{new PointF(left, bottom), new PointF(x1_3, bottom), new PointF(x1_3, centerY), new PointF(left, centerY)});
        shapes30.add(new PointF[]{new PointF(left, top), new PointF(left, centerY), new PointF(x1_3, centerY), new PointF(x1_3, top)});
        shapes30.add(new PointF[]{new PointF(right, y2_3), new PointF(right, top), new PointF(x1_3, top), new PointF(x1_3, y2_3)});
        shapes30.add(new PointF[]{new PointF(x1_3, bottom), new PointF(x1_3, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        shapes30.add(new PointF[]{new PointF(right, bottom), new PointF(right, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes30));
        List shapes31 = new ArrayList<>();
        // Layout 31 differs from layout 30 only in where the left column is split: at y1_3 instead
        // of centerY.
        shapes31.add(new PointF[]{new PointF(left, bottom), new PointF(x1_3, bottom), new PointF(x1_3, y1_3), new PointF(left, y1_3)});
        shapes31.add(new PointF[]{new PointF(left, top), new PointF(left, y1_3), new PointF(x1_3, y1_3), new PointF(x1_3, top)});
        shapes31.add(new PointF[]{new PointF(right, y2_3), new PointF(right, top), new PointF(x1_3, top), new PointF(x1_3, y2_3)});
        shapes31.add(new PointF[]{new PointF(x1_3, bottom), new PointF(x1_3, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        shapes31.add(new PointF[]{new PointF(right, bottom), new PointF(right, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes31));
        List shapes32 = new ArrayList<>();
        // x7_12 and x5_12 split the width unevenly; at width 1200 they are 700 and 500. Layout 32
        // has a lower-left block from x 0 to x7_12 and from y1_3 to the bottom, two cells stacked
        // at y2_3 to its right, and a top row split at x5_12. The top split therefore sits left of
        // the one below it.
        float x7_12 = w * 0.5833333F;
        shapes32.add(new PointF[]{new PointF(left, bottom), new PointF(x7_12, bottom), new PointF(x7_12, y1_3),
                new PointF(left, y1_3)});
        shapes32.add(new PointF[]{new PointF(x7_12, bottom), new PointF(right, bottom), new PointF(right, y2_3), new PointF(x7_12, y2_3)});
        shapes32.add(new PointF[]{new PointF(right, y1_3), new PointF(x7_12, y1_3), new PointF(x7_12, y2_3), new PointF(right, y2_3)});
        float x5_12 = w * 0.41666666F;
        shapes32.add(new PointF[]{new PointF(right, top), new PointF(x5_12, top), new PointF(x5_12, y1_3),
                new PointF(right, y1_3)});
        shapes32.add(new PointF[]{new PointF(left, top), new PointF(x5_12, top), new PointF(x5_12, y1_3), new PointF(left, y1_3)});
        regions.add(new Region(shapes32));
        List shapes33 = new ArrayList<>();
        // Layout 33 has a full-height left third and divides the right two thirds into a 2 by 2
        // grid, split at x2_3 and centerY.
        shapes33.add(new PointF[]{new PointF(left, bottom), new PointF(x1_3, bottom), new PointF(x1_3, top), new PointF(left, top)});
        shapes33.add(new PointF[]{new PointF(x2_3, top), new PointF(x1_3, top), new PointF(x1_3, centerY), new PointF(x2_3, centerY)});
        shapes33.add(new PointF[]{new PointF(right, top), new PointF(x2_3, top), new PointF(x2_3, centerY), new PointF(right, centerY)});
        shapes33.add(new PointF[]{new PointF(x2_3, bottom), new PointF(x2_3, centerY), new PointF(x1_3, centerY), new PointF(x1_3, bottom)});
        shapes33.add(new PointF[]{new PointF(right, bottom), new PointF(right, centerY), new PointF(x2_3, centerY), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes33));
        List shapes34 = new ArrayList<>();
        // y5_12 (800 at height 1920) is the bottom of layout 34's top row. Three equal cells sit
        // above it, and the area below is split at x2_3 into a wide left and a narrow right cell.
        float y5_12 = h * 0.41666666F;
        shapes34.add(new PointF[]{new PointF(left, top), new PointF(left, y5_12), new PointF(x1_3, y5_12),
                new PointF(x1_3, top)});
        shapes34.add(new PointF[]{new PointF(x2_3, top), new PointF(x2_3, y5_12), new PointF(x1_3, y5_12), new PointF(x1_3, top)});
        shapes34.add(new PointF[]{new PointF(right, top), new PointF(x2_3, top), new PointF(x2_3, y5_12), new PointF(right, y5_12)});
        shapes34.add(new PointF[]{new PointF(left, bottom), new PointF(x2_3, bottom), new PointF(x2_3, y5_12), new PointF(left, y5_12)});
        shapes34.add(new PointF[]{new PointF(right, bottom), new PointF(right, y5_12), new PointF(x2_3, y5_12), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes34));
        List shapes35 = new ArrayList<>();
        // Layout 35 has a full-height block from x 0 to x7_12 and a right column cut into four
        // equal rows at the quarter marks. At height 1000 the rows break at 250, 500 and 750.
        shapes35.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(x7_12, top), new PointF(x7_12, bottom)});
        shapes35.add(new PointF[]{new PointF(right, top), new PointF(x7_12, top), new PointF(x7_12, y1_4), new PointF(right, y1_4)});
        shapes35.add(new PointF[]{new PointF(x7_12, y1_4), new PointF(x7_12, centerY), new PointF(right, centerY), new PointF(right, y1_4)});
        shapes35.add(new PointF[]{new PointF(x7_12, centerY), new PointF(x7_12, y3_4), new PointF(right, y3_4), new PointF(right, centerY)});
        shapes35.add(new PointF[]{new PointF(right, bottom), new PointF(right, y3_4), new PointF(x7_12, y3_4), new PointF(x7_12, bottom)});
        regions.add(new Region(shapes35));
        List shapes36 = new ArrayList<>();
        // Layout 36 has a full-width top third, then two halves between y1_3 and y2_3, then two
        // halves in the bottom third. The centerX splits line up across both lower rows.
        shapes36.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(right, top), new PointF(right, y1_3)});
        shapes36.add(new PointF[]{new PointF(left, y1_3), new PointF(left, y2_3), new PointF(centerX, y2_3),
                new PointF(centerX, y1_3)});
        shapes36.add(new PointF[]{new PointF(centerX, y2_3), new PointF(right, y2_3), new PointF(right, y1_3), new PointF(centerX, y1_3)});
        shapes36.add(new PointF[]{new PointF(left, bottom), new PointF(centerX, bottom), new PointF(centerX, y2_3), new PointF(left, y2_3)});
        shapes36.add(new PointF[]{new PointF(centerX, bottom), new PointF(right, bottom), new PointF(right, y2_3), new PointF(centerX, y2_3)});
        regions.add(new Region(shapes36));
        List shapes37 = new ArrayList<>();
        // Layout 37 flips layout 36: two halves in each of the top two thirds and a single
        // full-width bottom band.
        shapes37.add(new PointF[]{new PointF(left, top), new PointF(left, y1_3), new PointF(centerX, y1_3), new PointF(centerX, top)});
        shapes37.add(new PointF[]{new PointF(centerX, y1_3), new PointF(right, y1_3), new PointF(right, top), new PointF(centerX, top)});
        shapes37.add(new PointF[]{new PointF(left, y2_3), new PointF(centerX, y2_3), new PointF(centerX, y1_3), new PointF(left, y1_3)});
        shapes37.add(new PointF[]{new PointF(centerX, y2_3), new PointF(right, y2_3), new PointF(right, y1_3), new PointF(centerX, y1_3)});
        shapes37.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(right, y2_3), new PointF(right, bottom)});
        regions.add(new Region(shapes37));
        List shapes38 = new ArrayList<>();
        // Layout 38 splits the middle band at x5_12, keeps the bottom third whole, and splits the
        // top third at x7_12. The two splits are offset by one sixth of the width, 200 at width
        // 1200.
        shapes38.add(new PointF[]{new PointF(left, y2_3), new PointF(x5_12, y2_3), new PointF(x5_12, y1_3),
                new PointF(left, y1_3)});
        shapes38.add(new PointF[]{new PointF(x5_12, y2_3), new PointF(right, y2_3), new PointF(right, y1_3), new PointF(x5_12, y1_3)});
        shapes38.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(right, y2_3), new PointF(right, bottom)});
        shapes38.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(x7_12, top), new PointF(x7_12, y1_3)});
        shapes38.add(new PointF[]{new PointF(right, y1_3), new PointF(right, top), new PointF(x7_12, top), new PointF(x7_12, y1_3)});
        regions.add(new Region(shapes38));
        List shapes39 = new ArrayList<>();
        // Layout 39 splits the top at x7_12 and the bottom at x5_12. The full-width middle band is
        // added last, so position 4 is that band here.
        shapes39.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(x7_12, top), new PointF(x7_12, y1_3)});
        shapes39.add(new PointF[]{new PointF(right, y1_3), new PointF(right, top), new PointF(x7_12, top), new PointF(x7_12, y1_3)});
        shapes39.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(x5_12, y2_3), new PointF(x5_12, bottom)});
        shapes39.add(new PointF[]{new PointF(x5_12, y2_3), new PointF(right, y2_3), new PointF(right, bottom), new PointF(x5_12, bottom)});
        shapes39.add(new PointF[]{new PointF(left, y2_3), new PointF(left, y1_3), new PointF(right, y1_3), new PointF(right, y2_3)});
        regions.add(new Region(shapes39));
        List shapes40 = new ArrayList<>();
        // Layout 40 splits the bottom third and the top third at centerX, with a full-width middle
        // band between them.
        shapes40.add(new PointF[]{new PointF(left, bottom), new PointF(left, y2_3), new PointF(centerX, y2_3), new PointF(centerX, bottom)});
        shapes40.add(new PointF[]{new PointF(right, bottom), new PointF(right, y2_3), new PointF(centerX, y2_3), new PointF(centerX, bottom)});
        shapes40.add(new PointF[]{new PointF(left, y1_3), new PointF(right, y1_3), new PointF(right, y2_3), new PointF(left, y2_3)});
        shapes40.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(centerX, top), new PointF(centerX, y1_3)});
        shapes40.add(new PointF[]{new PointF(centerX, top), new PointF(right, top), new PointF(right, y1_3), new PointF(centerX, y1_3)});
        regions.add(new Region(shapes40));
        List shapes41 = new ArrayList<>();
        // Layout 41 frames a central square with four trapezoids that reach out to the view's
        // corners. The top one joins (0,0) and (w,0) to (x2_3, y1_3) and (x1_3, y1_3). Each corner
        // of the inner square is shared by two trapezoids and the centre cell.
        shapes41.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(x2_3, y1_3), new PointF(x1_3, y1_3)});
        shapes41.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(x2_3, y2_3), new PointF(x2_3, y1_3)});
        shapes41.add(new PointF[]{new PointF(x2_3, y2_3), new PointF(right, bottom), new PointF(left, bottom), new PointF(x1_3, y2_3)});
        shapes41.add(new PointF[]{new PointF(left, top), new PointF(x1_3, y1_3), new PointF(x1_3, y2_3), new PointF(left, bottom)});
        shapes41.add(new PointF[]{new PointF(x1_3, y1_3), new PointF(x2_3, y1_3), new PointF(x2_3, y2_3), new PointF(x1_3, y2_3)});
        regions.add(new Region(shapes41));
        List shapes42 = new ArrayList<>();
        // Layout 42 starts with a six-vertex L shape over the top-left: (0,0), (x2_3,0),
        // (x2_3,y1_3), (x1_3,y1_3), (x1_3,y2_3), (0,y2_3). This is the top-left 2 by 2 block of a
        // 3 by 3 grid minus its centre cell.
        shapes42.add(new PointF[]{new PointF(left, top), new PointF(x2_3, top), new PointF(x2_3, y1_3), new PointF(x1_3, y1_3),
                new PointF(x1_3, y2_3), new PointF(left, y2_3)});
        // The lower-right L is filled into an array slot by slot instead of inline. It traces the
        // bottom-right 2 by 2 block of the grid minus the centre cell, sharing the centre cell's
        // two opposite corners with the first L.
        PointF[] lowerRightShape = new PointF[6];
        lowerRightShape[0] = new PointF(x2_3, y1_3);
        lowerRightShape[1] = new PointF(right, y1_3);
        lowerRightShape[2] = new PointF(right, bottom);
        lowerRightShape[3] = new PointF(x1_3, bottom);
        lowerRightShape[4] = new PointF(x1_3, y2_3);
        lowerRightShape[5] = new PointF(x2_3, y2_3);
        shapes42.add(lowerRightShape);
        // The remaining three cells of the 3 by 3 grid, which the two L shapes leave open:
        // top-right, centre and bottom-left squares.
        shapes42.add(new PointF[]{new PointF(x2_3, top), new PointF(right, top), new PointF(right, y1_3), new PointF(x2_3, y1_3)});
        shapes42.add(new PointF[]{new PointF(x1_3, y1_3), new PointF(x2_3, y1_3), new PointF(x2_3, y2_3), new PointF(x1_3, y2_3)});
        shapes42.add(new PointF[]{new PointF(left, y2_3), new PointF(x1_3, y2_3), new PointF(x1_3, bottom), new PointF(left, bottom)});
        regions.add(new Region(shapes42));
        List shapes43 = new ArrayList<>();
        // Layout 43 is the mirror arrangement of layout 42. One L covers the lower-left 2 by 2
        // block and one the upper-right block, each minus the centre cell. The top-left, centre
        // and bottom-right squares fill the rest.
        shapes43.add(new PointF[]{new PointF(left, y1_3), new PointF(x1_3, y1_3), new PointF(x1_3, y2_3), new PointF(x2_3, y2_3),
                new PointF(x2_3, bottom), new PointF(left, bottom)});
        shapes43.add(new PointF[]{new PointF(x1_3, y1_3), new PointF(x1_3, top), new PointF(right, top), new PointF(right, y2_3),
                new PointF(x2_3, y2_3), new PointF(x2_3, y1_3)});
        shapes43.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(x1_3, top), new PointF(x1_3, y1_3)});
        shapes43.add(new PointF[]{new PointF(x1_3, y1_3), new PointF(x2_3, y1_3), new PointF(x2_3, y2_3), new PointF(x1_3, y2_3)});
        shapes43.add(new PointF[]{new PointF(x2_3, y2_3), new PointF(right, y2_3), new PointF(right, bottom), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes43));
        List shapes44 = new ArrayList<>();
        // Layout 44 is the only layout with three-point arrays. Its four corner triangles are each
        // cut off by the line between two edge midpoints, and its fifth polygon is the rhombus
        // through those midpoints. Across this file, arrays therefore hold between three and eight
        // points.
        shapes44.add(new PointF[]{new PointF(centerX, top), new PointF(right, top), new PointF(right, centerY)});
        shapes44.add(new PointF[]{new PointF(right, centerY), new PointF(right, bottom), new PointF(centerX, bottom)});
        shapes44.add(new PointF[]{new PointF(centerX, bottom), new PointF(left, bottom), new PointF(left, centerY)});
        shapes44.add(new PointF[]{new PointF(left, centerY), new PointF(left, top), new PointF(centerX, top)});
        shapes44.add(new PointF[]{new PointF(left, centerY), new PointF(centerX, top), new PointF(right, centerY), new PointF(centerX, bottom)});
        regions.add(new Region(shapes44));
        List shapes45 = new ArrayList<>();
        // Layout 45 places a square from x1_3 to x2_3 and y1_3 to y2_3, added last, inside four
        // quadrilaterals that fill the rest of the view. The top piece runs from (0,y1_3) through
        // (0,0) and (w,0) to (x2_3,y1_3). It meets the right piece along the slant from
        // (x2_3,y1_3) to the top-right corner.
        shapes45.add(new PointF[]{new PointF(left, y1_3), new PointF(left, top), new PointF(right, top), new PointF(x2_3, y1_3)});
        shapes45.add(new PointF[]{new PointF(x2_3, y1_3), new PointF(right, top), new PointF(right, bottom), new PointF(x2_3, bottom)});
        shapes45.add(new PointF[]{new PointF(left, y1_3), new PointF(x1_3, y1_3), new PointF(x1_3, y2_3), new PointF(left, bottom)});
        shapes45.add(new PointF[]{new PointF(x1_3, y2_3), new PointF(x2_3, y2_3), new PointF(x2_3, bottom), new PointF(left, bottom)});
        shapes45.add(new PointF[]{new PointF(x1_3, y2_3), new PointF(x1_3, y1_3), new PointF(x2_3, y1_3), new PointF(x2_3, y2_3)});
        regions.add(new Region(shapes45));
        List shapes46 = new ArrayList<>();
        // Layout 46 splits the top third with a slanted line from (x1_3, 0) to (x5_12, y1_3), adds
        // a full-width middle band, and splits the bottom third with a slant from (x7_12, y2_3) to
        // (x2_3, bottom). At width 1200 the top divider runs from x 400 to 500 and the bottom one
        // from 700 to 800.
        shapes46.add(new PointF[]{new PointF(left, top), new PointF(x1_3, top), new PointF(x5_12, y1_3), new PointF(left, y1_3)});
        shapes46.add(new PointF[]{new PointF(x1_3, top), new PointF(right, top), new PointF(right, y1_3), new PointF(x5_12, y1_3)});
        shapes46.add(new PointF[]{new PointF(left, y1_3), new PointF(right, y1_3), new PointF(right, y2_3), new PointF(left, y2_3)});
        shapes46.add(new PointF[]{new PointF(left, y2_3), new PointF(x7_12, y2_3), new PointF(x2_3, bottom),
                new PointF(left, bottom)});
        shapes46.add(new PointF[]{new PointF(x7_12, y2_3), new PointF(right, y2_3), new PointF(right, bottom), new PointF(x2_3, bottom)});
        regions.add(new Region(shapes46));
        List shapes47 = new ArrayList<>();
        // Layout 47 has full-width top and bottom thirds and splits the middle band into three
        // equal cells, which are the last three polygons.
        shapes47.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, y1_3), new PointF(left, y1_3)});
        shapes47.add(new PointF[]{new PointF(left, y2_3), new PointF(right, y2_3), new PointF(right, bottom), new PointF(left, bottom)});
        shapes47.add(new PointF[]{new PointF(left, y1_3), new PointF(x1_3, y1_3), new PointF(x1_3, y2_3), new PointF(left, y2_3)});
        shapes47.add(new PointF[]{new PointF(x1_3, y1_3), new PointF(x2_3, y1_3), new PointF(x2_3, y2_3), new PointF(x1_3, y2_3)});
        shapes47.add(new PointF[]{new PointF(x2_3, y1_3), new PointF(right, y1_3), new PointF(right, y2_3), new PointF(x2_3, y2_3)});
        // After this line regions holds 48 Region objects at positions 0 to 47, in construction
        // order.
        regions.add(new Region(shapes47));
    }
}
