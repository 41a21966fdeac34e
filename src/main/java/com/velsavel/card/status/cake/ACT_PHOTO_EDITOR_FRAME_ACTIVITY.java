/*
 * Places the shared editor photo inside one of ten frame drawables and returns the framed image.
 * onCreate first tries to load a native ad into a placeholder. It then makes a square composition
 * area half the screen width, masks the photo in a MaskableFrameLayout, and starts on frame 1.
 * Each thumbnail swaps the frame background and its matching solid mask together. The done button
 * renders the square with createViewBitmap into EditorUtils.currentBitmap and finishes with
 * RESULT_OK. onDestroy releases whichever native ad is still held.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.thuytrinh.android.collageviews.MaskableFrameLayout;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import com.velsavel.photo.editor.EditorUtils;

/**
 * Nothing is saved to or restored from savedInstanceState; onCreate rebuilds all state from the
 * intent and from EditorUtils.currentBitmap.
 */
public class ACT_PHOTO_EDITOR_FRAME_ACTIVITY extends Activity {

    /**
     * Ten frame thumbnails, each wired in onCreate to one frame/mask pair, plus the done button
     * that captures the result.
     */
    private ImageView doneImage, maskImage, frameImage1, frameImage2, frameImage3, frameImage4, frameImage5,frameImage6,
            frameImage7,frameImage8,frameImage9,frameImage10;
    /**
     * Clips the photo to the current solid mask drawable; every frame change calls setMask with
     * null and then with a drawable.
     */
    private MaskableFrameLayout maskFrameLayout;
    /**
     * frameLayout1, frameLayout2 and mainLayout are all forced to the same square, half the screen
     * width. frameLayout2 carries the frame drawable as its background, and mainLayout is the view
     * captured on done.
     */
    private RelativeLayout shapeDialogLayout,frameLayout1,frameLayout2,mainLayout;
    /**
     * Display size in pixels from DisplayMetrics, set in onCreate; used to size the dialog layout
     * and the square composition.
     */
    int screenHeight, screenWidth;

    /**
     * Taken from the launching intent's "imageName" extra; null when the caller does not supply
     * it.
     */
    String imageName;

    final int maxBitmapSize = 1024;


    /**
     * Filled by getScreenSize() at the start of onCreate, separately from screenWidth and
     * screenHeight.
     */
    private Point screenSize;
    /**
     * The native ad currently shown, if any; kept so it can be destroyed when a newer ad replaces
     * it and in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    // Renders the view into a new bitmap, measuring it first if it has not been laid out yet.
    public static Bitmap createViewBitmap(View v)
    {
        Bitmap bitmap = null;
        Canvas canvas = null;
        // A measured height of zero or less is taken to mean the view has not been measured yet,
        // so it is measured and laid out here before drawing.
        if(v.getMeasuredHeight()<=0)
        {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ARGB_8888 uses 4 bytes per pixel, so a 540 x 540 view takes 540*540*4 = 1,166,400
            // bytes. If the measured width or height is still zero, createBitmap throws
            // IllegalArgumentException.
            bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Laying out at the origin gives the view its measured bounds, so draw() fills the
            // whole bitmap.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        else
        {
            // The view is already laid out, so it is captured at its current on-screen size;
            // laying it out again at the same bounds leaves its position unchanged.
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        }
        // Draws the view and its children, so for mainLayout the frame background and the masked
        // photo end up in one image.
        v.draw(canvas);
        return bitmap;
    }
    /**
     * Returns the default display size in pixels. Display.getSize only exists from API level 13,
     * so older platforms raise NoSuchMethodError and the older getWidth/getHeight calls are used
     * instead; the NewApi lint check is suppressed for that reason.
     */
    @SuppressLint("NewApi")
    private Point getScreenSize() {
        android.view.Display display = ((android.view.WindowManager)
                this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        try {
            display.getSize(screenSize);
        } catch (java.lang.NoSuchMethodError e) {
            screenSize.x = display.getWidth();
            screenSize.y = display.getHeight();
        }
        return screenSize;
    }


    /**
     * Order matters here: the no-title window feature must be requested before setContentView, or
     * the platform throws. Ad setup runs first inside its own try, so an exception there is caught
     * and the frame editor setup below still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.screenSize = getScreenSize();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_lwp_photo);

        try {

            final RelativeLayout adViewarel = (RelativeLayout) findViewById(R.id.adViewarel);
            // Ads are requested only when a network is available; otherwise the else branch
            // collapses the ad area.
            if (EditorApplication.isNetworkAvailable(getApplicationContext()) ) {
                MobileAds.initialize(this, getResources().getString(R.string.app_id));
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));

                adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("InflateParams")
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A later load can deliver a new ad while one is shown. The old ad is
                        // destroyed before the field is overwritten, so only one live ad is held
                        // at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout = (FrameLayout) ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.findViewById(R.id.fl_adplaceholder);
                        // Inflated with a null parent because the callback adds it to the
                        // placeholder itself at the end.
                        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.getLayoutInflater().inflate(R.layout.ad_unified_325, null);
                        // Each asset view is registered on the UnifiedNativeAdView before
                        // setNativeAd is called, so the SDK can associate every asset with its
                        // view.
                        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
                        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
                        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
                        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
                        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
                        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        // Every optional asset follows one pattern: a missing asset is hidden, a
                        // present one is filled and shown. 4 is View.INVISIBLE, which keeps the
                        // layout slot, and 0 is View.VISIBLE.
                        if (unifiedNativeAd.getBody() == null) {
                            unifiedNativeAdView.getBodyView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getBodyView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
                        }
                        if (unifiedNativeAd.getCallToAction() == null) {
                            unifiedNativeAdView.getCallToActionView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getCallToActionView().setVisibility(0);
                            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                        }
                        // The icon uses 8 (View.GONE), so, unlike the other assets, a missing icon
                        // gives up its space.
                        if (unifiedNativeAd.getIcon() == null) {
                            unifiedNativeAdView.getIconView().setVisibility(8);
                        } else {
                            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                            unifiedNativeAdView.getIconView().setVisibility(0);
                        }
                        if (unifiedNativeAd.getPrice() == null) {
                            unifiedNativeAdView.getPriceView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getPriceView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
                        }
                        if (unifiedNativeAd.getStore() == null) {
                            unifiedNativeAdView.getStoreView().setVisibility(4);
                        } else {
                            unifiedNativeAdView.getStoreView().setVisibility(0);
                            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
                        }
                        if (unifiedNativeAd.getStarRating() == null) {
                            unifiedNativeAdView.getStarRatingView().setVisibility(4);
                        } else {
                            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                            unifiedNativeAdView.getStarRatingView().setVisibility(0);
                        }
                        if (unifiedNativeAd.getAdvertiser() == null) {
                            unifiedNativeAdView.getAdvertiserView().setVisibility(4);
                        } else {
                            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                            unifiedNativeAdView.getAdvertiserView().setVisibility(0);
                        }
                        // Binding happens only after every asset view has been set and filled.
                        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
                        VideoController videoController = unifiedNativeAd.getVideoController();
                        // Only ads with video content get lifecycle callbacks, and the end
                        // callback just defers to the default behavior.
                        if (videoController.hasVideoContent()) {
                            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public final void onVideoEnd() {
                                    super.onVideoEnd();
                                }
                            });
                        }
                        // Clearing first keeps a single ad in the placeholder when a later load
                        // replaces an earlier one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);
                    }
                });

                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video ads start with the sound off.
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
                // A failed load leaves the placeholder as the XML laid it out, and no retry is
                // made.
                adLoaderBuilder.withAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                // No ad will be shown, so collapse the ad area.
                adViewarel.getLayoutParams().height=0;
            }
        } catch (Exception e) {

        }


        this.imageName = getIntent().getStringExtra("imageName");
        // Real metrics of the default display; for example, on a 1080 x 1920 screen, screenWidth
        // becomes 1080.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.shapeDialogLayout = (RelativeLayout) findViewById(R.id.relativeShapeDialog);
        // The dialog layout is stretched to fill the whole display.
        this.shapeDialogLayout.getLayoutParams().width = this.screenWidth;
        this.shapeDialogLayout.getLayoutParams().height = this.screenHeight;
        this.maskImage = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_mask);
        this.frameLayout1 = (RelativeLayout) findViewById(R.id.pcpe_lwp_setframe_rel1);
        this.frameLayout2 = (RelativeLayout) findViewById(R.id.pcpe_lwp_frame_rel2);
        this.mainLayout = (RelativeLayout) findViewById(R.id.pcpe_lwp_setframe_main_rel);
        this.frameLayout2.setBackgroundResource(R.drawable.love_solid_1);
        this.maskFrameLayout = (MaskableFrameLayout) findViewById(R.id.pcpe_lwp_frame_mask);
        // All three layouts become a square of screenWidth/2 using integer division. A width of
        // 1080 gives 540 x 540, and an odd width such as 1081 also rounds down to 540.
        this.frameLayout1.getLayoutParams().width = this.screenWidth/2;
        this.frameLayout1.getLayoutParams().height = this.screenWidth/2;
        this.frameLayout2.getLayoutParams().width = this.screenWidth/2;
        this.frameLayout2.getLayoutParams().height = this.screenWidth/2;
        this.mainLayout.getLayoutParams().width = this.screenWidth/2;
        this.mainLayout.getLayoutParams().height = this.screenWidth/2;
        // The starting state matches a tap on the first thumbnail: frame 1 as background and solid
        // 1 as mask. The love_solid_1 background set just above is replaced here.
        this.maskFrameLayout.setMask(null);
        this.frameLayout2.setBackgroundResource(R.drawable.love_frame_1);
        this.maskFrameLayout.setMask(R.drawable.love_solid_1);
        // Touch gestures on the photo go to MultiTouchListener. The photo shown is the shared
        // static EditorUtils.currentBitmap; if that is null, the image is left empty.
        this.maskImage.setOnTouchListener(new MultiTouchListener());
        this.maskImage.setImageBitmap(EditorUtils.currentBitmap);
        this.frameImage9 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_9);
        this.frameImage1 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_1);
        this.frameImage2 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_2);
        this.frameImage3 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_3);
        this.frameImage8 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_8);
        this.frameImage10 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_10);
        this.frameImage4 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_4);
        this.frameImage5 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_5);
        this.frameImage6 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_6);
        this.frameImage7 = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_7);
        this.doneImage = (ImageView) findViewById(R.id.pcpe_lwp_frame_img_done);
        // Every thumbnail listener repeats the same three steps with its own number N. It clears
        // the mask, sets love_frame_N as the background of frameLayout2, then masks with
        // love_solid_N, so frame and mask stay paired. The number in each view id matches the
        // drawable number.
        this.frameImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_1);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_1);
            }
        });
        this.frameImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_2);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_2);
            }
        });
        this.frameImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_3);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_3);
            }
        });
        this.frameImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_4);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_4);
            }
        });
        this.frameImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_5);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_5);
            }
        });
        this.frameImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_6);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_6);
            }
        });
        this.frameImage7.setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_7);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_7);
            }
        });
        this.frameImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_8);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_8);
            }
        });
        this.frameImage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_9);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_9);
            }
        });
        // The last pair is 10. Adding a frame means adding a view id, a field and a listener that
        // use the matching frame and solid drawables.
        this.frameImage10.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(null);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.frameLayout2.setBackgroundResource(R.drawable.love_frame_10);
                ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.maskFrameLayout.setMask(R.drawable.love_solid_10);
            }
        });
        this.doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Capture the framed photo and hand it back to the caller.
                EditorUtils.currentBitmap=createViewBitmap(mainLayout);
                // Result code -1 is Activity.RESULT_OK. The intent carries only "path" = "images";
                // the caller receives the image through the static EditorUtils.currentBitmap,
                // which now holds the capture of mainLayout. System.gc() only suggests a
                // collection after this large allocation.
                if (EditorUtils.currentBitmap != null) {
                    System.gc();
                    Intent intent = new Intent();
                    intent.putExtra("path", "images");
                    ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.setResult(-1, intent);
                    ACT_PHOTO_EDITOR_FRAME_ACTIVITY.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy(), and any exception from that step is
        // caught, so teardown still completes.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
