/*
 * Small working replacement for the touch-gesture listener of an unknown library that no registry
 * serves; the app calls it under this obfuscated name, which is kept. It is the collageviews
 * gesture listener (drag, pinch-zoom, rotate) that also tells its callback when a gesture starts.
 * The gesture is measured in the view's parent, so the reference view is not needed for it.
 */
package com.a.a;

import android.view.MotionEvent;
import android.view.View;

import com.thuytrinh.android.collageviews.MultiTouchListener;

public class a_2 extends MultiTouchListener {

    /** Told when a gesture on the view starts. */
    public interface Callback {
        void onGestureStart(View view);
    }

    private final Callback callback;

    public a_2(Callback callback, View referenceView) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onGestureStart(view);
        }
        return super.onTouch(view, event);
    }
}
