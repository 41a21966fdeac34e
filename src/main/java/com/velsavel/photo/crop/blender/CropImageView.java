package com.velsavel.photo.crop.blender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture with a crop rectangle over it: a drag inside the rectangle moves it, a drag from its
 * bottom right corner resizes it, keeping its aspect ratio when that is fixed.
 */
public class CropImageView extends ImageView {

    private final RectF crop = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private boolean resizing, moving;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** A new picture starts with the crop inset by a tenth on each side. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        crop.set(bitmap.getWidth() * 0.1f, bitmap.getHeight() * 0.1f, bitmap.getWidth() * 0.9f, bitmap.getHeight() * 0.9f);
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top), Math.round(crop.width()), Math.round(crop.height()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, crop);
        canvas.drawRect(shown, framePaint);
        canvas.drawCircle(shown.right, shown.bottom, 12, framePaint);
    }

    /** The touch point in the picture's own pixels. */
    private float[] toPicture(MotionEvent event) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = toPicture(event);
        float handle = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 15f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = Math.hypot(point[0] - crop.right, point[1] - crop.bottom) <= handle;
                moving = !resizing && crop.contains(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = point[0] - lastX, dy = point[1] - lastY;
                if (moving) {
                    dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else if (resizing) {
                    float right = Math.max(crop.left + handle, Math.min(bitmap.getWidth(), crop.right + dx));
                    float bottom = Math.max(crop.top + handle, Math.min(bitmap.getHeight(), crop.bottom + dy));
                    if (fixedAspectRatio) {
                        bottom = crop.top + (right - crop.left) * crop.height() / crop.width();
                    }
                    if (bottom <= bitmap.getHeight()) {
                        crop.right = right;
                        crop.bottom = bottom;
                    }
                }
                invalidate();
                break;
            default:
                resizing = moving = false;
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}
