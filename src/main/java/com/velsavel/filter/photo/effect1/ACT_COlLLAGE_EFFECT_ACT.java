/*
 * Lets the user pick one of 25 GPU filters for an image and returns the filtered picture. onCreate
 * decodes the image named by the "inputpath" Intent extra and shows it in a GPUImageView. It
 * renders each filter over a 100 by 100 thumbnail with an offscreen GPUImage, frames each preview
 * in white and makes it the background of the matching button. A button tap builds that filter
 * through FilterFactory and installs it on the live view when its class differs from the current
 * one, resetting the shared intensity seek bar to 50. The seek bar then drives the shared
 * FilterAdjuster, the compare button reveals the unfiltered bitmap while held, and OK captures the
 * rendered view into a static field of ACT_PHOTO_COLLAGE_ACTIVITY and finishes with RESULT_OK.
 */
package com.velsavel.filter.photo.effect1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velsavel.card.status.cake.BitmapLoader;
import com.velsavel.filter.photo.effects.FilterFactory;
import com.velsavel.filter.photo.effects.FilterFactory.FilterAdjuster;
import com.velsavel.filter.photo.effects.FilterFactory.FilterType;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photocollage.auto.grid.ACT_PHOTO_COLLAGE_ACTIVITY;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Every handler here runs on the UI thread and reads or replaces the same two fields,
 * currentFilter and intensityController, so the last filter button that changed the filter decides
 * what the seek bar adjusts and what the OK button captures.
 */
public class ACT_COlLLAGE_EFFECT_ACT extends Activity {
  /**
   * Live preview surface; its filter is replaced by the filter buttons, and its rendered output is
   * what the OK button captures.
   */
  private GPUImageView gpuImageView;
  private ImageButton okButton;
  private SeekBar intensitySeekBar;
  private TextView headerText;
  private ImageButton compareButton;
  /**
   * Shows the unfiltered source bitmap; it stays invisible except while the compare button is held
   * down.
   */
  private ImageView previewImageView;
  /**
   * Working copy of the input image, decoded against screenSize; it feeds the live view, the
   * compare view and the 100 by 100 thumbnail behind every button preview.
   */
  private Bitmap sourceBitmap;
  /**
   * Buttons 1 to 25 each map to FilterType.FILTER_n of the same number, both for their preview
   * background and for the filter their tap installs.
   */
  private Button filterButton1;
  private Button filterButton2;
  private Button filterButton3;
  private Button filterButton4;
  private Button filterButton5;
  private Button filterButton6;
  private Button filterButton7;
  private Button filterButton8;
  private Button filterButton9;
  /**
   * Filter now installed on gpuImageView; null until the first filter tap, and compared by runtime
   * class to decide whether a tap changes anything.
   */
  private GPUImageFilter currentFilter;
  /**
   * Adjuster bound to currentFilter; rebuilt whenever the filter changes and null before the first
   * change, which the seek bar listener checks for.
   */
  private FilterFactory.FilterAdjuster intensityController;

  private Button filterButton10;
  private Button filterButton11;
  private Button filterButton12;
  private Button filterButton13;
  private Button filterButton14;
  private Button filterButton15;
  private Button filterButton16;
  private Button filterButton17;
  private Button filterButton18;
  private Button filterButton19;

  private Button filterButton20;
  private Button filterButton21;
  private Button filterButton22;
  private Button filterButton23;
  private Button filterButton24;
  private Button filterButton25;
  /**
   * Offscreen GPUImage used only during onCreate to render the button previews, so that work never
   * changes the filter on the live view.
   */
  private GPUImage gpuFilterProcessor;
  /**
   * Scratch slot for the preview being built; each new assignment leaves the previous bitmap held
   * only by its button's drawable, so after onCreate it holds the FILTER_25 preview.
   */
  private Bitmap borderedBitmap;
  /**
   * Display size in pixels, passed to the bitmap loader as the decode target.
   */
  private Point screenSize;
  private Animation slideUpAnimation;
  private RelativeLayout footerLayout;

  /**
   * Returns a new bitmap 6 pixels wider and taller than the input, filled white, with the input
   * drawn at offset (3, 3), which leaves a 3 pixel white frame on every side; a 100 by 100
   * thumbnail becomes 106 by 106. The new bitmap copies the input's pixel config, and the input is
   * left unchanged.
   */
  private static Bitmap addWhiteBorder(Bitmap bitmap) {
    Bitmap bmOut = Bitmap.createBitmap(bitmap.getWidth() + 6, bitmap.getHeight() + 6, bitmap.getConfig());

    Canvas canvas = new Canvas(bmOut);
    // The white fill has to come before drawBitmap, otherwise it would paint over the image; only
    // the 3 pixel margin around the drawn bitmap stays white.
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(bitmap, 3, 3, null);
    return bmOut;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, so this and the fullscreen flag
    // come first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.act_effect1);
    footerLayout = (RelativeLayout) findViewById(R.id.pcpe_blender_lin_footer);
    footerLayout.setVisibility(View.INVISIBLE);

    gpuImageView = (GPUImageView) findViewById(R.id.pcpe_filter_gpuimg);
    okButton = (ImageButton) findViewById(R.id.pcpe_filter_imgbtn_ok);
    intensitySeekBar = (SeekBar) findViewById(R.id.pcpe_blender_sb);
    // Initial intensity at the midpoint; no change listener is attached yet, so this only
    // positions the bar and adjusts no filter.
    intensitySeekBar.setProgress(50);
    headerText = (TextView) findViewById(R.id.pcpe_filter_header_txt);
    compareButton = (ImageButton) findViewById(R.id.pcpe_filter_imgbtn_compare);
    previewImageView = (ImageView) findViewById(R.id.pcpe_filter_gpufilter_img);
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
    slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pcpe_bottom_up);
    // The footer is made visible in the same step its pcpe_bottom_up animation starts, so its
    // first appearance is the animated one.
    footerLayout.setVisibility(View.VISIBLE);
    footerLayout.startAnimation(slideUpAnimation);
    // widthPixels and heightPixels give the current display size in raw pixels, so the point
    // follows the orientation the screen is in at creation.
    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
    screenSize = new Point(displaymetrics.widthPixels, displaymetrics.heightPixels);

    // set the image from previous activity

    String path = getIntent().getStringExtra("inputpath");
    // The path comes from the "inputpath" string extra of the launching Intent; every following
    // step calls methods on the decoded bitmap, so the loader must return a non-null bitmap here.
    sourceBitmap = BitmapLoader.decodeSampled(path, screenSize);
    // The float cast keeps the fraction: a 1200 by 800 bitmap gives a ratio of 1.5, where integer
    // division would give 1 and squash the view into a square.
    gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
    gpuImageView.setImage(sourceBitmap);
    // The compare view gets the bitmap before any filter exists, so it always shows the untouched
    // image, then is hidden until the compare button is pressed.
    previewImageView.setImageBitmap(sourceBitmap);
    previewImageView.setVisibility(View.INVISIBLE);

    // ThumbnailUtils.extractThumbnail scales and center-crops to exactly 100 by 100, so every
    // preview comes from the same small square whatever the source's aspect ratio, and rendering
    // 25 filters on it costs far less than on the full image.
    Bitmap original = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
    gpuFilterProcessor = new GPUImage(getApplicationContext());

    // Each of the 25 blocks from here repeats one pattern: install FILTER_n on the offscreen
    // processor, render it over the thumbnail, frame the result with addWhiteBorder and make it
    // button n's background.
    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_1));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    // setBackground exists only from API level 16; older versions need the deprecated
    // setBackgroundDrawable, which sets the same background.
    if (Build.VERSION.SDK_INT < 16)
      filterButton1.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton1.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    // Each setFilter call replaces the processor's previous filter and the same thumbnail is
    // passed in again, so every preview shows one filter alone and none build on the earlier ones.
    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_2));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton2.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton2.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_3));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton3.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton3.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_4));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton4.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton4.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_5));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton5.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton5.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_6));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton6.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton6.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_7));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton7.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton7.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_8));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton8.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton8.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_9));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton9.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton9.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    // Buttons 10 to 25 follow the identical recipe; only the FilterType and the target button
    // change.
    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_10));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton10.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton10.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_11));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton11.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton11.setBackground(new BitmapDrawable(getResources(), borderedBitmap));
    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_12));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton12.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton12.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_13));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton13.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton13.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_14));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton14.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton14.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_15));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton15.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton15.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_16));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton16.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton16.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_17));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton17.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton17.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_18));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton18.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton18.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_19));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton19.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton19.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_20));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton20.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton20.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_21));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton21.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton21.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_22));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton22.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton22.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_23));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton23.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton23.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_24));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton24.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton24.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    gpuFilterProcessor.setFilter(FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_25));
    borderedBitmap = gpuFilterProcessor.getBitmapWithFilterApplied(original);
    borderedBitmap = addWhiteBorder(borderedBitmap);
    if (Build.VERSION.SDK_INT < 16)
      filterButton25.setBackgroundDrawable(new BitmapDrawable(getResources(), borderedBitmap));
    else
      filterButton25.setBackground(new BitmapDrawable(getResources(), borderedBitmap));

    // Buttons 1 to 9 use the named inner listener classes declared below; buttons 10 to 25 get
    // anonymous listeners with the same body.
    filterButton1.setOnClickListener(new ApplyFilter1Listener());
    filterButton2.setOnClickListener(new ApplyFilter2Listener());
    filterButton3.setOnClickListener(new ApplyFilter3Listener());
    filterButton4.setOnClickListener(new ApplyFilter4Listener());
    filterButton5.setOnClickListener(new ApplyFilter5Listener());
    filterButton6.setOnClickListener(new ApplyFilter6Listener());
    filterButton7.setOnClickListener(new ApplyFilter7Listener());
    filterButton8.setOnClickListener(new ApplyFilter8Listener());
    filterButton9.setOnClickListener(new ApplyFilter9Listener());

    // Tap handler for filter 10; the anonymous handlers for 11 to 25 and the named classes for 1
    // to 9 all share this logic.
    filterButton10.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A filter instance is built on every tap, even when the tap ends up changing nothing.
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_10);

        // The filter is swapped only if none is installed yet, or the new one is non-null and of a
        // different runtime class than the current one. Tapping the button of the filter already
        // shown leaves the filter and the seek bar value as they are. Because the test looks only
        // at class, two filter types built from the same class count as the same filter here.
        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          // A fresh adjuster is bound to the new filter; canAdjust decides whether the seek bar
          // shows at all, and GONE also removes it from the layout.
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          // Resetting the bar to 50 fires onProgressChanged only when the value actually changes,
          // so this explicit adjust makes sure the new filter receives 50 even when the bar
          // already sat at 50.
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        // Runs on every tap, including a tap that keeps the current filter.
        gpuImageView.requestRender();

      }
    });

    filterButton11.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_11);

        // When this test fails, only the render request at the end runs and the current adjuster
        // keeps its setting.
        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }


    });
    // Replacing intensityController here also redirects the seek bar, since its listener reads the
    // field on every change.
    filterButton12.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_12);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    // The filter installed on the view comes from its own FilterFactory call on this tap, separate
    // from the one that rendered this button's preview in onCreate.
    filterButton13.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_13);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    // Picking a filter whose adjuster cannot adjust hides the bar; the next adjustable filter
    // shows it again at 50.
    filterButton14.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_14);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton15.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_15);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton16.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_16);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton17.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_17);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    // The intensity chosen for one filter does not carry over to the next: every switch starts
    // again from 50.
    filterButton18.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_18);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton19.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_19);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton20.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_20);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    // On a switch the previous adjuster is dropped, and only the new one receives later seek bar
    // changes.
    filterButton21.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_21);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton22.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_22);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton23.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_23);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    filterButton24.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_24);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });
    // Last anonymous handler; FILTER_25 is also the filter of the last preview rendered in
    // onCreate.
    filterButton25.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_25);

        if (currentFilter == null
            || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
          // change the filter
          currentFilter = filter;
          gpuImageView.setFilter(currentFilter);
          intensityController = new FilterAdjuster(currentFilter);
          intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
          // setup the seek bar for the filter
          intensitySeekBar.setProgress(50);
          intensityController.adjust(intensitySeekBar.getProgress());
          gpuImageView.requestRender();
        }
        gpuImageView.requestRender();

      }
    });

    // Forwards every progress change to the current adjuster, whether dragged by the user or set
    // in code by a filter switch; fromUser is never consulted.
    intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(final SeekBar seekBar, final int progress,
          final boolean fromUser) {
        // Before any filter has been chosen there is no adjuster, so moving the bar then only
        // requests a render.
        if (intensityController != null) {
          intensityController.adjust(progress);
        }
        gpuImageView.requestRender();
      }

      // The start and end of a drag need no handling, since each intermediate value is already
      // applied in onProgressChanged.
      @Override
      public void onStartTrackingTouch(final SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(final SeekBar seekBar) {}
    });

    // Hands the result back through the static editedPhoto field of ACT_PHOTO_COLLAGE_ACTIVITY
    // rather than through Intent extras; the returned Intent is empty and RESULT_OK is the only
    // signal that the field was set.
    okButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // capture waits until the view has drawn its current frame with the installed filter and
          // returns that frame as a bitmap at the view's size, which is why it can throw
          // InterruptedException.
          ACT_PHOTO_COLLAGE_ACTIVITY.editedPhoto = gpuImageView.capture();
          Intent returnIntent = new Intent();
          setResult(RESULT_OK, returnIntent);
          finish();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        
      }
    });
    // Press-and-hold comparison: the unfiltered bitmap is shown from finger down until finger up.
    compareButton.setOnTouchListener(new OnTouchListener() {
      // onTouch never calls performClick, so the lint accessibility check is suppressed for this
      // listener.
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            previewImageView.setVisibility(View.VISIBLE);
            break;
          case MotionEvent.ACTION_UP:
            previewImageView.setVisibility(View.INVISIBLE);
            break;
        }
        // Returning true consumes ACTION_DOWN, which keeps the rest of the gesture, including
        // ACTION_UP, coming to this listener; returning false there would leave the compare view
        // visible after release.
        return true;
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Inner, non-static listener so it can read and replace the activity's currentFilter,
   * intensityController and views; it applies the same selection rule as the other filter
   * handlers.
   */
  final class ApplyFilter3Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_3);

      // Once currentFilter is non-null it can only be replaced by another non-null filter, because
      // the second half of this test requires filter != null.
      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * Same rule for FILTER_4; these named listeners are created once in onCreate and keep no state
   * of their own.
   */
  final class ApplyFilter4Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_4);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * Each tap asks FilterFactory for the filter, with this activity as the context.
   */
  final class ApplyFilter5Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_5);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * The seek bar's visibility is recomputed only when the filter actually changes, so it keeps
   * whatever the last switch decided.
   */
  final class ApplyFilter6Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_6);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  final class ApplyFilter7Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_7);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * Calling setFilter on the view replaces the previous filter outright, so filters never stack
   * across taps.
   */
  final class ApplyFilter8Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_8);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  final class ApplyFilter9Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_9);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * Declared after the classes for 3 to 9; declaration order has no effect, since onCreate wires
   * each class to its button by name.
   */
  final class ApplyFilter2Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_2);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

  /**
   * FILTER_1 is also the first preview rendered in onCreate; a first tap on it installs it on the
   * live view with intensity 50.
   */
  final class ApplyFilter1Listener implements OnClickListener {
    @Override
    public void onClick(View v) {
      GPUImageFilter filter = FilterFactory.createFilter(ACT_COlLLAGE_EFFECT_ACT.this, FilterType.FILTER_1);

      if (currentFilter == null
          || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
        // change the filter
        currentFilter = filter;
        gpuImageView.setFilter(currentFilter);
        intensityController = new FilterAdjuster(currentFilter);
        intensitySeekBar.setVisibility(intensityController.canAdjust() ? View.VISIBLE : View.GONE);
        // setup the seek bar for the filter
        intensitySeekBar.setProgress(50);
        // Setting the bar and then feeding its value to the adjuster keeps the bar position and
        // the filter setting in step, whichever of the two changed the value.
        intensityController.adjust(intensitySeekBar.getProgress());
        gpuImageView.requestRender();
      }
      gpuImageView.requestRender();
    }

  }

}
