/*
 * Shows a tilt-shift preview in which the blurred copy is drawn first and the sharp picture goes
 * over it through the gradient masks of a TiltBlurEffect. All drawing happens in picture pixels
 * under one scale, fit, that shrinks the picture to the display and never enlarges it. Touches are
 * divided by fit, so the effect's gradientMatrix stays in picture pixels. One finger translates
 * that matrix, two rotate and scale it about their midpoint, and the view shares the gesture state
 * in the effect's fields. getPicture renders the same drawing at full size.
 */
package com.velsavel.photocollage.tiltblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tilt-shift preview: the blurred copy, with the sharp picture over it wherever the current
 * gradient keeps it sharp, fitted into the display. One finger moves the sharp area, two turn and
 * stretch it.
 */
public class TiltView extends View {

    public final TiltBlurEffect gradientController;
    private final Bitmap original, blurred;
    /**
     * A 2000x1000 picture in a 1000x1000 display gets min(0.5, 1) = 0.5; a smaller picture keeps
     * 1.
     */
    private final float fit;

    public TiltView(Context context, Bitmap original, Bitmap blurred, int displayWidth, int displayHeight, GradientShader saved) {
        super(context);
        this.original = original;
        this.blurred = blurred;
        fit = Math.min(1.0f, Math.min((float) displayWidth / original.getWidth(), (float) displayHeight / original.getHeight()));
        // The effect works in the picture's own pixels and not the display's.
        gradientController = new TiltBlurEffect(this, original, saved, original.getWidth(), original.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the 2000x1000 picture at fit 0.5 measures 1000x500.
        setMeasuredDimension(Math.round(original.getWidth() * fit), Math.round(original.getHeight() * fit));
    }

    /** Draws the tilt-shifted picture at the picture's own size. */
    private void drawPicture(Canvas canvas) {
        // The blur is made at 40 percent of the picture's size; the effect's matrix scales it back.
        canvas.drawBitmap(blurred, gradientController.scaleMatrix, gradientController.maskPaint);
        // Both shaders get the current gesture matrix before drawing, so the sharp area follows
        // the fingers.
        gradientController.currentGradient.primaryShader.setLocalMatrix(gradientController.gradientMatrix);
        gradientController.currentGradient.secondaryShader.setLocalMatrix(gradientController.gradientMatrix);
        // The layer keeps the sharp picture and the two mask rectangles apart from the blurred
        // copy beneath; restoring it composites the result over the blur.
        int layer = canvas.saveLayer(0, 0, original.getWidth(), original.getHeight(), null);
        canvas.drawBitmap(original, 0, 0, null);
        canvas.drawRect(0, 0, original.getWidth(), original.getHeight(), gradientController.linearPaint);
        canvas.drawRect(0, 0, original.getWidth(), original.getHeight(), gradientController.radialPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything drawPicture does is shrunk by fit, so it can keep working in picture pixels.
        canvas.scale(fit, fit);
        drawPicture(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TiltBlurEffect effect = gradientController;
        // Converted to picture pixels so the movement matches gradientMatrix.
        float x = event.getX() / fit, y = event.getY() / fit;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                effect.touchCount = 1;
                effect.firstPoint.set(x, y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                effect.touchCount = 2;
                // Starting values, so each move applies only the change since the last one.
                effect.startAngle = TiltBlurEffect.angleBetween(event);
                effect.startDistance = TiltBlurEffect.distanceBetween(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (effect.touchCount == 1) {
                    // The matrix moves by the step since the last event, and the stored point
                    // becomes the new reference.
                    effect.gradientMatrix.postTranslate(x - effect.firstPoint.x, y - effect.firstPoint.y);
                    effect.firstPoint.set(x, y);
                } else if (event.getPointerCount() > 1) {
                    float angle = TiltBlurEffect.angleBetween(event), distance = TiltBlurEffect.distanceBetween(event);
                    // The fingers' midpoint in picture pixels is the pivot for turning and
                    // stretching.
                    effect.secondPoint.set((event.getX(0) + event.getX(1)) / 2 / fit, (event.getY(0) + event.getY(1)) / 2 / fit);
                    // A ratio to the last distance, with a floor of 1 to avoid dividing by zero:
                    // fingers going from 100 to 110 apart scale by 1.1.
                    effect.zoom = distance / Math.max(effect.startDistance, 1);
                    // Rotation and scale share the pivot, and the stored angle and distance then
                    // roll forward so the next move is incremental.
                    effect.gradientMatrix.postRotate(angle - effect.startAngle, effect.secondPoint.x, effect.secondPoint.y);
                    effect.gradientMatrix.postScale(effect.zoom, effect.zoom, effect.secondPoint.x, effect.secondPoint.y);
                    effect.startAngle = angle;
                    effect.startDistance = distance;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind goes on moving the sharp area.
                effect.touchCount = 1;
                // With two fingers down, lifting index 0 leaves index 1; resetting firstPoint to
                // that finger keeps the area from jumping.
                int left = event.getActionIndex() == 0 ? 1 : 0;
                effect.firstPoint.set(event.getX(left) / fit, event.getY(left) / fit);
                break;
            default:
                // Up, cancel and any other action stop the gesture.
                effect.touchCount = 0;
        }
        return true;
    }

    /** The tilt-shifted picture at full size. */
    public Bitmap getPicture() {
        // Uses no fit scale, so the result has the picture's full size.
        Bitmap picture = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(picture));
        return picture;
    }
}
