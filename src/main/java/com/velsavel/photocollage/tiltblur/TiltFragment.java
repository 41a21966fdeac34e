/*
 * Builds a TiltView from the original and blurred bitmaps and offers three buttons that switch its
 * gradient between none, radial and linear. All buttons share one click listener, which sets the
 * gradient type on the view's controller and then recolours the buttons so only the active mode
 * looks pressed. OK stores the view's picture in the collage activity's static editedPhoto and
 * finishes with RESULT_OK; cancel finishes without setting a result.
 */
package com.velsavel.photocollage.tiltblur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photocollage.auto.grid.ACT_PHOTO_COLLAGE_ACTIVITY;

public final class TiltFragment extends Fragment {
    /**
     * Both bitmaps must be set by the host before onCreateView runs, as the TiltView is built from
     * them.
     */
    Bitmap blurredBitmap;
    View.OnClickListener clickListener = new ModeClickListener();
    Button[] modeButtons = new Button[3];
    Bitmap originalBitmap;
    /**
     * Optional starting gradient passed to TiltView; when null, the view's own current gradient
     * decides which button starts highlighted.
     */
    GradientShader settings;
    TiltView view;

    final class ModeClickListener implements View.OnClickListener {
        ModeClickListener() {
        }

        @Override
        public final void onClick(View view) {
            int id = view.getId();
            if (id == R.id.pcpe_tilt_button_none) {
                TiltFragment.this.view.gradientController.setGradientType(GradientShader.GradientType.NONE);
                TiltFragment.this.highlightMode(GradientShader.GradientType.NONE);
            } else if (id == R.id.pcpe_tilt_button_radial) {
                TiltFragment.this.view.gradientController.setGradientType(GradientShader.GradientType.RADIAL);
                TiltFragment.this.highlightMode(GradientShader.GradientType.RADIAL);
            } else if (id == R.id.pcpe_tilt_button_linear) {
                TiltFragment.this.view.gradientController.setGradientType(GradientShader.GradientType.LINEAR);
                TiltFragment.this.highlightMode(GradientShader.GradientType.LINEAR);
            } else if (id == R.id.pcpe_tilt_ok) {
                // OK hands the tilt-shifted picture back to the collage editor.
                ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto = TiltFragment.this.view.getPicture();
                // The intent carries nothing: the picture travels through the static field set
                // above.
                getActivity().setResult(Activity.RESULT_OK, new Intent());
                getActivity().finish();
            } else if (id == R.id.pcpe_tilt_cancel) {
                getActivity().finish();
            }
        }
    }

    /**
     * Resets all three buttons, then marks the one at the type's index; this relies on modeButtons
     * being ordered none, radial, linear as filled in onCreateView.
     */
    private void highlightMode(GradientShader.GradientType gradientType) {
        for (Button button : this.modeButtons) {
            button.setBackgroundResource(R.drawable.selector_btn_tilt_mode);
        }
        this.modeButtons[gradientType.index].setBackgroundResource(R.color.lib_footer_button_color_pressed);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.act_fragment_tilt, viewGroup, false);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        this.view = new TiltView(getActivity(), this.originalBitmap, this.blurredBitmap, defaultDisplay.getWidth(), defaultDisplay.getHeight(), this.settings);
        // -2 is WRAP_CONTENT and gravity 17 is CENTER, so the view keeps its own size and sits
        // centred in the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        ((FrameLayout) layout.findViewById(R.id.pcpe_tilt_view_container)).addView(this.view, layoutParams);
        Button noneButton = (Button) layout.findViewById(R.id.pcpe_tilt_button_none);
        noneButton.setOnClickListener(this.clickListener);
        Button radialButton = (Button) layout.findViewById(R.id.pcpe_tilt_button_radial);
        radialButton.setOnClickListener(this.clickListener);
        Button linearButton = (Button) layout.findViewById(R.id.pcpe_tilt_button_linear);
        linearButton.setOnClickListener(this.clickListener);
        this.modeButtons[0] = noneButton;
        this.modeButtons[1] = radialButton;
        this.modeButtons[2] = linearButton;
        GradientShader gradientShader = this.settings;
        if (gradientShader == null) {
            gradientShader = this.view.gradientController.currentGradient;
        }
        // Must run after modeButtons is filled, or highlightMode would meet null entries.
        highlightMode(gradientShader.gradientType);
        layout.findViewById(R.id.pcpe_tilt_ok).setOnClickListener(this.clickListener);
        layout.findViewById(R.id.pcpe_tilt_cancel).setOnClickListener(this.clickListener);
        return layout;
    }
}
