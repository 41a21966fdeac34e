/*
 * Draws the photos clipped to the polygon pieces of one layout in a set that GridCollageHelper
 * builds for the photo count and the view size, and lets a drag slide a photo inside its piece.
 * setPhotos and onSizeChanged rebuild the set, apply switches to another layout in it, and onDraw
 * paints the pieces in order with the overlay piece last. Each piece scales its photo to cover the
 * piece's bounding box and keeps a drag offset that onDraw clamps on every pass. onTouchEvent
 * picks a piece on press and adds finger movement to that piece's offset, and the offsets are
 * cleared whenever the layout changes.
 */
package com.velsavel.photocollage.auto.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsavel.photo.collage.layout.LayoutBase;
import com.velsavel.photo.collage.layout.MaskItem;
import com.velsavel.photo.collage.layout.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the photos into the pieces of one layout of the set for their number; each photo covers
 * its piece, and a drag moves it within the piece.
 */
public class CollagePanel extends View {

    /** The layout shown, an index into the set. */
    public int currentItem;
    /** The piece last touched, whose photo the tools work on. */
    public int selectedPiece;
    /**
     * The pixel layouts for the current photo count and view size; null until photos and a size
     * both exist, and drawing and touch do nothing until then.
     */
    public LayoutBase layouts;
    /**
     * Pieces may outnumber photos, and getPhoto shares photos out to pieces by index modulo the
     * count.
     */
    private final List<Bitmap> photos = new ArrayList<>();
    /**
     * One offset per piece index, in pixels from the centred position; onDraw clamps each so its
     * photo still covers the piece.
     */
    private final List<PointF> offsets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * With DST_IN, a mask layer keeps the photo beneath it only where the mask drawable is opaque.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The piece being dragged, or -1 when a press hit no piece or the gesture has ended.
     */
    private int dragged = -1;
    /**
     * The previous event's position, so each move adds only the change since the last event.
     */
    private float lastX, lastY;

    public CollagePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the panel; offsets
     * are reset for every piece.
     */
    public void setPhotos(List<Bitmap> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        offsets.clear();
        // No layout has more than 9 pieces.
        for (int i = 0; i < 9; i++) {
            offsets.add(new PointF());
        }
        // Before the first layout pass the width is 0, and onSizeChanged builds the layouts once a
        // size is known.
        if (getWidth() > 0) {
            layouts = GridCollageHelper.createLayouts(photos.size(), getWidth(), getHeight());
        }
        invalidate();
    }

    /** The photo shown in the piece. */
    public Bitmap getPhoto(int piece) {
        // With 3 photos, piece 4 shows photo 4 % 3 = 1.
        return photos.get(piece % photos.size());
    }

    public void setPhoto(int piece, Bitmap photo) {
        // Pieces share photos, so with 3 photos setting piece 4 replaces photo 1, which pieces 1
        // and 4 both show.
        photos.set(piece % photos.size(), photo);
        invalidate();
    }

    /** Moves the photos from one layout of the set to another; they start centred again. */
    public void apply(int from, int to) {
        // Picking the layout already shown keeps the current offsets.
        if (from == to) {
            return;
        }
        currentItem = to;
        // The same piece index names a different shape in the new layout, so old offsets would no
        // longer fit.
        for (PointF offset : offsets) {
            offset.set(0, 0);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The layout set depends on both the photo count and the size, so it is rebuilt on every
        // size change that has photos.
        if (w > 0 && h > 0 && !photos.isEmpty()) {
            layouts = GridCollageHelper.createLayouts(photos.size(), w, h);
        }
    }

    /**
     * Joins the points in order and closes back to the first; at least one point is needed.
     */
    private static Path pathOf(PointF[] points) {
        Path path = new Path();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        return path;
    }

    /** The pieces in drawing order: the overlay piece last, on top. */
    private List<Integer> drawingOrder(Region region) {
        // With 4 shapes and overlayIndex 1 this yields 0, 2, 3, 1; a negative overlayIndex keeps
        // the natural order.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < region.shapes.size(); i++) {
            if (i != region.overlayIndex) {
                order.add(i);
            }
        }
        if (region.overlayIndex >= 0) {
            order.add(region.overlayIndex);
        }
        return order;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layouts == null) {
            return;
        }
        // currentItem must be a valid index into the set's regions.
        Region region = layouts.regions.get(currentItem);
        for (int piece : drawingOrder(region)) {
            Path path = pathOf(region.shapes.get(piece));
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Bitmap photo = getPhoto(piece);
            // The larger ratio makes the photo cover the box: a 400x400 photo in a 200x100 box
            // gets max(0.5, 0.25) = 0.5 and becomes 200x200.
            float scale = Math.max(bounds.width() / photo.getWidth(), bounds.height() / photo.getHeight());
            // The photo may move only as far as it still covers its piece.
            PointF offset = offsets.get(piece);
            // Half the overhang on each side: for that 200x200 photo in a 200x100 box, slackX is 0
            // and slackY is 50, so offset.y stays within -50..50.
            float slackX = (photo.getWidth() * scale - bounds.width()) / 2;
            float slackY = (photo.getHeight() * scale - bounds.height()) / 2;
            // The clamped value is written back, so dragging past an edge does not build up hidden
            // movement.
            offset.set(Math.max(-slackX, Math.min(slackX, offset.x)), Math.max(-slackY, Math.min(slackY, offset.y)));
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Subtracting the slack centres the photo on the box before the offset is added; in
            // the example the top sits at bounds.top - 50 + offset.y.
            matrix.postTranslate(bounds.left - slackX + offset.x, bounds.top - slackY + offset.y);
            // A layer per piece confines the DST_IN mask to this photo, so pieces drawn earlier
            // are not cut away.
            int layer = canvas.saveLayer(bounds, null);
            canvas.clipPath(path);
            canvas.drawBitmap(photo, matrix, paint);
            for (MaskItem mask : region.masks) {
                if (mask.shapeIndex == piece) {
                    Drawable drawable = getContext().getDrawable(mask.maskRes);
                    Rect maskBounds = new Rect();
                    bounds.round(maskBounds);
                    drawable.setBounds(maskBounds);
                    // Restoring this layer composites the mask onto the piece layer with DST_IN,
                    // trimming the photo to the mask's opaque part.
                    int maskLayer = canvas.saveLayer(bounds, maskPaint);
                    drawable.draw(canvas);
                    canvas.restoreToCount(maskLayer);
                }
            }
            // Restoring puts the clipped, masked photo onto the canvas above the pieces drawn
            // before it.
            canvas.restoreToCount(layer);
        }
    }

    /** The topmost piece under the point, or -1. */
    private int pieceAt(float x, float y) {
        // Searches from the end of the drawing order, so where pieces overlap the one drawn on top
        // wins.
        Region region = layouts.regions.get(currentItem);
        List<Integer> order = drawingOrder(region);
        for (int i = order.size() - 1; i >= 0; i--) {
            Path path = pathOf(region.shapes.get(order.get(i)));
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            android.graphics.Region area = new android.graphics.Region();
            // Region.setPath needs a clip region; the bounds are rounded outward so the whole
            // polygon falls inside it.
            area.setPath(path, new android.graphics.Region((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
            // The touch point is truncated to whole pixels for the region test.
            if (area.contains((int) x, (int) y)) {
                return order.get(i);
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layouts == null) {
            // Returning false leaves the gesture to other views while no layouts exist.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside every piece sets dragged to -1 and leaves selectedPiece
                // unchanged.
                dragged = pieceAt(event.getX(), event.getY());
                if (dragged >= 0) {
                    selectedPiece = dragged;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    // Adds only the movement since the previous event; onDraw then clamps the
                    // total.
                    offsets.get(dragged).offset(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                // Lifting the finger, cancelling, and any other action such as a second finger
                // ends the drag.
                dragged = -1;
        }
        // Updated on every event, including the press, so the first move measures from the press
        // point.
        lastX = event.getX();
        lastY = event.getY();
        // Claiming the gesture makes the following move and up events arrive here.
        return true;
    }
}
