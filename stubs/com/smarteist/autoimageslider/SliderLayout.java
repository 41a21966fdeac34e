/*
 * Small working replacement for the smarteist autoimageslider library, which no registry here
 * serves: the members this app calls, under their real names.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the slides and shows one at a time, moving on to the next every scroll interval. */
public class SliderLayout extends FrameLayout {

    private int scrollTimeInSec = 2;
    private int current;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                showSlide((current + 1) % getChildCount());
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, unlike the library, so slides change without animation.
     */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        removeCallbacks(nextSlide);
        postDelayed(nextSlide, seconds * 1000L);
    }

    public void addSliderView(SliderView sliderView) {
        View slide = sliderView.getView();
        slide.setVisibility(getChildCount() == current ? VISIBLE : GONE);
        addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showSlide(int position) {
        getChildAt(current).setVisibility(GONE);
        current = position;
        getChildAt(current).setVisibility(VISIBLE);
    }
}
