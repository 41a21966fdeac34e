/*
 * Turns a canvas size into ready-made collage templates, all computed once inside the constructor
 * and stored in the inherited regions list. Each template is a list of PointF polygons in pixels,
 * and each polygon is one photo cell, usually four points. Neighbouring cells are built from the
 * very same float locals, so their shared edges meet exactly, with no gap or overlap. The order of
 * the add calls fixes each template's index in regions. Cell order inside a template differs from
 * template to template, so the same cell index means a different position in each.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds eleven fixed collage layouts, each a Region of nine cells; every vertex is a fraction
 * of the canvas size, so layouts scale with width and height but never adapt to the number of
 * photos.
 */
public final class PuzzleLayout extends LayoutBase {
    /**
     * Holds 9 while the constructor adds eleven groups, so this count and the size of regions
     * differ; check every reader before changing either.
     */
    public static int variantCount = 9;

    // Each group is one layout: its cells as polygons in pixel coordinates of a width x height canvas.
    public PuzzleLayout(int width, int height) {
        // regions must be assigned before any add call below; the groups are appended in a
        // fixed order, and that order is their index.
        this.regions = new ArrayList();
        // Each group gets its own fresh list, reassigned after every Region is built, so no two
        // groups share a cell list.
        List linkedList = new ArrayList();
        // The int sizes are widened to float once, and every vertex below is a product of these
        // two. No size is checked, so a zero width makes every x coordinate 0 and every cell
        // collapses to a line.
        float w = width;
        float h = height;
        // Each local holds one fixed fraction of the width or height; on a 1000 x 800 canvas x25
        // is 250 and y25 is 200. Locals are declared where first needed and reused by later
        // templates, so moving a template block can leave a later one using a name not yet
        // declared.
        float x0 = w * 0.0f;
        float y25 = h * 0.25f;
        float y0 = 0.0f * h;
        float x25 = 0.25f * w;
        // Template 0 cuts both axes at one quarter and three quarters. Cells run through the top
        // row, then the left edge, the bottom row, the right edge, and finally the center. The
        // starting vertex and the winding direction change from cell to cell.
        linkedList.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y25)});
        float x75 = w * 0.75f;
        linkedList.add(new PointF[]{new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y0), new PointF(x25, y0)});
        float x100 = w * 1.0f;
        linkedList.add(new PointF[]{new PointF(x75, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x75, y25)});
        float y75 = h * 0.75f;
        linkedList.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y25), new PointF(x25, y25), new PointF(x25, y75)});
        float y100 = h * 1.0f;
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x25, y75), new PointF(x25, y100)});
        linkedList.add(new PointF[]{new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x25, y100)});
        linkedList.add(new PointF[]{new PointF(x75, y75), new PointF(x100, y75), new PointF(x100, y100), new PointF(x75, y100)});
        linkedList.add(new PointF[]{new PointF(x75, y75), new PointF(x75, y25), new PointF(x100, y25), new PointF(x100, y75)});
        // On a 1000 x 800 canvas this center spans 250..750 by 200..600, a 500 x 400 cell with
        // four times the area of each 250 x 200 corner.
        linkedList.add(new PointF[]{new PointF(x75, y75), new PointF(x75, y25), new PointF(x25, y25), new PointF(x25, y75)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 1 keeps template 0's cell order on an even three-by-three grid. x67 and y67 are
        // each computed once and reused by every cell touching that line, so neighbours share
        // exact coordinates. On a 900 wide canvas the columns end at about 300, 600 and 900.
        float y33 = h * 0.33333334f;
        float x33 = w * 0.33333334f;
        linkedList.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        float x67 = w * 0.6666667f;
        linkedList.add(new PointF[]{new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0)});
        linkedList.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33)});
        float y67 = h * 0.6666667f;
        linkedList.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        linkedList.add(new PointF[]{new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y100), new PointF(x33, y100)});
        linkedList.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x67, y100)});
        linkedList.add(new PointF[]{new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67)});
        // The center is again the ninth cell, index 8, as in template 0.
        linkedList.add(new PointF[]{new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33), new PointF(x33, y67)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 2 has three rows a quarter of the height tall, each cut in half at x50, and a
        // bottom row cut into thirds with x33 and x67 carried over from template 1. Cells go left
        // then right, top to bottom.
        float x50 = w * 0.5f;
        linkedList.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25)});
        linkedList.add(new PointF[]{new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25)});
        float y50 = h * 0.5f;
        linkedList.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50)});
        linkedList.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50)});
        linkedList.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75)});
        linkedList.add(new PointF[]{new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75)});
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100)});
        linkedList.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y75), new PointF(x33, y75)});
        linkedList.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 3 is a pinwheel: eight rectangles of unequal size wrap a central half-by-half
        // square. Cuts at 0.375 and 0.625 stagger the joins, so no grid line crosses the whole
        // canvas. The order is the left column top to bottom, bottom-left, the two top cells,
        // bottom-middle, the center, then the right column.
        float y375 = h * 0.375f;
        linkedList.add(new PointF[]{new PointF(x0, y375), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y375)});
        linkedList.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y375), new PointF(x25, y375), new PointF(x25, y75)});
        float x375 = w * 0.375f;
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x375, y75), new PointF(x375, y100)});
        float x625 = w * 0.625f;
        linkedList.add(new PointF[]{new PointF(x25, y25), new PointF(x625, y25), new PointF(x625, y0), new PointF(x25, y0)});
        linkedList.add(new PointF[]{new PointF(x625, y25), new PointF(x100, y25), new PointF(x100, y0), new PointF(x625, y0)});
        linkedList.add(new PointF[]{new PointF(x375, y75), new PointF(x75, y75), new PointF(x75, y100), new PointF(x375, y100)});
        linkedList.add(new PointF[]{new PointF(x25, y75), new PointF(x25, y25), new PointF(x75, y25), new PointF(x75, y75)});
        float y625 = h * 0.625f;
        linkedList.add(new PointF[]{new PointF(x100, y25), new PointF(x75, y25), new PointF(x75, y625), new PointF(x100, y625)});
        linkedList.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y625), new PointF(x75, y625)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 4 opens with a tall left cell running from y33 to the bottom, then two top
        // cells split at x33. A block of two rows and three columns follows, over x25..x100 and
        // cut at quarters of the width. The top split at x33 and the tall cell's edge at x25
        // differ, so those joins are offset.
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y33), new PointF(x25, y33), new PointF(x25, y100)});
        linkedList.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        linkedList.add(new PointF[]{new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x33, y0)});
        linkedList.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y67), new PointF(x25, y67)});
        linkedList.add(new PointF[]{new PointF(x50, y67), new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y67)});
        linkedList.add(new PointF[]{new PointF(x75, y67), new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y67)});
        linkedList.add(new PointF[]{new PointF(x25, y100), new PointF(x50, y100), new PointF(x50, y67), new PointF(x25, y67)});
        linkedList.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y67), new PointF(x50, y67)});
        linkedList.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x75, y67)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 5 has two quarter-height rows of three cells. The lower half then splits into
        // one large cell two thirds wide and a stack of two on the right, each a quarter of the
        // height.
        linkedList.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25)});
        linkedList.add(new PointF[]{new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y25), new PointF(x33, y25)});
        linkedList.add(new PointF[]{new PointF(x67, y25), new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25)});
        linkedList.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50)});
        linkedList.add(new PointF[]{new PointF(x33, y50), new PointF(x67, y50), new PointF(x67, y25), new PointF(x33, y25)});
        linkedList.add(new PointF[]{new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y25), new PointF(x67, y25)});
        // This is the template's largest cell, about two thirds of the width by half the height;
        // on 900 x 1200 it is roughly 600 x 600.
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y100)});
        linkedList.add(new PointF[]{new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y75), new PointF(x100, y75)});
        linkedList.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 6 is a full-height left strip one fifth wide, followed by four fifth-wide
        // columns each split at half height. The upper four cells come first, left to right, then
        // the lower four in the same order.
        float x20 = 0.2f * w;
        linkedList.add(new PointF[]{new PointF(x0, y0), new PointF(x0, y100), new PointF(x20, y100), new PointF(x20, y0)});
        float x40 = 0.4f * w;
        linkedList.add(new PointF[]{new PointF(x40, y0), new PointF(x20, y0), new PointF(x20, y50), new PointF(x40, y50)});
        // x60 uses a constant just below 0.6, so on a 1000 wide canvas this edge lands a hair
        // under 600. Both columns that meet here read the same x60, so they stay flush.
        float x60 = w * 0.59999996f;
        linkedList.add(new PointF[]{new PointF(x60, y0), new PointF(x40, y0), new PointF(x40, y50), new PointF(x60, y50)});
        float x80 = w * 0.8f;
        linkedList.add(new PointF[]{new PointF(x80, y0), new PointF(x60, y0), new PointF(x60, y50), new PointF(x80, y50)});
        linkedList.add(new PointF[]{new PointF(x80, y0), new PointF(x100, y0), new PointF(x100, y50), new PointF(x80, y50)});
        linkedList.add(new PointF[]{new PointF(x20, y100), new PointF(x40, y100), new PointF(x40, y50), new PointF(x20, y50)});
        linkedList.add(new PointF[]{new PointF(x40, y100), new PointF(x60, y100), new PointF(x60, y50), new PointF(x40, y50)});
        linkedList.add(new PointF[]{new PointF(x60, y100), new PointF(x80, y100), new PointF(x80, y50), new PointF(x60, y50)});
        linkedList.add(new PointF[]{new PointF(x80, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x80, y50)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 7 stacks three rows, each a third of the height: four cells (quarters of the
        // width), then two (halves), then three (thirds).
        linkedList.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33)});
        linkedList.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0)});
        linkedList.add(new PointF[]{new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0)});
        linkedList.add(new PointF[]{new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0)});
        linkedList.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67)});
        linkedList.add(new PointF[]{new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33)});
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        linkedList.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67)});
        linkedList.add(new PointF[]{new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 8 shares template 7's top row of four, but its middle row has three cells on
        // the thirds and its bottom row two on the halves.
        linkedList.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y33)});
        linkedList.add(new PointF[]{new PointF(x25, y33), new PointF(x50, y33), new PointF(x50, y0), new PointF(x25, y0)});
        linkedList.add(new PointF[]{new PointF(x50, y33), new PointF(x75, y33), new PointF(x75, y0), new PointF(x50, y0)});
        linkedList.add(new PointF[]{new PointF(x75, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x75, y0)});
        linkedList.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        linkedList.add(new PointF[]{new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, y33), new PointF(x33, y33)});
        linkedList.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33)});
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x50, y67), new PointF(x50, y100)});
        linkedList.add(new PointF[]{new PointF(x50, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x50, y67)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Corner cells around a central octagon
        PointF[] topLeftCell = new PointF[5];
        topLeftCell[0] = new PointF(x0, y0);
        // The outer cuts sit about 27% and 73% along each side (x273, x727, y273, y727). Each is
        // reused by the corner cell and the edge cell that meet there.
        float x273 = 0.27272728f * w;
        topLeftCell[1] = new PointF(x273, y0);
        // The octagon's vertices come from pairs of constants that are close but not mirrored,
        // such as 0.404 here against 0.408 on the opposite side, so the octagon is not exactly
        // symmetric. Every octagon vertex is shared, through the same locals, with the two outer
        // cells that touch it.
        float x404 = w * 0.40413222f;
        float y275 = h * 0.27520663f;
        topLeftCell[2] = new PointF(x404, y275);
        float x274 = w * 0.27355373f;
        float y408 = h * 0.40826446f;
        topLeftCell[3] = new PointF(x274, y408);
        float y273 = h * 0.27272728f;
        topLeftCell[4] = new PointF(x0, y273);
        linkedList.add(topLeftCell);
        float x727 = 0.72727275f * w;
        float x592 = w * 0.59173554f;
        float y274 = h * 0.27355373f;
        // The top edge cell is a quadrilateral between the two outer cuts and the octagon's top
        // side, which runs from x404 to x592.
        linkedList.add(new PointF[]{new PointF(x273, y0), new PointF(x727, y0), new PointF(x592, y274), new PointF(x404, y275)});
        float x725 = w * 0.7247934f;
        float y404 = h * 0.40413222f;
        // This corner cell has five points; its inner corner is the right cell's and the octagon's.
        linkedList.add(new PointF[]{new PointF(x727, y0), new PointF(x100, y0), new PointF(x100, y273), new PointF(x725, y404), new PointF(x592, y274)});
        float y727 = 0.72727275f * h;
        float x726 = w * 0.7264463f;
        float y592 = h * 0.59173554f;
        // The right edge cell is built like the top one, from the outer cuts y273..y727 in to the
        // octagon's right side at x725 and x726.
        linkedList.add(new PointF[]{new PointF(x100, y273), new PointF(x100, y727), new PointF(x726, y592), new PointF(x725, y404)});
        PointF[] bottomRightCell = new PointF[5];
        bottomRightCell[0] = new PointF(x726, y592);
        bottomRightCell[1] = new PointF(x100, y727);
        bottomRightCell[2] = new PointF(x100, y100);
        bottomRightCell[3] = new PointF(x727, y100);
        float x596 = w * 0.59586775f;
        float y725 = h * 0.7247934f;
        bottomRightCell[4] = new PointF(x596, y725);
        linkedList.add(bottomRightCell);
        // The bottom edge cell follows. On a 1000 x 1000 canvas its outer side runs from about 273
        // to 727 along the bottom, and its inner side from about 408 to 596.
        float x408 = 0.40826446f * w;
        float y726 = 0.7264463f * h;
        linkedList.add(new PointF[]{new PointF(x596, y725), new PointF(x727, y100), new PointF(x273, y100), new PointF(x408, y726)});
        PointF[] bottomLeftCell = new PointF[5];
        bottomLeftCell[0] = new PointF(x408, y726);
        bottomLeftCell[1] = new PointF(x273, y100);
        bottomLeftCell[2] = new PointF(x0, y100);
        bottomLeftCell[3] = new PointF(x0, y727);
        float x275 = 0.27520663f * w;
        float y596 = h * 0.59586775f;
        bottomLeftCell[4] = new PointF(x275, y596);
        linkedList.add(bottomLeftCell);
        // The left edge cell closes the ring. Unlike the three five-point corners filled element
        // by element, it needs no local array.
        linkedList.add(new PointF[]{new PointF(x0, y273), new PointF(x274, y408), new PointF(x275, y596), new PointF(x0, y727)});
        // The octagon goes last, so in this template the center is index 8. Its vertices run
        // clockwise on screen, starting from the upper-left point.
        linkedList.add(new PointF[]{new PointF(x274, y408), new PointF(x404, y275), new PointF(x592, y274), new PointF(x725, y404),
                new PointF(x726, y592), new PointF(x596, y725), new PointF(x408, y726), new PointF(x275, y596)});
        this.regions.add(new Region(linkedList));
        linkedList = new ArrayList();
        // Template 10 lists its central square first, at index 0, unlike templates 0, 1 and 9,
        // where the center comes last. Each of the eight outer quadrilaterals joins a corner of
        // the square to a canvas corner along a diagonal. Both the outer sides and the joins
        // between outer cells fall at the half marks.
        linkedList.add(new PointF[]{new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y67), new PointF(x33, y67)});
        // The outer cells run clockwise from the top-left: top-left, top-right, right upper and
        // lower, bottom right and left, then left lower and upper. On a 900 x 900 canvas this
        // first cell is (0,0), (450,0), (450,~300), (~300,~300).
        linkedList.add(new PointF[]{new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y33), new PointF(x33, y33)});
        linkedList.add(new PointF[]{new PointF(x50, y0), new PointF(x100, y0), new PointF(x67, y33), new PointF(x50, y33)});
        linkedList.add(new PointF[]{new PointF(x100, y0), new PointF(x100, y50), new PointF(x67, y50), new PointF(x67, y33)});
        linkedList.add(new PointF[]{new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y100), new PointF(x67, y67)});
        linkedList.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y100), new PointF(x50, y100), new PointF(x50, y67)});
        linkedList.add(new PointF[]{new PointF(x50, y67), new PointF(x50, y100), new PointF(x0, y100), new PointF(x33, y67)});
        linkedList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y50), new PointF(x33, y50), new PointF(x33, y67)});
        linkedList.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y0), new PointF(x33, y33), new PointF(x33, y50)});
        // This last add makes this template index 10.
        this.regions.add(new Region(linkedList));
    }
}
