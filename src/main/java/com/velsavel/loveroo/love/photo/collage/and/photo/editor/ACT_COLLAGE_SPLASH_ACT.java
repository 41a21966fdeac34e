/*
 * Shows a full-screen splash with an auto-scrolling slider of ten images and captions, and a start
 * button that leads to the main collage screen. onCreate sets up the window, starts loading an
 * interstitial ad, sizes and configures the slider, wires the button, and finally calls loadSlides
 * to fill the slider. The ad object is shared between onCreate and the button's click handler,
 * which shows it only if loading has finished by the time of the tap.
 */
package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

public class ACT_COLLAGE_SPLASH_ACT extends Activity {

    Button startButton;

    SliderLayout slider;

    private InterstitialAd interstitialAd;

    /**
     * One caption per slide, read by index in loadSlides. Its ten entries must stay in step with
     * the ten drawables there, or descriptions[i] goes out of bounds.
     */
    String[] descriptions = {"Provides you with some breath-taking layout for combining your pics into some stunning collages.",
            "Merge multiple photo in one single collage frame with photo editing tool.",
            "Live wallpaper is the best way to express your feelings towards the love ones.",
            "Make your love more romantic and creative with this Photo frames. Create memorable photo albums.",
            "Easiest way to blend two or more pictures together with photo editing and support unlimited photo blend",
            "Repeat Animation could be a powerful pic editor for you with square picture and amazing mirror types effects.",
            "Adjust your images in locket and tool will tell your love story better than any love letters or movies.",
            "Beautiful love & romance Wishes cards with Messages Quotes for this special bond of love.",
            "Apply on birthday day with cake and set photo on cake to make his/her birthday very special.",
            "Photo Collage Maker to Grid your Photos up to 9 images with creative Photo Editor - Photo Effects & Filter & Sticker."};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the title removal and the fullscreen flag come before setContentView, since a
        // window feature cannot be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act__splash);

        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.admob_interstital_id));

        if (!interstitialAd.isLoaded()) {
            // The request is tagged for child-directed treatment. Loading runs in the background,
            // so the ad may or may not be ready when the button is tapped.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }

        slider = (SliderLayout) findViewById(R.id.imageSlider);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;

        LayoutParams layoutParams = slider.getLayoutParams();

        // Slider height is 155% of the screen width. For example, a 1080-pixel-wide screen gives
        // 1080 * 155 / 100 = 1674 pixels, and integer division drops any fraction. The params
        // object is changed in place rather than set back on the view.
        layoutParams.height = width * 155 / 100;

        startButton = (Button) findViewById(R.id.pcpe_slash_start_btn);

        startButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(getApplicationContext(),
                        ACT_COLLAGE_MAINACTIVITY.class);
                // The main screen starts first, then the ad is shown if it is ready, and then
                // finish removes the splash so that Back from the main screen does not return
                // here.
                startActivity(mIntent);

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                finish();

            }
        });

        slider.setIndicatorAnimation(IndicatorAnimations.SWAP);
        slider.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION);
        // Slides advance every two seconds, with a swap-style indicator and a fade transition
        // between images.
        slider.setScrollTimeInSec(2);

        loadSlides();
    }

    private void loadSlides() {

        // There are ten passes, with i from 0 to 9. Slide i takes drawable splashbg(i+1) and
        // caption descriptions[i]; for example, i = 4 gives splashbg5 and the picture-blending
        // caption.
        for (int i = 0; i <= 9; i++) {

            DefaultSliderView sliderView = new DefaultSliderView(this);


            switch (i) {
                case 0:
                    sliderView.setImageDrawable(R.drawable.splashbg1);
                    break;
                case 1:
                    sliderView.setImageDrawable(R.drawable.splashbg2);
                    break;
                case 2:
                    sliderView.setImageDrawable(R.drawable.splashbg3);
                    break;
                case 3:
                    sliderView.setImageDrawable(R.drawable.splashbg4);
                    break;
                case 4:
                    sliderView.setImageDrawable(R.drawable.splashbg5);
                    break;
                case 5:
                    sliderView.setImageDrawable(R.drawable.splashbg6);
                    break;
                case 6:
                    sliderView.setImageDrawable(R.drawable.splashbg7);
                    break;
                case 7:
                    sliderView.setImageDrawable(R.drawable.splashbg8);
                    break;
                case 8:
                    sliderView.setImageDrawable(R.drawable.splashbg9);
                    break;
                case 9:
                    sliderView.setImageDrawable(R.drawable.splashbg10);
                    break;
            }

            // FIT_XY stretches each image to fill the slider's box, ignoring its aspect ratio.
            sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
            sliderView.setDescription(descriptions[i]);

            // The listener body is empty, so tapping a slide does nothing.
            sliderView.setOnSliderClickListener(new SliderView.OnSliderClickListener() {

                @Override
                public void onSliderClick(SliderView sliderView) {
                }
            });

            //at last add this view in your layout :
            slider.addSliderView(sliderView);
        }
    }
}
