/*
 * Small working replacement for the touch-gesture listener of an unknown library that no registry
 * serves; the app calls it under this obfuscated name, which is kept. One finger drags the view it
 * is set on; two fingers pinch-zoom and rotate it. Touches are measured against the reference
 * view, which stays still while the view moves.
 */
package com.a.a;

import android.view.MotionEvent;
import android.view.View;

public class a_2 implements View.OnTouchListener {

    /** Told when a gesture on the view starts. */
    public interface Callback {
        void onGestureStart(View view);
    }

    private final Callback callback;
    private final View referenceView;
    private float lastX, lastY, lastSpan, lastAngle;
    private int lastCount;

    public a_2(Callback callback, View referenceView) {
        this.callback = callback;
        this.referenceView = referenceView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(points);
        int[] parent = new int[2];
        int[] reference = new int[2];
        ((View) view.getParent()).getLocationInWindow(parent);
        referenceView.getLocationInWindow(reference);
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            points[2 * i] += view.getLeft() + parent[0] - reference[0];
            points[2 * i + 1] += view.getTop() + parent[1] - reference[1];
            x += points[2 * i] / count;
            y += points[2 * i + 1] / count;
        }
        float span = count == 2 ? (float) Math.hypot(points[2] - points[0], points[3] - points[1]) : 0;
        float angle = count == 2 ? (float) Math.atan2(points[3] - points[1], points[2] - points[0]) : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onGestureStart(view);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count == 2 && lastSpan > 0) {
                float scale = view.getScaleX() * span / lastSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + (float) Math.toDegrees(angle - lastAngle));
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastAngle = angle;
        lastCount = count;
        return true;
    }
}
