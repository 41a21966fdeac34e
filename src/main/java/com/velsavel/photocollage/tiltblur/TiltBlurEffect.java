/*
 * Holds the paints, gradient masks and a frame-counting fade animation for a blur overlay drawn on
 * a host view. The constructor builds three gradient variants and puts the current variant's two
 * shaders into DST_IN paints. setGradientType swaps the current variant and re-applies its
 * shaders, and for linear or radial it also restarts the fade. startAnimation resets the frame
 * counter and posts FrameTicker, which reposts itself on the host view, advances frames by elapsed
 * time and sets fadePaint's alpha until the last frame.
 */
package com.velsavel.photocollage.tiltblur;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public final class TiltBlurEffect {

    /**
     * Per-frame alpha increment set by startAnimation. With the defaults it is 230 / (26 - 8) = 12
     * in integer division.
     */
    int alphaStep;
    float startAngle;
    float startDistance;
    int maxAlpha = 230;
    boolean animating = false;
    int frame = 0;
    /**
     * Length of one fade in frames. Reaching it stops the ticker.
     */
    int totalFrames = 51;
    Bitmap bitmap;
    Matrix scaleMatrix;
    boolean pressed = false;
    Paint fadePaint;
    GradientShader currentGradient;
    GradientShader linearGradient;
    GradientShader radialGradient;
    GradientShader noGradient;
    Paint linearPaint;
    Paint radialPaint;
    Paint maskPaint;
    Paint borderPaint;
    int midFrame;
    int frameDelayMs;
    int fadeWindow;
    int durationMs;
    long lastFrameTime;
    /**
     * The elapsed time is divided by 50 ms to decide how many frames to advance, while ticks are
     * posted every 12 ms, so quick ticks still advance one frame each.
     */
    int frameIntervalMs;
    static float baseScale = 2.5F;
    private Runnable animationTask;
    View hostView;
    int touchCount;
    int width;
    int height;
    PointF firstPoint;
    PointF secondPoint;
    float zoom;
    Matrix gradientMatrix;
    float matrixValues[];

    public TiltBlurEffect(View hostView, Bitmap bitmap, GradientShader gradient, int width, int height) {
        scaleMatrix = new Matrix();
        pressed = false;
        fadePaint = new Paint(1);
        linearPaint = new Paint(1);
        radialPaint = new Paint(1);
        maskPaint = new Paint(1);
        borderPaint = new Paint(1);
        // With 51 total frames, integer division gives 25 + 1 = 26 as the centre of the full-alpha
        // plateau.
        midFrame = totalFrames / 2 + 1;
        frameDelayMs = 12;
        fadeWindow = 8;
        durationMs = 1500;
        frameIntervalMs = 50;
        lastFrameTime = System.nanoTime();
        animationTask = new FrameTicker();
        touchCount = 0;
        firstPoint = new PointF();
        secondPoint = new PointF();
        zoom = 1.0F;
        gradientMatrix = new Matrix();
        matrixValues = new float[4];
        maskPaint.setFilterBitmap(true);
        this.hostView = hostView;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        // DST_IN keeps the destination only where the shader's source has alpha, so these paints
        // mask what is already drawn.
        linearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        radialPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setColor(-1);
        borderPaint.setColor(-536870913);
        fadePaint.setColor(-536870913);
        linearGradient = new GradientShader(GradientShader.GradientType.LINEAR, width, height);
        radialGradient = new GradientShader(GradientShader.GradientType.RADIAL, width, height);
        noGradient = new GradientShader(GradientShader.GradientType.NONE, width, height);
        // A supplied gradient becomes current and replaces the matching default slot, so switching
        // away and back returns to it. A NONE-type gradient is used now but not stored, so a later
        // switch to NONE uses the default one.
        if (gradient != null) {
            currentGradient = gradient;
            if (gradient.gradientType == GradientShader.GradientType.LINEAR) {
                linearGradient = gradient;
            } else if (gradient.gradientType == GradientShader.GradientType.RADIAL) {
                radialGradient = gradient;
            }
        } else {
            currentGradient = linearGradient;
        }
        linearPaint.setShader(currentGradient.primaryShader);
        radialPaint.setShader(currentGradient.secondaryShader);
        // Uniform scale by baseScale, which is 2.5 on both axes.
        scaleMatrix.reset();
        Matrix matrix = scaleMatrix;
        float scale = baseScale;
        matrix.postScale(scale, scale);

    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0. The event
     * must carry at least two pointers.
     */
    static float angleBetween(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    static float distanceBetween(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public final void startAnimation() {
        frame = 0;
        // midFrame must exceed fadeWindow, or this division fails or turns negative.
        alphaStep = maxAlpha / (midFrame - fadeWindow);
        animating = true;
        // Removing a pending tick first keeps two tickers from running when the animation is
        // restarted.
        hostView.removeCallbacks(animationTask);
        hostView.post(animationTask);
    }

    final class FrameTicker implements Runnable {
        @Override
        public final void run() {
            // Time since the previous tick ended, or since construction for the very first tick.
            float elapsedMs = (System.nanoTime() - lastFrameTime) / 1E06F;
            int n_frames = (int) elapsedMs / frameIntervalMs;
            if (n_frames <= 0) {
                n_frames = 1;
            }
            // The first tick after a reset advances exactly one frame, however long ago
            // lastFrameTime was set.
            if (frame == 0) {
                frame++;
            } else {
                frame += n_frames;
            }
            int frameFadeAlpha;
            // With the defaults, frames 1 to 16 ramp up as 12 * frame (192 at frame 16). Frame 17
            // jumps to 230, frames 18 to 34 hold 230, and frames above 34 ramp down as 12 * (51 -
            // frame), so frame 40 gives 132.
            if (frame == midFrame - fadeWindow - 1) {
                frameFadeAlpha = maxAlpha;
            } else {
                if (frame < midFrame - fadeWindow) {
                    frameFadeAlpha = alphaStep * frame;
                } else if (frame > midFrame + fadeWindow) {
                    int n_steps_from_end = totalFrames - frame;
                    frameFadeAlpha = alphaStep * n_steps_from_end;
                } else {
                    frameFadeAlpha = maxAlpha;
                }
            }
            boolean alphaChanged = fadePaint.getAlpha() != frameFadeAlpha;
            fadePaint.setAlpha(frameFadeAlpha);
            // This local shadows the outer field. Both are cleared together once frame reaches
            // totalFrames.
            boolean animating = true;
            if (frame >= totalFrames) {
                TiltBlurEffect.this.animating = false;
                animating = false;
            }

            if (animating) {
                hostView.postDelayed(this, frameDelayMs);
            }
            // Redraws are skipped on frames where the alpha has not changed, as on the plateau.
            if (alphaChanged) {
                hostView.invalidate();
            }
            // Stamped after the work, so the next tick measures the gap between ticks.
            lastFrameTime = System.nanoTime();
        }
    }

    /**
     * LINEAR and RADIAL restart the fade. NONE switches without animating. Any other value,
     * including null, keeps the current gradient but still re-applies its shaders and redraws.
     */
    public final void setGradientType(GradientShader.GradientType gradientType) {
        if (gradientType == GradientShader.GradientType.LINEAR) {
            currentGradient = linearGradient;
            startAnimation();
        } else if (gradientType == GradientShader.GradientType.RADIAL) {
            currentGradient = radialGradient;
            startAnimation();
        } else {
            if (gradientType == GradientShader.GradientType.NONE) {
                currentGradient = noGradient;
            }
        }
        linearPaint.setShader(currentGradient.primaryShader);
        radialPaint.setShader(currentGradient.secondaryShader);
        // postInvalidate can be called from a thread other than the UI thread.
        hostView.postInvalidate();
    }
}
