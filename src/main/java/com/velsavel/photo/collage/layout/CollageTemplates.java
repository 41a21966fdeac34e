/*
 * Fills the inherited regions list with an ordered catalogue of 83 collage templates. Each
 * template has exactly three polygons, and every corner is a fraction of one output width and
 * height. The constructor works out a small set of shared coordinates once. For each template it
 * then builds a new pieces list from those values, wraps it in a Region, and for some templates
 * attaches MaskItem entries and calls setOverlayIndex before appending it. A template is known
 * only by its position in regions, so the order of the blocks fixes which index means which
 * layout.
 */
package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed set of collage templates for one output size. Each template is a Region
 * built from a list of polygons. A polygon is a PointF array of three, four or six corners, and
 * some templates also carry masks and an overlay piece.
 */
public final class CollageTemplates extends LayoutBase {
    /**
     * Every template built in this constructor holds exactly three pieces, which matches this
     * value, so a template with more or fewer pieces would disagree with it. The field is public,
     * static and not final, so an assignment anywhere changes it for every instance at once.
     */
    public static int SPLIT_COUNT = 3;

    /**
     * Width and height are widened to float, and every corner is a fixed fraction of them, so the
     * layouts scale with the size without changing shape. For a 900 by 1200 size the column lines
     * fall at x 300 and 600, the middle row at y 600, and the inset box spans (180, 240) to (720,
     * 960). No size is checked: a zero width collapses every polygon onto x 0, and negative values
     * mirror the corners.
     */
    public CollageTemplates(int width, int height) {
        // A new list replaces whatever regions held, and templates are appended in source order.
        // Index 0 is the three-column layout and index 82 is the last vertical-halves template,
        // masked by mask_for_collage_20. Inserting or removing a block shifts the index of every
        // template after it.
        this.regions = new ArrayList<>();

        // Every template is a list of polygons whose corners are scaled to the given size.
        float w = width;
        float h = height;
        // 0.33333334F is the float closest to one third, and with width 900 the product rounds to
        // 300. Neighbouring pieces reuse this one variable, so their shared edge has exactly the
        // same x on both sides.
        float oneThirdX = w * 0.33333334F;
        // bottom is the full height and top is zero, so y runs from the corner named top to the
        // one named bottom: 0 to 1200 at height 1200.
        float bottom = h * 1.0F;
        float top = h * 0.0F;
        // Two thirds across, which is 600 at width 900, so the columns split by oneThirdX and
        // twoThirdsX are each 300 wide.
        float twoThirdsX = w * 0.6666667F;
        // left evaluates to zero and right to the full width, giving 0 and 900 at width 900.
        float left = 0.0F * w;
        float right = w * 1.0F;
        // midY is the split line used by most of the half-and-half templates, 600 at height 1200.
        float midY = h * 0.5F;
        // The four inset values keep a 20 percent margin on each side, so the box covers the
        // central 60 percent in each direction: x 180 to 720 and y 240 to 960 at 900 by 1200. It
        // lies over both halves of any split, and every template that uses it passes its index to
        // setOverlayIndex.
        float insetLeft = w * 0.2F;
        float insetTop = h * 0.2F;
        float insetBottom = h * 0.8F;
        float insetRight = w * 0.8F;

        // pieces and layout are scratch variables that every block reuses. Each block assigns a
        // fresh ArrayList before adding corners, so no two Regions are handed the same list
        // object.
        List pieces;
        Region layout;

        // Index 0: three full-height columns. Piece 0 is the middle column (x 300 to 600 at width
        // 900), piece 1 the left and piece 2 the right, so the piece indices do not follow
        // left-to-right order.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, bottom)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(oneThirdX, bottom), new PointF(oneThirdX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(twoThirdsX, top)});
        // No mask or overlay index is set, because the three columns tile the canvas without
        // overlapping.
        regions.add(new Region(pieces));

        // Index 1: top and bottom halves split at midY, plus the 20 percent inset rectangle as
        // piece 2. The inset straddles the split, covering y 240 to 960 at height 1200, so it
        // overlaps both halves.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        // The number passed to MaskItem lies within the indices of the three-entry pieces list;
        // here it is 2, the inset rectangle, and the circle drawable goes with it.
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_circle));
        // Overlay index 2 again points at the inset rectangle, the only piece here that overlaps
        // others; the two halves alone tile the canvas.
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 2 has the same geometry as index 1, with mask_for_collage_1 instead of the circle.
        // Through index 21 every block repeats this geometry and only the drawable changes, with
        // drawable number n landing at index n + 1. A change to the shared layout must therefore
        // be made in each block.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_1));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 3: mask_for_collage_2 on the inset piece; the halves and overlay index are
        // unchanged from index 1.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_2));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 4: mask_for_collage_3. The drawable is the only difference from index 3.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_3));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 5: mask_for_collage_4 on piece 2, the inset rectangle.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_4));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 6: mask_for_collage_5 on piece 2, with overlay index 2 as before.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_5));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 7: mask_for_collage_6; the top and bottom halves stay unmasked.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_6));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 8: mask_for_collage_7 on the inset spanning x 180 to 720 at width 900.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_7));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 9: mask_for_collage_8 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_8));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 10: mask_for_collage_9 on piece 2, with the same corner arrays as index 1.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_9));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 11: mask_for_collage_10; drawable number 10 sits at index 11, one above its
        // number.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_10));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 12: mask_for_collage_11 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_11));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 13: mask_for_collage_12 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_12));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 14: mask_for_collage_13, with overlay index 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_13));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 15: mask_for_collage_14 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_14));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 16: mask_for_collage_15 on piece 2; the halves still meet at midY.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_15));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 17: mask_for_collage_16 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_16));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 18: mask_for_collage_17 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_17));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 19: mask_for_collage_18 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_18));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 20: mask_for_collage_19 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_19));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 21: mask_for_collage_20, the last of this horizontal-halves run.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_20));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 22: pieces 0 and 1 stack as the top and bottom halves of the left 58 percent.
        // Piece 2 is a band from 42 percent across to the right edge, and from one quarter to
        // three quarters of the height. At 900 by 1200 the left pair ends at x 522 and the band
        // starts at x 378, so they overlap in a strip 144 wide between y 300 and 900.
        pieces = new ArrayList<>();
        float wideSplitX = 0.58F * w;
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(wideSplitX, midY), new PointF(wideSplitX, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(wideSplitX, bottom), new PointF(wideSplitX, midY)});
        float narrowSplitX = 0.42F * w;
        // quarterY and threeQuarterY are declared inside this block but stay in scope to the end
        // of the constructor. Indices 23, 30, 33 and 39 reuse them, so these declarations must
        // stay above those blocks.
        float quarterY = 0.25F * h;
        float threeQuarterY = h * 0.75F;
        pieces.add(new PointF[]{new PointF(narrowSplitX, quarterY), new PointF(narrowSplitX, threeQuarterY), new PointF(right, threeQuarterY), new PointF(right, quarterY)});
        layout = new Region(pieces);
        // A MaskItem is added for each of the three piece indices, so every piece gets the hexagon
        // drawable. Unlike the inset templates, no overlay index is set, even though piece 2
        // overlaps the left pair.
        layout.masks.add(new MaskItem(0, R.drawable.pcpe_mask_hexagon));
        layout.masks.add(new MaskItem(1, R.drawable.pcpe_mask_hexagon));
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_hexagon));
        regions.add(layout);

        // Index 23: left and right halves split at midX, plus a diamond as piece 2.
        pieces = new ArrayList<>();
        // midX is declared here and used by almost every later template, so it must stay above
        // them; it is 450 at width 900.
        float midX = w * 0.5F;
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top)});
        // The diamond's corners are the edge midpoints of a box running from one quarter to three
        // quarters in each direction. At 900 by 1200 they are (225, 600), (450, 900), (675, 600)
        // and (450, 300), so the diamond crosses the vertical split and overlaps both halves.
        pieces.add(new PointF[]{new PointF(w * 0.25F, midY), new PointF(midX, threeQuarterY), new PointF(w * 0.75F, midY), new PointF(midX, quarterY)});
        layout = new Region(pieces);
        // The diamond is marked as overlay with no MaskItem attached, so its shape comes from its
        // four corners alone.
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 24 has the same geometry as index 1, with the heart drawable as the mask on the
        // inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_heart));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 25: piece 0 is the full-height right half, and the left half is split at midY into
        // bottom (piece 1) and top (piece 2). The three pieces tile the canvas, so no overlay is
        // set.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(midX, top)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(midX, top), new PointF(midX, midY)});
        regions.add(new Region(pieces));

        // Index 26: vertical halves at midX with the 20 percent inset as piece 2, masked by the
        // hexagon drawable. At width 900 the inset runs from x 180 to 720, across the split at
        // 450.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_hexagon));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 27: piece 0 is the right two thirds (x 300 to 900 at width 900), and the left
        // third is split at midY into bottom and top.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(oneThirdX, top)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(oneThirdX, bottom), new PointF(oneThirdX, midY), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, midY)});
        regions.add(new Region(pieces));

        // Index 28 has the same rectangles and circle mask as index 62 further down. The two
        // differ only in which corner each rectangle starts from, so the same shapes appear at two
        // indices.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_circle));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 29: a full-height right half, with the left half split at two thirds of the height
        // rather than at midY. At height 1200 this gives a lower piece 400 tall and an upper piece
        // 800 tall.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(midX, top)});
        // twoThirdsY is first declared here and reused by indices 36, 40 and 56 below, so it must
        // stay above them; it is 800 at height 1200.
        float twoThirdsY = 0.6666667F * h;
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, twoThirdsY), new PointF(left, twoThirdsY)});
        pieces.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, top), new PointF(midX, top), new PointF(midX, twoThirdsY)});
        regions.add(new Region(pieces));

        // Index 30: horizontal halves with a smaller inset that keeps the 20 percent side margins
        // but uses 25 percent top and bottom margins. At 900 by 1200 it spans x 180 to 720 and y
        // 300 to 900.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(insetLeft, quarterY), new PointF(insetLeft, threeQuarterY), new PointF(insetRight, threeQuarterY), new PointF(insetRight, quarterY)});
        layout = new Region(pieces);
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 31: the right third column (x 600 to 900 at width 900) is piece 0, and the left
        // two thirds are split at midY.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, top), new PointF(twoThirdsX, top)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, midY), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, midY)});
        regions.add(new Region(pieces));

        // Index 32 mirrors index 25: the full-height half is on the left as piece 0, and the right
        // half is split at midY into top (piece 1) and bottom (piece 2).
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(midX, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, midY)});
        regions.add(new Region(pieces));

        // Index 33: vertical halves with the reduced inset from index 30, again set as overlay
        // with no mask.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(insetLeft, quarterY), new PointF(insetLeft, threeQuarterY), new PointF(insetRight, threeQuarterY), new PointF(insetRight, quarterY)});
        layout = new Region(pieces);
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 34: the left third column (x 0 to 300 at width 900) is piece 0, and the right two
        // thirds are split at midY into top and bottom.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(oneThirdX, bottom), new PointF(oneThirdX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(oneThirdX, top), new PointF(oneThirdX, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(oneThirdX, midY), new PointF(oneThirdX, bottom), new PointF(right, bottom), new PointF(right, midY)});
        regions.add(new Region(pieces));

        // Index 35: the left two thirds (x 0 to 600) are piece 0, and the right third is split at
        // midY.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(twoThirdsX, midY), new PointF(right, midY), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(twoThirdsX, midY), new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, midY)});
        regions.add(new Region(pieces));

        // Index 36: three equal rows; piece 0 is the top row, piece 1 the middle and piece 2 the
        // bottom.
        pieces = new ArrayList<>();
        // oneThirdY is declared here and reused by indices 37, 42 and 56. It is 400 at height
        // 1200, so the rows of index 36 split at 400 and 800.
        float oneThirdY = 0.33333334F * h;
        pieces.add(new PointF[]{new PointF(left, oneThirdY), new PointF(right, oneThirdY), new PointF(right, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(right, twoThirdsY), new PointF(right, bottom)});
        regions.add(new Region(pieces));

        // Index 37: a top row one third high spans the full width, and the lower two thirds are
        // split at midX into left and right.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, oneThirdY), new PointF(right, oneThirdY), new PointF(right, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, oneThirdY), new PointF(left, oneThirdY)});
        pieces.add(new PointF[]{new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, oneThirdY), new PointF(midX, oneThirdY)});
        regions.add(new Region(pieces));

        // Index 38: the bottom half spans the width as piece 0, and the top half is split at midX
        // into left (piece 1) and right (piece 2).
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, midY), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(midX, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, midY), new PointF(midX, midY)});
        regions.add(new Region(pieces));

        // Index 39: rows of one quarter, one half and one quarter of the height, which is 300, 600
        // and 300 at height 1200.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, quarterY), new PointF(right, quarterY), new PointF(right, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(left, threeQuarterY), new PointF(left, quarterY), new PointF(right, quarterY), new PointF(right, threeQuarterY)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, threeQuarterY), new PointF(right, threeQuarterY), new PointF(right, bottom)});
        regions.add(new Region(pieces));

        // Index 40: the bottom third row (y 800 to 1200) is piece 0, with the top two thirds split
        // at midX.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(left, twoThirdsY)});
        pieces.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, top), new PointF(midX, top), new PointF(midX, twoThirdsY)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, twoThirdsY), new PointF(midX, twoThirdsY)});
        regions.add(new Region(pieces));

        // Index 41: the bottom two thirds (y 400 to 1200) are piece 0, with the top third split at
        // midX.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(right, bottom), new PointF(right, oneThirdY), new PointF(left, oneThirdY)});
        pieces.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(midX, top), new PointF(midX, oneThirdY)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, oneThirdY), new PointF(midX, oneThirdY)});
        regions.add(new Region(pieces));

        // Index 42: the diagonal from the top-right to the bottom-left corner passes through the
        // centre, (450, 600) at 900 by 1200. The half above it is cut at the centre into a top
        // wedge (piece 0) and a left wedge (piece 1), and piece 2 is the whole lower-right half.
        // From here to index 61 the pieces are triangles or slanted polygons that share corner
        // variables exactly.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, midY), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 43 mirrors index 42 about the diagonal from top-left to bottom-right. The
        // upper-right half is cut into top and right wedges, and piece 2 is the lower-left half.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 44: bottom and right wedges meet at the centre, and piece 2 is the upper-left half
        // above the top-right to bottom-left diagonal.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, bottom), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, top), new PointF(right, bottom)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(right, top)});
        regions.add(new Region(pieces));

        // Index 45: piece 0 is the upper-right half above the top-left to bottom-right diagonal,
        // and the lower-left half is split at the centre into left and bottom wedges.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, bottom)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 46: a vertical cut from the top middle to the centre, plus cuts from the centre to
        // both bottom corners, give a four-corner piece on each side and a bottom wedge. At 900 by
        // 1200, piece 0 is (0, 0), (450, 0), (450, 600), (0, 1200).
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(midX, midY), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, bottom), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, midY)});
        regions.add(new Region(pieces));

        // Index 47: a top wedge from the two top corners to the centre. A vertical cut from the
        // centre to the bottom middle splits the rest into right (piece 1) and left (piece 2)
        // quadrilaterals.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, midY), new PointF(midX, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 48: cuts from the centre to the left middle, the top-right corner and the
        // bottom-right corner give a top quadrilateral, a right wedge and a bottom quadrilateral.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(midX, midY), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, top), new PointF(right, bottom)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(midX, midY), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 49 mirrors index 48 left to right: a left wedge reaches the centre, and a cut from
        // the centre to the right middle separates the top and bottom quadrilaterals.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, midY), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, midY), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, midY), new PointF(right, midY), new PointF(right, bottom)});
        regions.add(new Region(pieces));

        // Index 50: cuts from the centre to the top middle, the right middle and the bottom-left
        // corner; piece 2 is the plain top-right quadrant.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(midX, midY), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, midY), new PointF(right, bottom), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, midY), new PointF(midX, midY)});
        regions.add(new Region(pieces));

        // Index 51: piece 0 is the top-left quadrant, and a cut from the centre to the
        // bottom-right corner separates a right quadrilateral from a bottom one.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(midX, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(midX, midY), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 52: piece 0 is the bottom-left quadrant, and a cut from the centre to the
        // top-right corner separates the upper quadrilateral from the right one.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, midY), new PointF(midX, midY), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(left, top), new PointF(right, top), new PointF(midX, midY)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        regions.add(new Region(pieces));

        // Index 53: piece 0 is the bottom-right quadrant, and a cut from the centre to the
        // top-left corner separates the upper piece from the left one.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(right, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(right, midY), new PointF(midX, midY), new PointF(left, top), new PointF(right, top)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, midY), new PointF(midX, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 54: a downward-pointing triangle runs from both top corners to the bottom middle,
        // (450, 1200) at 900 by 1200, with a right-angled triangle filling each side.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 55 flips index 54: an upward triangle runs from both bottom corners to the top
        // middle, with the side triangles above it.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, top), new PointF(right, bottom)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 56: a slanted edge runs from (0, 800) to (900, 400) at 900 by 1200. Halfway across
        // it has dropped from two thirds to one half of the height, so it passes through the
        // centre (450, 600). A second cut from the centre to (600, 1200) splits the area below
        // into pieces 1 and 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, oneThirdY), new PointF(left, twoThirdsY)});
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(midX, midY), new PointF(twoThirdsX, bottom)});
        pieces.add(new PointF[]{new PointF(midX, midY), new PointF(right, oneThirdY), new PointF(right, bottom), new PointF(twoThirdsX, bottom)});
        regions.add(new Region(pieces));

        // Index 57: two parallel cuts, one from the left middle to the top-right corner and one
        // from the right middle to the bottom-left corner, give a top-left triangle, a
        // parallelogram and a bottom-right triangle.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(right, top), new PointF(right, midY), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(right, midY), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 58 uses the same idea, with parallel cuts from the top-left corner to the right
        // middle and from the left middle to the bottom-right corner.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, midY)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(right, midY), new PointF(right, bottom), new PointF(left, midY)});
        pieces.add(new PointF[]{new PointF(left, midY), new PointF(right, bottom), new PointF(left, bottom)});
        regions.add(new Region(pieces));

        // Index 59 is the vertical counterpart, with parallel cuts from the top middle to the
        // bottom-left corner and from the top-right corner to the bottom middle.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(midX, bottom), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        regions.add(new Region(pieces));

        // Index 60: parallel cuts from the top-left corner to the bottom middle and from the top
        // middle to the bottom-right corner.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, bottom), new PointF(left, bottom)});
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom)});
        regions.add(new Region(pieces));

        // Index 61: two corner triangles are cut off the top-left and the bottom-right, leaving
        // piece 2 as a six-corner polygon. It is the only piece in this class with more than four
        // corners.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, top), new PointF(midX, top), new PointF(left, midY)});
        // About seven twelfths of the height, roughly 700 at height 1200. At 900 by 1200 the
        // lower-right triangle is therefore 450 wide and 500 tall, while the upper-left one is 450
        // by 600.
        float sevenTwelfthsY = h * 0.5833333F;
        pieces.add(new PointF[]{new PointF(right, sevenTwelfthsY), new PointF(right, bottom), new PointF(midX, bottom)});
        // The six corners go round everything the two triangles leave. The path runs along the top
        // edge from the middle, down the right side to y 700, diagonally to the bottom middle,
        // along the bottom to the left edge, up to y 600 and back diagonally. Its two slanted
        // edges coincide with the long sides of pieces 0 and 1.
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, sevenTwelfthsY), new PointF(midX, bottom),
                new PointF(left, bottom), new PointF(left, midY)});
        regions.add(new Region(pieces));

        // Index 62: left and right halves split at midX, plus the 20 percent inset as piece 2 with
        // the circle mask. Through index 82 these blocks mirror indices 1 to 21 with vertical
        // halves instead of horizontal ones, so drawable mask_for_collage_n lands at index 62 + n.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        // Piece index 2 is again the inset, which crosses the split at x 450 (width 900) and
        // overlaps both halves.
        layout.masks.add(new MaskItem(2, R.drawable.pcpe_mask_circle));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 63, the vertical-halves twin of index 2: mask_for_collage_1 on the inset.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_1));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 64: mask_for_collage_2, with the same halves and inset as index 62.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_2));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 65: mask_for_collage_3 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_3));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 66: mask_for_collage_4 on piece 2, with overlay index 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_4));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 67: mask_for_collage_5; the left and right halves stay unmasked.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_5));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 68: mask_for_collage_6 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_6));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 69: mask_for_collage_7 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_7));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 70: mask_for_collage_8, twin of index 9.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_8));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 71: mask_for_collage_9 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_9));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 72: mask_for_collage_10; drawable number 10 sits at 62 + 10.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_10));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 73: mask_for_collage_11 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_11));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 74: mask_for_collage_12 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_12));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 75: mask_for_collage_13, twin of index 14.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_13));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 76: mask_for_collage_14 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_14));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 77: mask_for_collage_15 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_15));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 78: mask_for_collage_16 on the inset piece.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_16));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 79: mask_for_collage_17, twin of index 18.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_17));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 80: mask_for_collage_18 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_18));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 81: mask_for_collage_19 on piece 2.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_19));
        layout.setOverlayIndex(2);
        regions.add(layout);

        // Index 82, the last template: mask_for_collage_20 on the inset, twin of index 21.
        pieces = new ArrayList<>();
        pieces.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, top), new PointF(left, top)});
        pieces.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, bottom), new PointF(midX, bottom)});
        pieces.add(new PointF[]{new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)});
        layout = new Region(pieces);
        layout.masks.add(new MaskItem(2, R.drawable.mask_for_collage_20));
        layout.setOverlayIndex(2);
        regions.add(layout);
    }
}
