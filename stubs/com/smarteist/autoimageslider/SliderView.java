/*
 * Small working replacement for the smarteist autoimageslider library, which no registry here
 * serves: the members this app calls, under their real names.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** One slide: an image with its description over its top edge. */
public abstract class SliderView {

    protected final Context context;
    private int imageRes;
    private String description;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private OnSliderClickListener onSliderClickListener;

    protected SliderView(Context context) {
        this.context = context;
    }

    public void setImageDrawable(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
    }

    View getView() {
        FrameLayout slide = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType);
        image.setImageResource(imageRes);
        slide.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x99000000);
        text.setPadding(24, 16, 24, 16);
        slide.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        slide.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.onSliderClick(this);
            }
        });
        return slide;
    }

    public interface OnSliderClickListener {
        void onSliderClick(SliderView sliderView);
    }
}
