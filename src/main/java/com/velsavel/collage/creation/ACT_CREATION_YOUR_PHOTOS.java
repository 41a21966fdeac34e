/*
 * Shows a full-screen grid of the image files in the app's folder on external storage and opens a
 * share screen when one is tapped. onCreate sets up an interstitial ad and, if the network is up,
 * a native ad placed into a placeholder, then finds the grid and fills it through loadPhotos.
 * onResume fills it again so files added while away appear. loadPhotos lists the folder and hands
 * each absolute path to PhotoGridAdapter, which loads each image with Glide and binds a click
 * listener to its position. The nativeAd field is shared by the loader callback, which swaps it,
 * and onDestroy, which releases it.
 */
package com.velsavel.collage.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.util.ArrayList;

public class ACT_CREATION_YOUR_PHOTOS extends Activity {

    private GridView gridView;
    private PhotoGridAdapter adapter;
    private InterstitialAd interstitialAd;

    /**
     * Creates and attaches a new adapter before reading the folder, so each call starts from an
     * empty list and repeated calls from onCreate and onResume never duplicate entries. The folder
     * is the external storage root plus a slash, the R.string.directory name and a trailing slash;
     * for a root of /sdcard and a name D that gives /sdcard/D/.
     */
    private void loadPhotos() {

        adapter = new PhotoGridAdapter(ACT_CREATION_YOUR_PHOTOS.this);
        gridView.setAdapter(adapter);

        File folder = null;
        try {
            String folderLoc = Environment.getExternalStorageDirectory().toString() + "/" + getResources().getString(R.string.directory) + "/";
            folder = new File(folderLoc);
            // listFiles returns null if the folder is missing or unreadable; the loop then throws
            // a NullPointerException that the catch below swallows, leaving the grid empty.
            // Entries keep whatever order listFiles returns, which is not sorted.
            File[] filelist = folder.listFiles();
            for (File file : filelist) {
                adapter.addPath(file.getAbsolutePath());
                Log.e("@@@@@@@@@@@@", "File ---" + file.getAbsolutePath().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so these two calls precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cration_photo_grid);

        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_interstital_id));
            interstitialAd.setAdListener(new AdListener() {
                public final void onAdClosed() {
                }
            });
            // A freshly created ad has not loaded yet, so a load is requested here, tagged for
            // child-directed treatment.
            if (!interstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
        }

        try {
            final RelativeLayout adViewarel = findViewById(R.id.adViewarel);
            // Native ads are requested only when the network is available; otherwise the ad
            // container's height is set to zero so it takes no space.
            if (EditorApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, getResources().getString(R.string.app_id));
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
                adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Destroys any previously shown native ad before keeping the new one, so
                        // only one is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        // Inflated without a parent; it is attached to the placeholder frame only
                        // after all its assets are filled in.
                        @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

                        // Each asset view must be registered before setNativeAd so the SDK can
                        // associate it with the ad.
                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                        // Optional assets may be null: body, call to action, stars and advertiser
                        // then become INVISIBLE and keep their layout space, while a missing icon
                        // becomes GONE and frees its space.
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
                        if (unifiedNativeAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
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



                        // Called after every asset view is populated, handing the ad to the view
                        // it will be shown in.
                        adView.setNativeAd(unifiedNativeAd);

                        VideoController vc = unifiedNativeAd.getVideoController();

                        // For ads with video, a lifecycle callback is set whose end handler only
                        // defers to the default behaviour.
                        if (vc.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                public final void onVideoEnd() {
                                    super.onVideoEnd();
                                }
                            });
                        }
                        // Clearing the frame first keeps a single ad in the placeholder when a new
                        // one arrives.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
                // Video in native ads starts muted.
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);
                NativeAdOptions adOptions = adOptionsBuilder.build();
                adLoaderBuilder.withNativeAdOptions(adOptions);
                adLoaderBuilder.withAdListener(new AdListener() {
                    public final void onAdFailedToLoad(int errorCode) {
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                adViewarel.getLayoutParams().height = 0;
            }
        } catch (Exception e) {

        }


        TextView robotoBold;
        robotoBold = findViewById(R.id.pcpe_collage_txt);
        robotoBold.setText("Creation");

        // The grid must be found before loadPhotos, which calls setAdapter on it.
        gridView = findViewById(R.id.pcpe_pcpe_creation_grid);
        loadPhotos();
    }

    /**
     * Current native ad, replaced in the load callback and released in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    @Override
    protected void onDestroy() {
        // Release the native ad.
        try {
            // Releases the last native ad; any exception is ignored so super.onDestroy always
            // runs.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start onResume follows onCreate, so the grid is built twice; on return from the
        // share screen this picks up newly saved files.
        loadPhotos();
    }

    /**
     * Backs the grid with a list of file paths; getItem returns null, so callers use the position
     * to reach paths.
     */
    public final class PhotoGridAdapter extends BaseAdapter {
        /**
         * Absolute file paths in the order added; positions in the grid index directly into this
         * list.
         */
        ArrayList<String> paths = new ArrayList<>();
        private LayoutInflater inflater;

        public PhotoGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        final void addPath(String path) {
            paths.add(path);
        }

        public final int getCount() {
            return paths.size();
        }

        /**
         * The position doubles as the id since paths have no other key.
         */
        public final long getItemId(int position) {
            return position;
        }

        public final Object getItem(int position) {
            return null;
        }

        @SuppressLint("ViewHolder")
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row, ignoring convertView, and binds a new listener
            // carrying this position, so a click always maps to the image shown.
            convertView = inflater.inflate(R.layout.act_grid_data1, parent, false);
            ImageView imageView = convertView.findViewById(R.id.pcpe_img_id);
            imageView.setOnClickListener(new ItemClickListener(position));
            Glide.with(ACT_CREATION_YOUR_PHOTOS.this).load(paths.get(position)).into(imageView);
            return convertView;
        }

        /**
         * Remembers the grid position at bind time so the tap opens the matching path.
         */
        final class ItemClickListener implements View.OnClickListener {

            final int position;

            ItemClickListener(int position) {
                this.position = position;
            }

            /**
             * Starts the share activity with the tapped path under the extra key iimage, then
             * shows the interstitial over it only if it has finished loading; if not, nothing is
             * shown and no new load is requested.
             */
            public final void onClick(View v) {

                Intent i = new Intent(ACT_CREATION_YOUR_PHOTOS.this, ACT_CREATION_LAST_SHARE_ACT.class);
                i.putExtra("iimage", paths.get(position));
                startActivity(i);
                // Show the interstitial once it has loaded
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        }
    }
}
