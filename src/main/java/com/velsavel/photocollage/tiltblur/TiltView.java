package com.velsavel.photocollage.tiltblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The tilt-shift preview: the blurred copy, with the sharp picture over it wherever the current
 * gradient keeps it sharp, fitted into the display.
 */
public class TiltView extends View {

    public final TiltBlurEffect gradientController;
    private final Bitmap original, blurred;
    private final float fit;

    public TiltView(Context context, Bitmap original, Bitmap blurred, int displayWidth, int displayHeight, GradientShader saved) {
        super(context);
        this.original = original;
        this.blurred = blurred;
        fit = Math.min(1.0f, Math.min((float) displayWidth / original.getWidth(), (float) displayHeight / original.getHeight()));
        gradientController = new TiltBlurEffect(this, original, saved, original.getWidth(), original.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.round(original.getWidth() * fit), Math.round(original.getHeight() * fit));
    }

    /** Draws the tilt-shifted picture at the picture's own size. */
    private void drawPicture(Canvas canvas) {
        // The blur is made at 40 percent of the picture's size; the effect's matrix scales it back.
        canvas.drawBitmap(blurred, gradientController.scaleMatrix, gradientController.maskPaint);
        int layer = canvas.saveLayer(0, 0, original.getWidth(), original.getHeight(), null);
        canvas.drawBitmap(original, 0, 0, null);
        canvas.drawRect(0, 0, original.getWidth(), original.getHeight(), gradientController.linearPaint);
        canvas.drawRect(0, 0, original.getWidth(), original.getHeight(), gradientController.radialPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.scale(fit, fit);
        drawPicture(canvas);
    }

    /** The tilt-shifted picture at full size. */
    public Bitmap getPicture() {
        Bitmap picture = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(picture));
        return picture;
    }
}
