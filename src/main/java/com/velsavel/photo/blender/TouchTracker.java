package com.velsavel.photo.blender;

import android.view.MotionEvent;
import android.view.View;

/**
 * The state of a two-finger gesture that MultiTouchListener keeps: the two pointers it follows,
 * and between the event the gesture started from (prevEvent) and the current one, their spans,
 * focus, pressure and rotation.
 */
final class TouchTracker {

    final ScaleListener listener;
    boolean inProgress, ignoreTouch, primaryIsActive;
    int primaryId = -1, secondaryId = -1;
    MotionEvent prevEvent;
    long eventTime;
    float focusX, focusY;
    float currentSpanX, currentSpanY, previousSpanX, previousSpanY;
    /** Computed when first needed; -1 until then. */
    float currentSpan = -1, previousSpan = -1, scaleFactor = -1;
    /** The pressure of both pointers, now and at prevEvent. */
    float currentPinch, previousPinch;
    final RotationTracker rotation = new RotationTracker();

    TouchTracker(ScaleListener listener) {
        this.listener = listener;
    }

    void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        inProgress = false;
        primaryId = -1;
        secondaryId = -1;
        primaryIsActive = false;
    }

    void updateState(MotionEvent event) {
        int primary = event.findPointerIndex(primaryId), secondary = event.findPointerIndex(secondaryId);
        int prevPrimary = prevEvent.findPointerIndex(primaryId), prevSecondary = prevEvent.findPointerIndex(secondaryId);
        if (primary < 0 || secondary < 0 || prevPrimary < 0 || prevSecondary < 0) {
            return;
        }
        previousSpanX = prevEvent.getX(prevSecondary) - prevEvent.getX(prevPrimary);
        previousSpanY = prevEvent.getY(prevSecondary) - prevEvent.getY(prevPrimary);
        currentSpanX = event.getX(secondary) - event.getX(primary);
        currentSpanY = event.getY(secondary) - event.getY(primary);
        focusX = event.getX(primary) + currentSpanX / 2;
        focusY = event.getY(primary) + currentSpanY / 2;
        rotation.set(currentSpanX, currentSpanY);
        currentPinch = event.getPressure(primary) + event.getPressure(secondary);
        previousPinch = prevEvent.getPressure(prevPrimary) + prevEvent.getPressure(prevSecondary);
        currentSpan = -1;
        previousSpan = -1;
        scaleFactor = -1;
        eventTime = event.getEventTime() - prevEvent.getEventTime();
    }

    /** The first pointer index whose id is not the excluded one, skipping excludedIndex; -1 if none. */
    static int findPointerIndexExcluding(MotionEvent event, int excludedId, int excludedIndex) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excludedIndex && event.getPointerId(i) != excludedId) {
                return i;
            }
        }
        return -1;
    }

    abstract static class ScaleListener {
        abstract boolean onScale(View view, TouchTracker tracker);

        abstract boolean onScaleBegin(TouchTracker tracker);
    }
}
