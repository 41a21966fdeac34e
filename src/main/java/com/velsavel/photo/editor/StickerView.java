/*
 * Draws one bitmap through a Matrix that holds all of its moves, scales, rotations and flips, and
 * hit-tests touches by mapping the bitmap's corners through that same matrix. Only while it is
 * focusable does it draw its frame and take touches. A touch-down picks delete, flip, resize or
 * drag, and each later move changes the matrix by the step since the previous touch point. The
 * text, colour, font, align and circle fields only carry style back to a caller and play no part
 * in drawing.
 */
package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * An image or text sticker over the picture. The focused sticker shows a frame with four handles:
 * delete at the top left, edit at the top right, flip at the bottom left and resize/rotate at the
 * bottom right; dragging inside it moves it. Text stickers also keep the style they were made
 * with, so the text editor can reopen them.
 */
public class StickerView extends View {

    public boolean editing;
    /** Image stickers take a tint from the palette; text stickers keep their own colour. */
    public boolean colorable;
    /**
     * Maps bitmap pixels to view coordinates; the frame, the handle tests and getContentRect all
     * go through it.
     */
    protected final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch radius of each handle, 12 dp; the drawn circles are half this, so a touch counts a
     * little outside them.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    /**
     * Set by a reset and cleared on the first draw with a real width, because the view's size
     * isn't known before layout.
     */
    private boolean centerPending;
    /**
     * The gesture chosen at touch-down; MOVE reads these, and any other action clears both.
     */
    private boolean resizing, dragging;
    /**
     * The previous touch point; each MOVE measures from here, so every step is incremental.
     */
    private float lastX, lastY;
    private String text = "", color = "#ffffff", font = EditorUtils.defaultFont;
    private int align = 1, circle = 0;

    /**
     * isText only decides colorable; the handle size and frame stroke are fixed in dp.
     */
    public StickerView(Context context, boolean isText) {
        super(context);
        colorable = !isText;
        handleRadius = DisplayUtils.dpToPx(context, 12.0f);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1.5f));
    }

    /** A sticker with reset set starts centred at its natural size; otherwise it keeps its place. */
    public void setBitmap(Bitmap bitmap, boolean reset) {
        this.bitmap = bitmap;
        // A reset also drops any flip, scale and rotation, and the centring waits for onDraw.
        if (reset) {
            matrix.reset();
            centerPending = true;
        }
        invalidate();
    }

    public void setEdit(boolean editing) {
        this.editing = editing;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getCircle() {
        return circle;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public void setTintColor(int tint) {
        // SRC_IN paints the tint over the bitmap's visible pixels and keeps their alpha, so the
        // sticker becomes one flat colour in its own shape.
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** The sticker's bounds in this view's coordinates. */
    public RectF getContentRect() {
        // mapRect returns the axis-aligned box around the mapped rectangle; for a rotated sticker
        // this box is larger, so a drag can start just outside its corners.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float[] corner(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    private boolean isOnCorner(float[] corner, float x, float y) {
        // A touch 10 px across and 5 px down from a corner is about 11.2 px away, a hit when the
        // radius is 12 px or more.
        return Math.hypot(corner[0] - x, corner[1] - y) <= handleRadius;
    }

    /**
     * Each handle is a bitmap corner mapped through the matrix, so it follows flips and rotations;
     * after a flip the delete handle sits at the visual top right.
     */
    public boolean isOnDeleteHandle(float x, float y) {
        return isOnCorner(corner(0, 0), x, y);
    }

    public boolean isOnEditHandle(float x, float y) {
        return isOnCorner(corner(bitmap.getWidth(), 0), x, y);
    }

    public boolean isOnFlipHandle(float x, float y) {
        return isOnCorner(corner(0, bitmap.getHeight()), x, y);
    }

    public boolean isOnResizeHandle(float x, float y) {
        return isOnCorner(corner(bitmap.getWidth(), bitmap.getHeight()), x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (centerPending && getWidth() > 0) {
            // A 400 by 200 bitmap in a 1080 by 1080 view is moved by 340 and 440, which centres
            // it.
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            centerPending = false;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (isFocusable()) {
            // The four corners in order: top left, top right, bottom right, bottom left.
            float[] c = new float[]{0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
            matrix.mapPoints(c);
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last side back to the first corner: i = 6 joins (c[6],
                // c[7]) to (c[0], c[1]).
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
                canvas.drawCircle(c[i], c[i + 1], handleRadius / 2, framePaint);
            }
        }
    }

    /** Only the focused sticker takes touches; the others let them through to the stickers below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch on to whatever lies beneath.
        if (!isFocusable() || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested before flip and flip before resize, so on a tiny sticker whose
                // handles overlap, delete wins.
                if (isOnDeleteHandle(x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (isOnFlipHandle(x, y)) {
                    // preScale mirrors about the bitmap's own centre before the existing
                    // transform, so the sticker flips along its own axis and stays in place.
                    matrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    invalidate();
                    return true;
                }
                // Resize takes precedence over drag.
                resizing = isOnResizeHandle(x, y);
                dragging = !resizing && getContentRect().contains(x, y);
                lastX = x;
                lastY = y;
                // A down that hits nothing returns false, and the view then gets none of the rest
                // of that gesture.
                return resizing || dragging;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The centre is mapped again on every move, so it follows the current
                    // placement.
                    float[] center = corner(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    // Distances of 100 before and 150 now give a scale of 1.5; Math.max keeps a
                    // touch right on the centre from dividing by zero.
                    float scale = (float) (after / Math.max(before, 1));
                    // A jump of 360 degrees as the finger crosses to the left of the centre
                    // changes nothing, since a full turn leaves the matrix as it was.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0])
                            - Math.atan2(lastY - center[1], lastX - center[0]));
                    // post operations act in view space around the mapped centre, so the centre
                    // stays put while the sticker scales and turns.
                    matrix.postScale(scale, scale, center[0], center[1]);
                    matrix.postRotate(degrees, center[0], center[1]);
                } else if (dragging) {
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // UP, CANCEL and any other action, such as a second finger, end the gesture.
                resizing = dragging = false;
                return true;
        }
    }
}
