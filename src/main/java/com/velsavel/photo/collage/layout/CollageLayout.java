/*
 * Builds a fixed set of collage layouts for a canvas of a given pixel size. Each layout is a
 * Region made of six polygons that together tile the rectangle from (0, 0) to (width, height). The
 * constructor is the only code. It fills the inherited regions list in order: for each layout it
 * starts a fresh cells list, scales fractional corner positions by width and height, and wraps the
 * finished list in a Region. A layout's index in regions follows the order of the blocks below, so
 * inserting, removing or moving a block shifts the index of every later layout.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes regions, a field that comes from LayoutBase. Every coordinate stored through it
 * is an absolute pixel value, not a fraction of the canvas.
 */
public final class CollageLayout extends LayoutBase {
    /**
     * Holds 6, which equals the number of polygons in every Region the constructor builds. It is
     * public, static and not final, so any code can change it, and the constructor never reads it.
     */
    public static int layoutCount = 6;

    /**
     * Each fraction of the canvas becomes pixels here by one multiplication with width or height,
     * so a canvas of another size needs a new instance. A zero width or height collapses that
     * coordinate of every point to 0, which leaves degenerate polygons rather than an error.
     */
    public CollageLayout(int width, int height) {
        // Assigned before anything is added, so regions ends up holding exactly the fifteen
        // layouts built below, in this order.
        this.regions = new ArrayList();
        // Reassigned to a new list after each Region is built instead of being cleared, so no two
        // Regions receive the same list object.
        List<PointF[]> cells = new ArrayList();
        // Converted once so every product below uses float arithmetic. Widths or heights above
        // 16,777,216 no longer convert exactly.
        float w = (float) width;
        float h = (float) height;
        // First layout: a cell at x 0..w/3, y 0..2h/3, with a cell below it down to h. The band
        // from 2h/3 to h is split into three equal widths, and the area right of w/3 above that
        // band is split into two rows at h/3. For a 900 by 1200 canvas, this first cell's corners
        // come out at about (0, 800), (300, 800), (300, 0) and (0, 0).
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        // The cast hands the list over as a raw List, so the PointF[] element type is not checked
        // at compile time where Region receives it.
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Second layout: the band from 2h/3 to h is split at 2w/3, the middle band at w/2, and the
        // band from 0 to h/3 at w/3. The last array starts at (w, 0), and starting corners and
        // winding differ between arrays, so corner order can't be inferred from the index.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Third layout differs from the second only in the band from 2h/3 to h, which is split at
        // w/3 instead of 2w/3. Its last cell also starts at (w, h/3) rather than (w, 0).
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Fourth layout repeats the third except that the middle band is split at w/3 instead of
        // w/2. The third cell writes w * 0.33333334f with its factors swapped, which yields the
        // same float product.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.33333334f, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Fifth layout is a plain grid of two equal columns and three equal rows.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 1.0f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.33333334f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Sixth layout: three rows of height h/3 whose dividers alternate, at 2w/3 in the two
        // outer rows and at w/3 in the middle row.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.33333334f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.33333334f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Seventh layout: the right half from y 0 to 2h/3 is one cell, and the left half from h/3
        // to h is another. Each of the two leftover corners holds two cells of width w/4.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(0.25f * w, h * 0.33333334f), new PointF(0.25f * w, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        cells.add(new PointF[]{new PointF(0.25f * w, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.0f), new PointF(0.25f * w, h * 0.0f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.5f, h * 0.0f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.5f, h * 0.33333334f), new PointF(w * 0.5f, h * 1.0f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.75f, h * 1.0f), new PointF(w * 0.75f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.75f, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 0.75f, h * 0.6666667f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Eighth layout: a column from x 0 to w/3 of three equal cells. To its right, two cells
        // run from y 0 to 5h/12 above one wide cell filling 5h/12 to h. With h = 1200 that
        // dividing line falls at about 500 pixels.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.33333334f * w, h * 0.33333334f), new PointF(w * 0.0f, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(0.33333334f * w, h * 1.0f), new PointF(0.33333334f * w, h * 0.6666667f), new PointF(w * 0.0f, h * 0.6666667f)});
        // The 0.41666666 factor appears only in the three cells right of w/3, so a change to it
        // must be made in all three to keep their shared edge closed.
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.41666666f), new PointF(0.33333334f * w, h * 0.41666666f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.41666666f), new PointF(0.6666667f * w, h * 0.41666666f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.41666666f), new PointF(0.33333334f * w, h * 0.41666666f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Ninth layout is a grid of three equal columns and two equal rows, split at h/2.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.5f), new PointF(0.33333334f * w, h * 0.5f), new PointF(0.33333334f * w, h * 1.0f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.5f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.5f), new PointF(0.33333334f * w, h * 0.5f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, h * 0.5f), new PointF(0.33333334f * w, h * 0.5f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(0.6666667f * w, h * 0.5f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(0.6666667f * w, h * 1.0f), new PointF(0.6666667f * w, h * 0.5f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Tenth layout: a row of three cells across y 0..h/3, and below it two stacked cells in
        // the column from 2w/3 to w, split at 2h/3. The last cell covers x 0..2w/3 and y h/3..h.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.33333334f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.33333334f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.33333334f), new PointF(0.33333334f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.33333334f), new PointF(0.6666667f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.33333334f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.33333334f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.33333334f), new PointF(0.6666667f * w, h * 0.33333334f), new PointF(0.6666667f * w, h * 1.0f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Eleventh layout: the column from 2w/3 to w has a cell from y 0 to h/4 above a tall cell
        // reaching h. To its left are four strips, each h/4 tall.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(0.6666667f * w, h * 0.0f), new PointF(0.6666667f * w, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(0.6666667f * w, h * 0.25f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.25f), new PointF(0.6666667f * w, h * 1.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(w * 1.0f, h * 0.25f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.25f), new PointF(0.6666667f * w, h * 0.25f), new PointF(0.6666667f * w, h * 0.5f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.0f, h * 0.5f), new PointF(0.6666667f * w, h * 0.5f), new PointF(0.6666667f * w, h * 0.75f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.75f), new PointF(0.6666667f * w, h * 0.75f), new PointF(0.6666667f * w, h * 1.0f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Twelfth layout: full-width strips from y 0 to h/4 and from 3h/4 to h enclose a 2 by 2
        // grid of cells, each w/2 wide and h/4 tall. The cells are not listed in position order;
        // the bottom strip comes third.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.25f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 0.5f, h * 0.5f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.75f), new PointF(w * 1.0f, h * 0.75f), new PointF(w * 1.0f, h * 1.0f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.75f), new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.75f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 0.5f), new PointF(w * 0.5f, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.5f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 0.75f), new PointF(w * 0.5f, h * 0.5f), new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 0.75f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Thirteenth layout: a full-width strip from y 0 to h/4, then three cells w/3 wide down to
        // 2h/3, then two halves from 2h/3 to h.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 0.0f, h * 0.25f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.0f, h * 0.25f), new PointF(0.33333334f * w, h * 0.25f), new PointF(0.33333334f * w, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.25f), new PointF(0.33333334f * w, h * 0.25f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.6666667f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 0.5f, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.6666667f), new PointF(0.6666667f * w, h * 0.25f), new PointF(w * 1.0f, h * 0.25f), new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{new PointF(w * 0.5f, h * 1.0f), new PointF(w * 0.5f, h * 0.6666667f), new PointF(w * 1.0f, h * 0.6666667f), new PointF(w * 1.0f, h * 1.0f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Fourteenth layout cuts along the lines where x/w + y/h equals 0.5, 1 and 1.5. This
        // leaves a triangle at the (0, 0) corner and another at the (w, h) corner, so the arrays
        // in this layout have three or four points. In pixels these lines run at 45 degrees only
        // when w equals h.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.5f * w, h * 0.0f)});
        // The band between the 0.5 and 1 lines is split by a segment from (w/3, h/6) to (7w/12,
        // 5h/12). Both ends lie on those lines, since 1/3 + 1/6 = 0.5 and 7/12 + 5/12 = 1.
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5f), new PointF(0.33333334f * w, h * 0.16666667f), new PointF(0.5833333f * w, h * 0.41666666f), new PointF(w * 0.0f, h * 1.0f)});
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.16666667f), new PointF(0.5f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(0.5833333f * w, h * 0.41666666f)});
        // The band between the 1 and 1.5 lines is cut from (5w/12, 7h/12) to (2w/3, 5h/6). This is
        // the previous cut turned half a turn about the centre: 1 − 1/3 = 2/3 and 1 − 1/6 = 5/6.
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5f), new PointF(0.6666667f * w, h * 0.8333333f), new PointF(0.41666666f * w, h * 0.5833333f)});
        cells.add(new PointF[]{new PointF(0.6666667f * w, h * 0.8333333f), new PointF(0.5f * w, h * 1.0f), new PointF(w * 0.0f, h * 1.0f), new PointF(0.41666666f * w, h * 0.5833333f)});
        // The corner triangle at (w, h) mirrors the one at (0, 0) through the centre. Its
        // hypotenuse runs from (w, h/2) to (w/2, h), on the 1.5 line.
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.5f), new PointF(w * 1.0f, h * 1.0f), new PointF(0.5f * w, h * 1.0f)});
        this.regions.add(new Region((List) cells));
        cells = new ArrayList();
        // Fifteenth layout puts a five-sided cell near the middle, surrounded by five cells that
        // reach the edges; the arrays have four or five points. Every x of the inner pentagon has
        // a partner mirrored about w/2; for example 0.7797619 and 0.22023809 sum to about 1. Each
        // shared corner is written with the same factors in every cell that uses it, so
        // neighbouring edges meet exactly.
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.5833333f), new PointF(0.7797619f * w, h * 0.5909864f), new PointF(0.67261904f * w, h * 0.26190478f)});
        // The two cells along y = h meet at x = w/2, on the edge from (w/2, h) up to about (w/2,
        // 0.794h), which is the pentagon's corner furthest from y = 0.
        cells.add(new PointF[]{new PointF(w * 1.0f, h * 0.5833333f), new PointF(w * 1.0f, h * 1.0f), new PointF(0.5f * w, h * 1.0f), new PointF(0.5f * w, h * 0.7942177f), new PointF(0.7797619f * w, h * 0.5909864f)});
        cells.add(new PointF[]{new PointF(0.5f * w, h * 1.0f), new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.5833333f), new PointF(0.22023809f * w, h * 0.5909864f), new PointF(0.5f * w, h * 0.7942177f)});
        cells.add(new PointF[]{new PointF(w * 0.0f, h * 0.5833333f), new PointF(w * 0.0f, h * 0.0f), new PointF(0.33333334f * w, h * 0.0f), new PointF(0.32738096f * w, h * 0.26190478f), new PointF(0.22023809f * w, h * 0.5909864f)});
        // This cell runs along y = 0 from w/3 to w. The left-edge cell owns x 0..w/3 of that edge,
        // and the right-edge cell touches it only at the corner (w, 0).
        cells.add(new PointF[]{new PointF(0.33333334f * w, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 0.67261904f, h * 0.26190478f), new PointF(0.32738096f * w, h * 0.26190478f)});
        // The central pentagon comes last and reuses the five inner corners already used by its
        // neighbours. For a 900 by 1200 canvas its two corners nearest y = 0 fall at about (295,
        // 314) and (605, 314).
        cells.add(new PointF[]{new PointF(0.32738096f * w, h * 0.26190478f), new PointF(0.67261904f * w, h * 0.26190478f), new PointF(0.7797619f * w, h * 0.5909864f), new PointF(0.5f * w, h * 0.7942177f), new PointF(0.22023809f * w, h * 0.5909864f)});
        // Adds the fifteenth and last Region. Once the constructor returns, regions holds fifteen
        // layouts of six cells each, in the order built above.
        this.regions.add(new Region((List) cells));
    }
}
