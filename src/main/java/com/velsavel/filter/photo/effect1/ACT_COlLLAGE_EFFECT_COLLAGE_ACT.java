/*
 * Lets the user filter the photo held in a static field of the collage activity, then hands the
 * result back through that same field. onCreate does all the wiring. It shows the shared bitmap in
 * a GPUImageView and in a hidden plain ImageView, paints a bordered preview of each filter onto
 * its button using a separate offscreen GPUImage, and installs the listeners. A filter button
 * swaps in a new filter only when its class differs from the current one, then resets the seek
 * bar, which from then on drives the shared FilterAdjuster. The OK button captures the rendered
 * view into the static field and finishes with RESULT_OK.
 */
package com.velsavel.filter.photo.effect1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.velsavel.filter.photo.effects.FilterFactory;
import com.velsavel.filter.photo.effects.FilterFactory.FilterAdjuster;
import com.velsavel.filter.photo.effects.FilterFactory.FilterType;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photocollage.auto.grid.ACT_PHOTO_COLLAGE_ACTIVITY;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Screen for applying one of 25 GPU filters to the bitmap held in ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto and
 * writing the result back to that same field. At most one filter is active at a time, and its
 * strength follows the seek bar.
 */
public class ACT_COlLLAGE_EFFECT_COLLAGE_ACT extends Activity {

	/**
	 * Adjuster for the filter now on screen. It is replaced on every filter switch and stays null
	 * until the first one, which is why the seek bar listener checks it before use.
	 */
	private FilterAdjuster filterAdjuster;
	/**
	 * Offscreen renderer used only inside onCreate to draw the button previews, so building the
	 * previews never changes the filter on the visible gpuImageView.
	 */
	private GPUImage gpuImage;
	private GPUImageView gpuImageView;
	/**
	 * compareButton gets a touch listener rather than a click listener, so press and release can
	 * be handled separately; okButton uses an ordinary click listener.
	 */
	private ImageButton compareButton, okButton;
	/**
	 * Bitmap read from ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto when the screen is created.
	 * Filtering runs only inside the GPU views, so this bitmap stays the unfiltered reference used
	 * by the compare overlay and the thumbnails.
	 */
	private Bitmap sourceBitmap;
	/**
	 * Scratch slot reused for every bordered preview. After onCreate it holds the last one built,
	 * the FilterType.FILTER_25 preview.
	 */
	private Bitmap framedBitmap;
	/**
	 * Reset to 50 on each filter switch, and its progress value is passed unchanged to
	 * FilterAdjuster.adjust.
	 */
	private SeekBar intensitySeekBar;
	/**
	 * Footer that slides up from the bottom when the screen opens.
	 */
	private RelativeLayout footerLayout;
	/**
	 * Button N is tied to FilterType.FILTER_N for both its preview image and its click listener.
	 * Buttons 1 to 9 use the FilterClick classes and buttons 10 to 25 use anonymous listeners with
	 * the same body.
	 */
	private Button filterButton1, filterButton2, filterButton3, filterButton4,
			filterButton5, filterButton6, filterButton7, filterButton8,
			filterButton9, filterButton10, filterButton11, filterButton12,
			filterButton13, filterButton14, filterButton15, filterButton16,
			filterButton17, filterButton18, filterButton19, filterButton20,
			filterButton21, filterButton22, filterButton23, filterButton24,
			filterButton25;
	/**
	 * Filter currently set on gpuImageView, or null before the first pick. The click listeners
	 * compare its runtime class with a newly built filter to decide whether to switch, so two
	 * filter types whose factory returns the same class count as one selection.
	 */
	private GPUImageFilter filter;
	/**
	 * Plain ImageView holding the unfiltered sourceBitmap. It stays invisible except while the
	 * compare button is pressed, and then it covers the filtered view.
	 */
	private ImageView previewView;

	private TextView headerText;
	/**
	 * Loaded from R.anim.pcpe_bottom_up and played once, on the footer, in onCreate.
	 */
	private Animation slideUpAnimation;

	/**
	 * Returns a new bitmap 3 pixels larger on every side, filled white, with the input drawn at
	 * offset (3, 3). For example, a 100x100 thumbnail becomes 106x106 with a 3-pixel white frame.
	 * The output keeps the input's pixel config, and the input bitmap itself is not drawn on.
	 */
	private static Bitmap addBorder(Bitmap resource) {
		int borderSize = 3;
		// borderSize * 2 adds one border on each side, so the width and the height each grow by 6.
		Bitmap b = Bitmap.createBitmap(resource.getWidth() + borderSize * 2,
				resource.getHeight() + borderSize * 2, resource.getConfig());
		Canvas canvas = new Canvas(b);
		// The whole canvas is filled first, so once the image is drawn over the centre only the
		// 3-pixel margin stays white.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(resource, borderSize, borderSize, null);

		return b;
	}

	/**
	 * The whole screen is set up here in one pass. ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto must
	 * already hold a bitmap, because its width and height are read below without a null check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView, so this call and
		// the fullscreen flags must stay ahead of the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.act_effect1);

		footerLayout = (RelativeLayout) findViewById(R.id.pcpe_blender_lin_footer);
		// Hidden here, then made visible again just before the slide-up animation starts on it
		// further down.
		footerLayout.setVisibility(View.INVISIBLE);

		gpuImageView = (GPUImageView) findViewById(R.id.pcpe_filter_gpuimg);

		okButton = (ImageButton) findViewById(R.id.pcpe_filter_imgbtn_ok);
		intensitySeekBar = (SeekBar) findViewById(R.id.pcpe_blender_sb);
		// This is set before the change listener is installed further down, so this starting value
		// of 50 causes no adjust call and no render.
		intensitySeekBar.setProgress(50);

		headerText = (TextView) findViewById(R.id.pcpe_filter_header_txt);
		compareButton = (ImageButton) findViewById(R.id.pcpe_filter_imgbtn_compare);
		previewView = (ImageView) findViewById(R.id.pcpe_filter_gpufilter_img);
		filterButton1 = (Button) findViewById(R.id.pcpe_btn_filter_1);
		filterButton2 = (Button) findViewById(R.id.pcpe_btn_filter_2);
		filterButton3 = (Button) findViewById(R.id.pcpe_btn_filter_3);
		filterButton4 = (Button) findViewById(R.id.pcpe_btn_filter_4);
		filterButton5 = (Button) findViewById(R.id.pcpe_btn_filter_5);
		filterButton6 = (Button) findViewById(R.id.pcpe_btn_filter_6);
		filterButton7 = (Button) findViewById(R.id.pcpe_btn_filter_7);
		filterButton8 = (Button) findViewById(R.id.pcpe_btn_filter_8);
		filterButton9 = (Button) findViewById(R.id.pcpe_btn_filter_9);
		filterButton10 = (Button) findViewById(R.id.pcpe_btn_filter_10);
		filterButton11 = (Button) findViewById(R.id.pcpe_btn_filter_11);
		filterButton12 = (Button) findViewById(R.id.pcpe_btn_filter_12);
		filterButton13 = (Button) findViewById(R.id.pcpe_btn_filter_13);
		filterButton14 = (Button) findViewById(R.id.pcpe_btn_filter_14);
		filterButton15 = (Button) findViewById(R.id.pcpe_btn_filter_15);
		filterButton16 = (Button) findViewById(R.id.pcpe_btn_filter_16);
		filterButton17 = (Button) findViewById(R.id.pcpe_btn_filter_17);
		filterButton18 = (Button) findViewById(R.id.pcpe_btn_filter_18);
		filterButton19 = (Button) findViewById(R.id.pcpe_btn_filter_19);
		filterButton20 = (Button) findViewById(R.id.pcpe_btn_filter_20);
		filterButton21 = (Button) findViewById(R.id.pcpe_btn_filter_21);
		filterButton22 = (Button) findViewById(R.id.pcpe_btn_filter_22);
		filterButton23 = (Button) findViewById(R.id.pcpe_btn_filter_23);
		filterButton24 = (Button) findViewById(R.id.pcpe_btn_filter_24);
		filterButton25 = (Button) findViewById(R.id.pcpe_btn_filter_25);

		slideUpAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.pcpe_bottom_up);

		// The footer is made visible before the animation starts so that the slide-up can be seen
		// on screen.
		footerLayout.setVisibility(View.VISIBLE);
		footerLayout.startAnimation(slideUpAnimation);

		// The screen reads no intent extras. Its input comes only from this static field, which
		// the caller must fill before launching it.
		sourceBitmap = ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto;
		// Aspect ratio taken as width over height: a 1200x800 photo gives 1200 / 800 = 1.5. The
		// float casts keep this from becoming integer division, which would give 1.
		gpuImageView.setRatio((float) sourceBitmap.getWidth()
				/ (float) sourceBitmap.getHeight());

		// The GPU view receives the full-size photo. Until a filter button is pressed, no filter
		// from this class is set on it.
		gpuImageView.setImage(sourceBitmap);
		previewView.setImageBitmap(sourceBitmap);
		// The compare overlay holds the same unfiltered image but starts hidden.
		previewView.setVisibility(View.INVISIBLE);

		// Each filter button shows a bordered thumbnail preview of its filter
		Bitmap thumbBitmap = ThumbnailUtils.extractThumbnail(sourceBitmap, 100,
				100);
		// thumbBitmap is center-cropped and scaled to 100x100 by ThumbnailUtils, and that one
		// small bitmap is the input for all 25 preview renders instead of the full photo.
		gpuImage = new GPUImage(getApplicationContext());
		// Each preview builds its own filter instance from FilterFactory. These instances are
		// never placed on gpuImageView; the click listeners create fresh ones.
		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_1));
		// The filtered thumbnail is rendered and returned right here during onCreate, and it
		// replaces whatever framedBitmap held before.
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		// addBorder returns a new 106x106 bitmap, so the field ends up holding the framed copy
		// rather than the 100x100 render.
		framedBitmap = addBorder(framedBitmap);

		// View.setBackground exists only from API level 16. Older releases fall back to
		// setBackgroundDrawable, which receives the same BitmapDrawable.
		if (Build.VERSION.SDK_INT < 16) {
			filterButton1.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton1.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		// The same render, frame and assign steps repeat for each filter type in order. Button N
		// always shows FilterType.FILTER_N, matching the type its click listener applies.
		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_2));
		// Calling setFilter again on the same GPUImage replaces the previous filter, so this
		// render uses FILTER_2 alone, not a chain with FILTER_1.
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);

		if (Build.VERSION.SDK_INT < 16) {
			filterButton2.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton2.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_3));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);

		if (Build.VERSION.SDK_INT < 16) {
			filterButton3.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton3.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		// Same render, frame and assign sequence as the blocks above; only the filter type and the
		// target button change.
		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_4));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton4.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton4.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_5));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton5.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton5.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_6));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton6.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton6.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_7));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton7.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton7.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_8));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton8.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton8.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_9));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton9.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton9.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_10));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton10.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton10.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_11));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton11.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton11.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_12));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton12.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton12.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_13));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton13.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton13.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_14));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton14.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton14.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_15));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton15.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton15.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_16));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton16.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton16.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_17));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton17.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton17.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_18));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton18.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton18.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_19));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton19.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton19.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_20));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton20.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton20.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_21));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton21.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton21.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_22));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton22.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton22.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_23));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton23.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton23.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_24));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton24.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton24.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		// This is the last preview. After this block, gpuImage and framedBitmap keep the FILTER_25
		// state but are not used again by this class.
		gpuImage.setFilter(FilterFactory.createFilter(this, FilterType.FILTER_25));
		framedBitmap = gpuImage.getBitmapWithFilterApplied(thumbBitmap);
		framedBitmap = addBorder(framedBitmap);
		if (Build.VERSION.SDK_INT < 16) {
			filterButton25.setBackgroundDrawable((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));
		} else
			filterButton25.setBackground((Drawable) (new BitmapDrawable(
					getResources(), framedBitmap)));

		// Every filter button uses the same switching rule. Any change to that logic has to be
		// repeated in all 25 listeners, both the named classes and the anonymous ones.
		filterButton1.setOnClickListener(new FilterClick1());
		filterButton2.setOnClickListener(new FilterClick2());
		filterButton3.setOnClickListener(new FilterClick3());
		filterButton4.setOnClickListener(new FilterClick4());
		filterButton5.setOnClickListener(new FilterClick5());
		filterButton6.setOnClickListener(new FilterClick6());
		filterButton7.setOnClickListener(new FilterClick7());
		filterButton8.setOnClickListener(new FilterClick8());
		filterButton9.setOnClickListener(new FilterClick9());
		filterButton10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// A new filter object is built on every click, even when the same button is
				// pressed twice. If no switch happens, the object is simply left unused.
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_10);
				// Switch when nothing is selected yet, or when the new filter exists and has a
				// different class. Pressing the active button again fails both tests, so the
				// filter keeps its current strength and the click only triggers a redraw.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					// The filter is put on the view before its adjuster is built, so the strength
					// set below acts on the filter that is actually displayed.
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					// When canAdjust() is false the bar is set to GONE rather than INVISIBLE, so
					// it also gives up its space in the layout.
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					// If the bar already sits at 50, setProgress fires no change callback. The
					// explicit adjust on the next line applies the starting value either
					// way.
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				// Runs on every click, whether or not a switch happened, so the view redraws with
				// whatever filter is current.
				gpuImageView.requestRender();
			}
		});
		filterButton11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_11);
				// Same switching rule as button 10, here for FilterType.FILTER_11.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});
		filterButton12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_12);
				// Example: FILTER_11 is active and the bar sits at 80. Pressing this button
				// switches to FILTER_12 only if the factory returns a different class; after the
				// switch the bar jumps back to 50 and the new adjuster receives 50.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});
		filterButton13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_13);
				// If the factory returns null while a filter is already set, the second test
				// fails, so the current filter, its adjuster and the bar position all stay as they
				// were.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}

				gpuImageView.requestRender();
			}
		});
		filterButton14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_14);
				// When no filter has been chosen yet, the first test passes alone, so the first
				// button pressed always goes through the switch branch.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});
		filterButton15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_15);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					// The bar returns to 50 whatever position the previous filter left it in, so
					// every newly chosen filter starts from the same progress value.
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});
		filterButton16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_16);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_17);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					// A filter whose adjuster cannot adjust leaves the bar hidden until a button
					// for an adjustable filter is pressed.
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_18);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});
		filterButton19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_19);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					// A fresh adjuster is made for each switch, so later seek bar moves never
					// reach a filter that is no longer on screen.
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}

				gpuImageView.requestRender();
			}
		});

		filterButton20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_20);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_21);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					// The seek bar listener reads filterAdjuster at each change, so replacing the
					// field here is enough to redirect it.
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}

				gpuImageView.requestRender();
			}
		});

		filterButton22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_22);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_23);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					// Same rule as the other buttons, for FilterType.FILTER_23.
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_24);
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		filterButton25.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				GPUImageFilter filter = FilterFactory.createFilter(
						ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this,
						FilterType.FILTER_25);
				// Last filter button; it follows the same switching rule as the others.
				if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
						|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
								.getClass().equals(filter.getClass()))) {
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
					gpuImageView
							.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
					filterAdjuster = new FilterAdjuster(filter);
					intensitySeekBar
							.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
									: View.GONE);
					intensitySeekBar.setProgress(50);
					filterAdjuster.adjust(intensitySeekBar.getProgress());
					gpuImageView.requestRender();
				}
				gpuImageView.requestRender();
			}
		});

		// This listener is installed after the startup setProgress(50), so it only sees later
		// changes. Those include the setProgress(50) calls made by the filter buttons when the bar
		// was somewhere else.
		intensitySeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					// Nothing happens when a drag starts or stops; the filter is updated on every
					// change in onProgressChanged instead.
					@Override
					public void onStopTrackingTouch(SeekBar seekbar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekbar) {
					}

					// Runs for user drags and for setProgress calls alike, because fromUser is not
					// checked. Before any filter is chosen, filterAdjuster is null, so moving the
					// bar only asks for a redraw of the unfiltered image.
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (filterAdjuster != null) {
							filterAdjuster.adjust(progress);
						}
						gpuImageView.requestRender();
					}
				});
		// OK turns the current on-screen render into a bitmap and stores it in the shared static
		// field that the collage activity reads.
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					// capture() can throw InterruptedException. If it does, the assignment never
					// happens, the field keeps its previous bitmap, and the screen stays open.
					ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto = gpuImageView.capture();
					// The result intent has no extras. The caller learns only RESULT_OK and must
					// read the image from ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto.
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				} catch (InterruptedException e) {
					// The failure is only printed; nothing is shown to the user, and OK can be
					// pressed again.
					e.printStackTrace();
				}
			}

		});
		// Shows the unfiltered image while the compare button is held down
		compareButton.setOnTouchListener(new View.OnTouchListener() {

			// Returning true for every event consumes ACTION_DOWN, and Android delivers the
			// ACTION_UP of the same gesture to this listener only when the down event was
			// consumed.
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Only press and release are handled here. Other actions such as ACTION_MOVE leave
				// the overlay as it is, so it stays shown for the whole press.
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					previewView.setVisibility(View.VISIBLE);
					break;
				case MotionEvent.ACTION_UP:
					previewView.setVisibility(View.INVISIBLE);
					break;
				}
				return true;
			}
		});

	}

	/**
	 * Only calls the default resume; the filters and bitmaps set up in onCreate are kept as they
	 * were.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Applies FilterType.FILTER_1 to the main view. The switching rules are the same as for the
	 * anonymous listeners of buttons 10 to 25.
	 */
	final class FilterClick1 implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Each click builds a new FILTER_1 instance; when no switch happens, it is simply left
			// unused.
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_1);
			// Example: on the first click after the screen opens, the current filter is null, so
			// this branch runs, FILTER_1 goes on the view, and the bar is set to 50.
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				// When the bar was already at 50, the seek bar listener does not fire. The
				// explicit adjust on the next line is what applies the value in that case.
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			// Also runs when the branch is skipped, so pressing the active button still redraws
			// the view.
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_2. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick2 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_2);
			// Comparing runtime classes means a second press on this button, while FILTER_2 is
			// active, keeps the current strength.
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_3. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick3 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_3);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				// The previous adjuster is dropped here; only the new one receives seek bar values
				// from now on.
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_4. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick4 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_4);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				// The reset to 50 comes after the visibility change, so a bar hidden for a
				// non-adjustable filter still holds 50 when it next reappears.
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_5. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick5 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_5);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				// As in the other listeners, a switch always restarts the strength at progress 50.
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_6. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick6 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_6);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_7. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick7 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_7);
			// A null factory result while another filter is active leaves the current selection in
			// place.
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_8. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick8 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_8);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				// Resetting the bar fires the change listener only if its progress moves; the
				// explicit adjust below covers the case where it was already at 50.
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			gpuImageView.requestRender();
		}

	}

	/**
	 * Applies FilterType.FILTER_9. The switching rules are the same as for FilterClick1.
	 */
	final class FilterClick9 implements OnClickListener {

		@Override
		public void onClick(View view) {
			GPUImageFilter filter = FilterFactory.createFilter(
					ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this, FilterType.FILTER_9);
			if (ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter == null
					|| (filter != null && !ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter
							.getClass().equals(filter.getClass()))) {
				ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter = filter;
				gpuImageView
						.setFilter(ACT_COlLLAGE_EFFECT_COLLAGE_ACT.this.filter);
				filterAdjuster = new FilterAdjuster(filter);
				intensitySeekBar
						.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE
								: View.GONE);
				// The bar is reset to 50 before adjust, so adjust reads 50 from it here.
				intensitySeekBar.setProgress(50);
				filterAdjuster.adjust(intensitySeekBar.getProgress());
				gpuImageView.requestRender();
			}
			// Redraws on every click, whether or not the filter changed.
			gpuImageView.requestRender();
		}

	}

}
