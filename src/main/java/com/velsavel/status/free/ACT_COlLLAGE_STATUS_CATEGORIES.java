/*
 * Shows a status-category screen with two choices and, when the device is online, a native ad
 * placed into a frame placeholder. onCreate hides the title bar, goes fullscreen and starts the ad
 * load. It then reads the global selection index and the caller's text_or_not flag into fields.
 * The click handler later uses those fields to open the status list with the chosen category index
 * and title, and then finishes this screen. The loaded ad is kept in nativeAd so that a newer load
 * or onDestroy can release it.
 */
package com.velsavel.status.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class ACT_COlLLAGE_STATUS_CATEGORIES extends Activity {

    /**
     * Copied from EditorApplication.selectedIndex in onCreate. The click handler acts only on the
     * values "0" and "1".
     */
    private String statusMode;
    /**
     * Forwarded as text_1 only in mode "0". It is false when the launching intent lacks
     * text_or_not.
     */
    private Boolean textOrNot = false;
    private Intent intent;
    /**
     * Each title's array index is the gotostatus value sent with it: 0 for the first, 1 for the
     * second.
     */
    private String[] categoryTitles = {"Hindi Shayari", "English Shayari"};
    /**
     * Kept so the ad can be destroyed when a newer one replaces it or when the activity ends.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Dispatches on the clicked view's id. For any other id, or a mode other than "0" or "1", it
     * does nothing and leaves this screen open.
     */
    public void myClickHandler(View view) {
        switch (view.getId()) {
            case R.id.pcpe_status_lin_hindi:
                // Mode "0" adds the text_1 flag, and mode "1" below sends the same extras without
                // it. Only one of the two checks can match a given string, so at most one list
                // screen is started.
                if (this.statusMode.equals("0")) {
                    Intent listIntent = new Intent(this, ACT_COlLLAGE_STAUS_LIST.class);
                    listIntent.putExtra("gotostatus", 0);
                    listIntent.putExtra("text_1", this.textOrNot);
                    listIntent.putExtra("category_status", this.categoryTitles[0]);
                    // CLEAR_TOP removes activities above an existing list instance in the task
                    // instead of stacking another copy. finish() then drops this screen from the
                    // back stack.
                    listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(listIntent);
                    finish();
                }
                if (this.statusMode.equals("1")) {
                    Intent listIntent = new Intent(this, ACT_COlLLAGE_STAUS_LIST.class);
                    listIntent.putExtra("gotostatus", 0);
                    listIntent.putExtra("category_status", this.categoryTitles[0]);
                    listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(listIntent);
                    finish();
                    return;
                }
                break;

            // Same as the first category, but with gotostatus 1 and the second title.
            case R.id.pcpe_status_lin_enlish:
                if (this.statusMode.equals("0")) {
                    Intent listIntent = new Intent(this, ACT_COlLLAGE_STAUS_LIST.class);
                    listIntent.putExtra("gotostatus", 1);
                    listIntent.putExtra("text_1", this.textOrNot);
                    listIntent.putExtra("category_status", this.categoryTitles[1]);
                    listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(listIntent);
                    finish();
                }
                if (this.statusMode.equals("1")) {
                    Intent listIntent = new Intent(this, ACT_COlLLAGE_STAUS_LIST.class);
                    listIntent.putExtra("gotostatus", 1);
                    listIntent.putExtra("category_status", categoryTitles[1]);
                    listIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(listIntent);
                    finish();
                }
                break;
        }


    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_staus_category);
        // Any exception during ad setup is swallowed, so the field reads after this block still
        // run and the screen opens without an ad.
        try {
            final RelativeLayout nativeAdDummyLayout = findViewById(R.id.adViewarel);
            if (EditorApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, getResources().getString(R.string.app_id));

                // The loader uses the native ad unit id from string resources. The listener below
                // runs each time an ad loads.
                AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("InflateParams")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A previous ad is destroyed before the new one takes its place, so only
                        // one ad holds resources at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        // Inflated with no parent because it is added to the placeholder by hand
                        // at the end of this callback.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_325, null);
                        UnifiedNativeAdView unifiedNativeAdView = adView;
                        // Each subview is registered with the ad view so the SDK knows which view
                        // shows which asset.
                        adView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
                        adView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
                        adView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                        adView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                        adView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
                        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        // A null optional asset is hidden. INVISIBLE keeps its space in the
                        // layout, so the ad's layout stays stable across ads.
                        if (unifiedNativeAd.getBody() == null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                        }
                        if (unifiedNativeAd.getCallToAction() == null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                        }
                        // The icon uses GONE instead, so a missing icon also frees its space.
                        if (unifiedNativeAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }
                        if (unifiedNativeAd.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                        }
                        if (unifiedNativeAd.getStore() == null) {
                            adView.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                        }
                        if (unifiedNativeAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        if (unifiedNativeAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        // setNativeAd is called only after every asset view has been filled and
                        // registered.
                        adView.setNativeAd(unifiedNativeAd);
                        VideoController vc = unifiedNativeAd.getVideoController();
                        // The callback only calls the default onVideoEnd and adds no behaviour of
                        // its own.
                        if (vc.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    super.onVideoEnd();
                                }
                            });
                        }
                        // Clearing the placeholder first keeps exactly one ad view in it when a
                        // newer ad arrives.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions.Builder nativeOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
                builder.withNativeAdOptions(nativeOptions.build());
                // Load failures are ignored, so the placeholder is left untouched and the screen
                // works without an ad.
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // Without a network the ad container is collapsed to zero height, so it takes no
                // space.
                nativeAdDummyLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // These fields feed myClickHandler, so they must be set before any category click is
        // handled.
        this.statusMode = EditorApplication.selectedIndex;
        this.intent = getIntent();
        // The flag defaults to false when the caller did not supply it.
        this.textOrNot = this.intent.getBooleanExtra("text_or_not", false);
    }


    @Override
    protected void onDestroy() {
        // Exceptions from destroy are ignored so that super.onDestroy always runs.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }
}
