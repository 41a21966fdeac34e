/*
 * Shows a saved image whose path comes from the "iimage" extra and offers five actions on it: set
 * as wallpaper after a confirmation dialog, open a store link, delete, share, and go home. When
 * the network is available, a native ad is loaded into a placeholder; otherwise its container is
 * collapsed to zero height. The imagePath field is shared by every button listener, and nativeAd
 * holds the current ad, which is replaced on each load and destroyed in onDestroy. Deleting
 * removes the file, starts a media rescan through MediaScanConnection so the media store drops it,
 * and then closes the screen.
 */
package com.velsavel.collage.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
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
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.IOException;

public class ACT_CREATION_LAST_SHARE_ACT extends Activity {
    UnifiedNativeAd nativeAd;
    private String imagePath;

    // Picks the larger of the width and height ratios as the decode sample size.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Both sizes come from a bounds-only decode, so options must already hold outWidth and
        // outHeight when this is called.
        int height = options.outHeight;
        int width = options.outWidth;
        // Example: a 4000x3000 image with a request of 2160x1920 gives widthRatio round(1.85)=2
        // and heightRatio round(1.56)=2, so 2, and the image decodes at 2000x1500. A 1000x800
        // image rounds both ratios to 0, and BitmapFactory treats sample sizes below 1 as 1, so it
        // decodes at full size.
        int widthRatio = Math.round(((float) width) / ((float) reqWidth));
        int heightRatio = Math.round(((float) height) / ((float) reqHeight));
        return widthRatio <= heightRatio ? heightRatio : widthRatio;
    }

    // Looks up the media store entry for the file, inserting one if it is missing.
    public static Uri getImageUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        // The query matches the _data column against the absolute path and asks only for the _id
        // column.
        Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        // A null cursor and an empty cursor both lead to insert or null; an empty one is closed
        // first.
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
            // Only a file that exists gets a new row. The Uri returned is the one from the insert,
            // and the row holds nothing but the path.
            if (file.exists()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            return null;
        }
        // The id of the first matching row becomes the last path segment; for example, id 42 gives
        // the external images content Uri ending in /42.
        int id = query.getInt(query.getColumnIndex("_id"));
        query.close();
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features are requested before setContentView, since they cannot be added after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.act_share_large_image);
        // Any exception during ad setup is swallowed, so the image and buttons below are still set
        // up.
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.adViewarel);
            // Ads are only requested when a network is available. Otherwise, the else branch hides
            // the ad area.
            if (EditorApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, getResources().getString(R.string.app_id));
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
                adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("InflateParams")
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // The previous ad is destroyed before the new one is kept, so the activity
                        // holds at most one loaded ad.
                        if (ACT_CREATION_LAST_SHARE_ACT.this.nativeAd != null) {
                            ACT_CREATION_LAST_SHARE_ACT.this.nativeAd.destroy();
                        }
                        ACT_CREATION_LAST_SHARE_ACT.this.nativeAd = ad;
                        FrameLayout frameLayout = (FrameLayout) ACT_CREATION_LAST_SHARE_ACT.this.findViewById(R.id.fl_adplaceholder);
                        // The view is inflated with no parent and attached to the placeholder only
                        // after all assets are bound.
                        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ACT_CREATION_LAST_SHARE_ACT.this.getLayoutInflater().inflate(R.layout.ad_unified_325, null);
                        // Each asset view is registered with the ad view so that setNativeAd can
                        // associate the ad's assets and clicks with them.
                        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
                        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
                        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
                        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
                        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
                        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(ad.getHeadline());
                        // Missing optional assets are hidden with INVISIBLE, which keeps their
                        // layout space. The icon instead switches between GONE (8) and VISIBLE
                        // (0), so its space collapses when there is no icon.
                        if (ad.getBody() == null) {
                            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) unifiedNativeAdView.getBodyView()).setText(ad.getBody());
                        }
                        if (ad.getCallToAction() == null) {
                            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) unifiedNativeAdView.getCallToActionView()).setText(ad.getCallToAction());
                        }
                        if (ad.getIcon() == null) {
                            unifiedNativeAdView.getIconView().setVisibility(8);
                        } else {
                            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                            unifiedNativeAdView.getIconView().setVisibility(0);
                        }
                        if (ad.getPrice() == null) {
                            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) unifiedNativeAdView.getPriceView()).setText(ad.getPrice());
                        }
                        if (ad.getStore() == null) {
                            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) unifiedNativeAdView.getStoreView()).setText(ad.getStore());
                        }
                        if (ad.getStarRating() == null) {
                            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        if (ad.getAdvertiser() == null) {
                            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        // setNativeAd is called only after every asset view is registered and
                        // filled.
                        unifiedNativeAdView.setNativeAd(ad);
                        VideoController videoController = ad.getVideoController();
                        // The callback only overrides onVideoEnd and defers to super, so it adds
                        // no behaviour of its own.
                        if (videoController.hasVideoContent()) {
                            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public final void onVideoEnd() {
                                    super.onVideoEnd();
                                }
                            });
                        }
                        // Clearing the placeholder first means a later load replaces the shown ad
                        // instead of stacking a second one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);
                    }
                });
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video ads start muted.
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
                nativeAdOptionsBuilder.setVideoOptions(videoOptions);
                adLoaderBuilder.withNativeAdOptions(nativeAdOptionsBuilder.build());
                adLoaderBuilder.withAdListener(new AdListener() {
                    // Load failures are ignored, and the placeholder stays as the layout defines
                    // it.
                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                // Setting the height to zero removes the ad area from view when offline.
                relativeLayout.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        ((TextView) findViewById(R.id.pcpe_collage_txt)).setText("Share Photo");
        // imagePath is set here and read by every button listener, so those listeners depend on
        // onCreate having completed.
        this.imagePath = getIntent().getExtras().getString("iimage");
        // Glide loads the file path asynchronously into the large image view.
        Glide.with(this).load(this.imagePath).into((ImageView) findViewById(R.id.img_large));
        ((Button) findViewById(R.id.pcpe_share_setaswallpaer)).setOnClickListener(new WallpaperClickListener());
        ((Button) findViewById(R.id.pcpe_share_img_moreapp)).setOnClickListener(new PlayStoreClickListener());
        ((Button) findViewById(R.id.pcpe_share_img_delete)).setOnClickListener(new DeleteClickListener());
        ((Button) findViewById(R.id.pcpe_share_img_share)).setOnClickListener(new ShareClickListener());
        ((Button) findViewById(R.id.id_for_home)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    Intent intent = new Intent(ACT_CREATION_LAST_SHARE_ACT.this.getApplicationContext(), ACT_COLLAGE_MAINACTIVITY.class);
                    ACT_CREATION_LAST_SHARE_ACT.this.startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // the main screen starts fresh; any failure is swallowed.
                    ACT_CREATION_LAST_SHARE_ACT.this.finishAffinity();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // nativeAd stays null when no ad was loaded, for example offline, so the destroy is
            // skipped.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action bar's home item is handled here, and it behaves like Back. Every other
        // item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    final class DeleteClickListener implements View.OnClickListener {
        DeleteClickListener() {
        }

        @Override
        @SuppressLint("ShowToast")
        public final void onClick(View view) {
            // The toast tells whether the file was removed.
            boolean deleted = new File(ACT_CREATION_LAST_SHARE_ACT.this.imagePath).delete();
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(ACT_CREATION_LAST_SHARE_ACT.this, deleted ? "File deleted successfully" : "File not deleted", 0).show();
            ACT_CREATION_LAST_SHARE_ACT activity = ACT_CREATION_LAST_SHARE_ACT.this;
            // Rescanning the deleted path lets the media store drop its entry. The connection
            // object is bound to the application context and manages its own connect, scan and
            // disconnect.
            activity.new MediaScanConnection(activity.getApplicationContext(), new File(ACT_CREATION_LAST_SHARE_ACT.this.imagePath));
            // The activity finishes without waiting for the scan, which runs on the application
            // context.
            ACT_CREATION_LAST_SHARE_ACT.this.finish();
        }
    }

    final class PlayStoreClickListener implements View.OnClickListener {
        PlayStoreClickListener() {
        }

        @Override
        @SuppressLint("ShowToast")
        public final void onClick(View view) {
            // If no installed app can handle the view intent, the ActivityNotFoundException is
            // caught and a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EditorApplication.marketSearchUrl));
            try {
                ACT_CREATION_LAST_SHARE_ACT.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(ACT_CREATION_LAST_SHARE_ACT.this, "You don't have Google Play installed OR Internet connection", 1).show();
            }
        }
    }

    final class ShareClickListener implements View.OnClickListener {
        ShareClickListener() {
        }

        @Override
        public final void onClick(View view) {
            try {
                File file = new File(ACT_CREATION_LAST_SHARE_ACT.this.imagePath);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // getImageUri returns null when the file no longer exists, and in that case the
                // stream extra carries null.
                Uri imageUri = ACT_CREATION_LAST_SHARE_ACT.getImageUri(ACT_CREATION_LAST_SHARE_ACT.this.getApplicationContext(), file);
                intent.setType("image/*");
                // The text extra names the app and adds a store link built from this app's package
                // name.
                intent.putExtra("android.intent.extra.TEXT", " Created By : " + ACT_CREATION_LAST_SHARE_ACT.this.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ACT_CREATION_LAST_SHARE_ACT.this.getPackageName());
                intent.putExtra("android.intent.extra.STREAM", imageUri);
                // The copy is started directly rather than through a chooser, so the system
                // resolves the ACTION_SEND target itself.
                Intent shareIntent = new Intent(intent);
                shareIntent.putExtra("android.intent.extra.INITIAL_INTENTS", "Share image using");
                ACT_CREATION_LAST_SHARE_ACT.this.startActivity(shareIntent);
            } catch (Exception e) {
                // getMessage can be null, so it is logged through String.valueOf.
                Log.i("Exception", String.valueOf(e.getMessage()));
            }
        }
    }

    // Rescans a file path so the media store reflects its current state.
    final class MediaScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {
        /**
         * filePath is fixed at construction and is the only path this connection ever scans.
         */
        private String filePath;
        private String mimeType;
        /**
         * The scanner is owned by this object. It connects in the constructor, scans once
         * connected, and disconnects after the scan.
         */
        private MediaScannerConnection scanner;

        public MediaScanConnection(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scanner = new MediaScannerConnection(context, this);
            // A scan can only be requested after the connection is made, which is why scanFile is
            // called from onMediaScannerConnected rather than here.
            this.scanner.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            this.scanner.scanFile(this.filePath, this.mimeType);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // Disconnecting after the single scan ends the connection.
            this.scanner.disconnect();
        }
    }

    final class WallpaperClickListener implements View.OnClickListener {
        final class WallpaperCancelListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        }

        final class WallpaperConfirmListener implements DialogInterface.OnClickListener {
            WallpaperConfirmListener() {
            }

            @Override
            @SuppressLint("ShowToast")
            public final void onClick(DialogInterface dialogInterface, int i) {
                // The wallpaper flow decodes the image bounds, picks a sample size, and then
                // decodes the scaled bitmap.
                WallpaperManager instance = WallpaperManager.getInstance(ACT_CREATION_LAST_SHARE_ACT.this);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ACT_CREATION_LAST_SHARE_ACT.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                // The requested width is twice the screen width; for example, a 1080x1920 display
                // requests 2160x1920.
                int reqWidth = displayMetrics.widthPixels << 1;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass only fills outWidth and outHeight and returns no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(ACT_CREATION_LAST_SHARE_ACT.this.imagePath, options);
                options.inSampleSize = ACT_CREATION_LAST_SHARE_ACT.calculateInSampleSize(options, reqWidth, heightPixels);
                // The flag is cleared so that the second decode returns an actual bitmap at the
                // chosen sample size.
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(ACT_CREATION_LAST_SHARE_ACT.this.imagePath, options);
                // decodeFile yields null when the file is missing or cannot be decoded, which
                // leads to the "No image was chosen." toast.
                if (bitmap != null) {
                    try {
                        // Runs on the UI thread; an IOException is logged and told to the user.
                        instance.setBitmap(bitmap);
                        Toast.makeText(ACT_CREATION_LAST_SHARE_ACT.this, "Wallpaper set Successfully", 0).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ACT_CREATION_LAST_SHARE_ACT.this, "Wallpaper not set", 0).show();
                    }
                } else {
                    Toast.makeText(ACT_CREATION_LAST_SHARE_ACT.this, "No image was chosen.", 1).show();
                }
            }
        }

        WallpaperClickListener() {
        }

        @Override
        @SuppressLint("ShowToast")
        public final void onClick(View view) {
            // The positive button runs the decode-and-set flow. The negative listener does
            // nothing, so the dialog just closes.
            new AlertDialog.Builder(ACT_CREATION_LAST_SHARE_ACT.this).setTitle("Confirmation Message..").setMessage("Want to Set As Wallpaper?").setPositiveButton(android.R.string.yes, new WallpaperConfirmListener()).setNegativeButton(android.R.string.no, new WallpaperCancelListener()).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }
}
