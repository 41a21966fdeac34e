/*
 * Shows one category of collage templates as a thumbnail grid, with an optional native ad above
 * it. onCreate reads the shared index EditorApplication.selectedFilter to pick both the category
 * title and the thumbnail array. On a tap, FrameGridClickListener uses the same index to pick a
 * second array, and starts the collage editor with the value at the tapped position. The ad is
 * loaded only when the network check passes; the newest ad is kept in nativeAd and released in
 * onDestroy.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;

public class ACT_COLLAGE_SUB_CATEGORY extends Activity {

	/**
	 * Bound to the thumbnail grid in onCreate; it gets its adapter and click listener there.
	 */
	private GridView gridView;
	/**
	 * Holds the ad currently shown in the placeholder, so it can be released when a newer one
	 * loads or the activity ends.
	 */
	UnifiedNativeAd nativeAd;
	/**
	 * Opens this app's store page through a market: URI. Any exception, such as no app handling
	 * that URI, is swallowed, so the tap then does nothing.
	 */
	public void RateUS(View v)
	{
		try
		{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		}catch(Exception e){}
	}

	public void ShareApp(View v)
	{
		try
		{
			// The message is the app name followed by fixed text and a store link built from
			// getPackageName().
			String shareBody = getResources().getString(R.string.app_name)+":-"+"\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// NEW_TASK lets the chooser target start in its own task; on failure only a short
			// toast is shown.
			sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(sharingIntent);
		}catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),  "Sorry", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //  FULL SCREEN
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_file_collage_grid);

		// Any exception in the ad setup is caught here with nothing shown, so the title and grid
		// below are still built.
		try
		{
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.adViewarel);
			// When there is no network, the SDK is never initialized and no request is made.
			boolean n = com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication.isNetworkAvailable(getApplicationContext());
			if (n) {
				MobileAds.initialize(this, getResources().getString(R.string.app_id));
				// The builder is tied to the native ad unit id from resources; the same builder
				// later gets options, a listener and the request.
				AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
				builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					@SuppressLint("InflateParams")
					public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
						// Each new ad replaces the stored one. destroy() is called on the previous ad
						// before the field is overwritten, so only the latest one stays referenced
						// here.
						if (nativeAd != null)
							nativeAd.destroy();
						nativeAd = unifiedNativeAd;
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
						// Inflated with a null parent, so the layout's root params are applied
						// only once it is added to the frame.
						UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
						populateUnifiedNativeAdView(unifiedNativeAd, adView);
						// Clearing first makes a newly loaded ad replace the old view instead of
						// stacking under it.
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
				VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
				// Video ads begin muted.
				videoOptionsBuilder.setStartMuted(true);
				VideoOptions videoOptions = videoOptionsBuilder.build();
				NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
				adOptions.setVideoOptions(videoOptions);
				builder.withNativeAdOptions(adOptions.build());

				builder.withAdListener(new AdListener() {
					@Override
					public final void onAdFailedToLoad(int errorCode) {
					}
				}).build().loadAd(new AdRequest.Builder().build());
			}else
			{
				// no ad shown: collapse the ad container
				ViewGroup.LayoutParams params = rl.getLayoutParams();
				params.height = 0;
			}

		}catch(Exception e){}


		// The title comes from categoryNames at the selectedFilter index, so that array must cover
		// every index used below.
		TextView categoryName = (TextView) findViewById(R.id.pcpe_collage_txt);
		categoryName.setText(CakeResources.categoryNames[EditorApplication.selectedFilter].toString());

		gridView = (GridView) findViewById(R.id.pcpe_frame_grid);

		ArrayList<Integer> otherStickers = new ArrayList<Integer>();
		int[] arrOther = null;
		// Indices 0 to 15 each select a thumbnail array; the order of this chain must match the id
		// chain in onItemClick.
		if(EditorApplication.selectedFilter == 0) {
			arrOther=CakeResources.defaultIds;
		}else if(EditorApplication.selectedFilter == 1)
		{
			arrOther=CakeResources.frameIds;
		}else if(EditorApplication.selectedFilter == 2)
		{
			arrOther=CakeResources.cakeIds;
		}else if(EditorApplication.selectedFilter == 3)
		{
			arrOther=CakeResources.wishCardIds;
		}else if(EditorApplication.selectedFilter == 4)
		{
			arrOther=CakeResources.locketIds;
		}else if(EditorApplication.selectedFilter == 5)
		{
			arrOther=CakeResources.fashionIds;
		}else if(EditorApplication.selectedFilter == 6)
		{
			arrOther=CakeResources.valentineIds;
		}else if(EditorApplication.selectedFilter == 7)
		{
			arrOther=CakeResources.funIds;
		}else if(EditorApplication.selectedFilter == 8)
		{
			arrOther=CakeResources.vogueIds;
		}else if(EditorApplication.selectedFilter == 9)
		{
			arrOther=CakeResources.lifeIds;
		}else if(EditorApplication.selectedFilter == 10)
		{
			arrOther=CakeResources.loveIds;
		}else if(EditorApplication.selectedFilter == 11)
		{
			arrOther=CakeResources.musicIds;
		}else if(EditorApplication.selectedFilter == 12)
		{
			arrOther=CakeResources.petIds;
		}else if(EditorApplication.selectedFilter == 13)
		{
			arrOther=CakeResources.schoolIds;
		}else if(EditorApplication.selectedFilter == 14)
		{
			arrOther=CakeResources.sportsIds;
		}else if(EditorApplication.selectedFilter == 15)
		{
			arrOther=CakeResources.thanksIds;
		}

		// Boxes each resource id into the list that IntegerImageAdapter expects.
		for(int i=0; i<arrOther.length; i++)
		{
			otherStickers.add(arrOther[i]);
		}
		gridView.setAdapter(new IntegerImageAdapter(this, otherStickers));
		// Taps go to the inner listener, which resolves the tapped position against a second
		// table.
		gridView.setOnItemClickListener(new FrameGridClickListener());
	}

	/**
	 * Inner class, so it can start the editor from this activity.
	 */
	final class FrameGridClickListener implements GridView.OnItemClickListener {

		/**
		 * Maps the selectedFilter index to a second array, using the same indices as in onCreate,
		 * and reads it at the tapped position. For example, filter 2 and the fourth cell give
		 * CakeOnPhotoApplication.stickerIds[3]. Each array here must be at least as long as its
		 * thumbnail array, or the lookup throws ArrayIndexOutOfBoundsException.
		 */
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			int[] frameId = null;
			if(EditorApplication.selectedFilter == 0) {
				frameId = PuzzleLayoutData3.noIndices;
			}else if(EditorApplication.selectedFilter == 1)
			{
				frameId = ShapeTemplateApplication.emptyIds;
			}else if(EditorApplication.selectedFilter == 2)
			{
				frameId = CakeOnPhotoApplication.stickerIds;
			}else if(EditorApplication.selectedFilter == 3)
			{
				frameId = WishCardData.wishCardIds;
			}else if(EditorApplication.selectedFilter == 4)
			{
				frameId = CollageLayouts.photoIds;
			}else if(EditorApplication.selectedFilter == 5)
			{
				frameId = ShapeLevelsA.emptyIndices;
			}else if(EditorApplication.selectedFilter == 6)
			{
				frameId = ShapeLevelsB.emptyIndices;
			}else if(EditorApplication.selectedFilter == 7)
			{
				frameId = ShapeLevelsC.emptyIndices;
			}else if(EditorApplication.selectedFilter == 8)
			{
				frameId = LayoutTemplates.emptyIds;
			}else if(EditorApplication.selectedFilter == 9)
			{
				frameId = CollageLayoutsDefault.photoIds;
			}else if(EditorApplication.selectedFilter == 10)
			{
				frameId = ShapeLayoutsA.emptyIds;
			}else if(EditorApplication.selectedFilter == 11)
			{
				frameId = ShapeLayoutsB.emptyIds;
			}else if(EditorApplication.selectedFilter == 12)
			{
				frameId = PuzzleLayoutData1.noIndices;
			}else if(EditorApplication.selectedFilter == 13)
			{
				frameId = PuzzleLayoutData2.noIndices;
			}else if(EditorApplication.selectedFilter == 14)
			{
				frameId = PuzzleLayoutData4.noIndices;
			}else if(EditorApplication.selectedFilter == 15)
			{
				frameId = PuzzleLayoutData5.noIndices;
			}else
			{
				frameId = PuzzleLayoutData3.noIndices;
			}


			Intent i = new Intent();
			// "type" always carries PuzzleLayoutData3.defaultLimit, whatever the category; only
			// "frame" depends on the tap.
			i.putExtra("type", PuzzleLayoutData3.defaultLimit);
			i.putExtra("frame", frameId[position]);
			i.setClass(ACT_COLLAGE_SUB_CATEGORY.this, ACT_CREATE_COLLAGE_ACTIVITY.class);
			startActivity(i);

		}
	}

	/**
	 * Binds each asset view by id, fills it from the ad and then attaches the ad to the view.
	 */
	private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		// The asset views are registered on the ad view before setNativeAd, so the SDK knows which
		// child views belong to each asset.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		// A missing body, call to action, rating or advertiser sets the view INVISIBLE, which
		// keeps its space in the layout; a missing icon sets it GONE, which removes it.
		if (nativeAd.getBody() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		}

		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}

		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// Called last, after all asset views are set and filled.
		adView.setNativeAd(nativeAd);
		// The controller is read from the ad even for image-only ads; hasVideoContent decides
		// whether it is used.
		VideoController vc = nativeAd.getVideoController();
		// The video callback is registered only when the ad has video content.
		if (vc.hasVideoContent()) {
			vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
				@Override
				public final void onVideoEnd() {
					// Only delegates to the default, so the end of the video changes nothing here.
					super.onVideoEnd();
				}
			});
		}

	}

	@Override
	protected void onDestroy() {
		try{
			// Mirrors the replacement in the load callback: destroy() is called on the last held ad when
			// the screen goes away. Exceptions are ignored so super.onDestroy always runs.
			if (nativeAd != null)
				nativeAd.destroy();
		}catch(Exception e){}
		// Runs after the ad release, even when that release throws.
		super.onDestroy();
	}
}
