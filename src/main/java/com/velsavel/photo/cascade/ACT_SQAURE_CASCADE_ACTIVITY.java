/*
 * Builds a square cascade picture from one photo. The photo sits in the centre at half the screen
 * width inside a shape mask, over up to five nested square copies of a blurred version of itself,
 * each cut by the same mask. Behind them is a background that is either the blurred photo or a
 * picked colour. onCreate sizes every layer from the display width and wires the seek bars, the
 * mask list and the effect list, and the tool buttons toggle four mutually exclusive bottom
 * panels. Bitmaps pass between screens through static fields on EditorApplication and
 * ACT_PHOTO_FRAME_SET_PHOTO, and saving renders the whole square layout into a bitmap and opens
 * the frame editor with it.
 */
package com.velsavel.photo.cascade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.thuytrinh.android.collageviews.MaskableFrameLayout;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import com.velsavel.card.status.cake.BitmapLoader;
import com.velsavel.collage.data.EffectData;
import com.velsavel.filter.photo.effects.FilterFactory;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_SET_PHOTO;
import com.velsavel.photo.blur.BlurUtils;
import com.velsavel.photo.editor.EffectHolder;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * This activity is passed to MaskListLoader.load, and setMaskType is its MaskSelectListener entry
 * point; OnClickListener covers the tool and background buttons.
 */
public class ACT_SQAURE_CASCADE_ACTIVITY extends AppCompatActivity implements OnClickListener, MaskSelectListener {

	/**
	 * Static, so it outlives this instance; set from the launching intent and replaced whenever a
	 * new photo is picked from the gallery.
	 */
	public static String imagePath;

	GPUImageFilter gpuFilter;
	GPUImage gpuImage;
	EffectHolder adapter;
	/**
	 * One of four bottom panels, with blurPanel, shapePanel and recyclerView; onClick hides the
	 * other three before showing one, so at most one is open at a time.
	 */
	private View texturePanel;
	private View shapePanel;
	/**
	 * -1 is opaque white as an ARGB int; it seeds the colour picker and becomes the background
	 * whenever useBlurBg is false.
	 */
	int bgColor = -1;
	/**
	 * Read every time the background is rebuilt (new photo, new blur radius): true applies
	 * backgroundBitmap, false applies bgColor.
	 */
	Boolean useBlurBg = true;
	FrameLayout backgroundLayout;
	RecyclerView recyclerView;

	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	private ImageView imageView5;
	/**
	 * Layout params of the ring views, kept so the count seek bar can resize them in place.
	 */
	private ViewGroup.LayoutParams img2Params;
	private ViewGroup.LayoutParams img3Params;
	private ViewGroup.LayoutParams img4Params;
	private ViewGroup.LayoutParams img5Params;
	/**
	 * Centre photo, shown inside maskFrame and given the same half-width square as that frame.
	 */
	ViewPhotoCascade photoView;
	private ViewGroup.LayoutParams photoParams;
	private ViewGroup.LayoutParams maskParams;
	private ViewGroup.LayoutParams maskParams2;
	MaskableFrameLayout maskFrame;
	private SeekBar numberSeekBar;
	/**
	 * Width of the square work area in pixels; onCreate replaces it with the real display width,
	 * and every layer size is a percentage of it.
	 */
	private int displayWidth = 400;
	/**
	 * Ring count chosen on the seek bar; it starts at 5, a value the stop-tracking handler
	 * ignores, and keeps that value until the bar is dragged.
	 */
	private int layoutNumber = 5;

	/**
	 * Mask drawable shared by the ring copies and maskFrame; while it is whitenone the blur panel
	 * refuses to open.
	 */
	private int maskResId = R.drawable.whitenone;
	/**
	 * Blur radius for the ring copies; 25 matches the seek bar's starting position.
	 */
	private int blurProgress = 25;
	private SeekBar blurSeekBar;

	/**
	 * Background bitmap used when useBlurBg is true: the blurred photo, or the unblurred original
	 * once the blur bar is released at zero.
	 */
	private Bitmap backgroundBitmap;
	private FrameLayout stickerLayout;
	private Drawable doneIcon;
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Wrapper so listeners and inner classes can blur with this activity as the context.
	 */
	public final Bitmap blurBitmap(Bitmap bitmap, float radius) {
		return BlurUtils.blurBitmap(ACT_SQAURE_CASCADE_ACTIVITY.this, bitmap, radius);
	}

	@Override
	public final void setMaskType(int maskType) {
		maskResId = maskType;
		if (EditorApplication.originalBitmap != null) {
			applyMask(maskType, blurBitmap(EditorApplication.originalBitmap, blurProgress));
		}
		maskFrame.setMask(maskType);
	}

	@SuppressLint("NewApi")
	public final void applyMask(int maskResourceId, Bitmap imageToFit) {
		Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), maskResourceId);
		Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Bitmap scaledPhoto = Bitmap.createScaledBitmap(imageToFit,
				maskBitmap.getWidth(), maskBitmap.getHeight(), true);
		result.setHasAlpha(true);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setStrokeWidth(10);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		// The photo must be drawn first so it is the destination the mask subtracts from; drawn
		// the other way round, DST_OUT would have nothing to erase.
		canvas.drawBitmap(scaledPhoto, 0, 0, null);
		canvas.drawBitmap(maskBitmap, 0, 0, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		Paint paints = new Paint();
		paints.setColor(Color.WHITE);
		paints.setStrokeWidth(10);
		paints.setDither(true);
		paints.setStyle(Paint.Style.STROKE);
		paints.setStrokeJoin(Paint.Join.ROUND);
		paints.setStrokeCap(Paint.Cap.ROUND);
		paints.setPathEffect(new PathEffect());
		paints.setAntiAlias(true);
		Canvas canvass = new Canvas(result);
		canvass.drawBitmap(result, 0, 0, paints);
		// All five views share this one bitmap, so they show the same cut-out at their different
		// sizes; it is also published through EditorApplication.maskedBitmap.
		imageView1.setImageBitmap(result);
		imageView2.setImageBitmap(result);
		imageView3.setImageBitmap(result);
		imageView4.setImageBitmap(result);
		imageView5.setImageBitmap(result);
		EditorApplication.maskedBitmap = result;
	}

	private View blurPanel;

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A cancel result (0) ends this screen only while finishOnCancel is still set. onCreate
		// sets it, and opening effects, opening the blur panel or starting the picker clears it.
		if (resultCode == 0
				&& EditorApplication.finishOnCancel) {
			EditorApplication.finishOnCancel = false;
			finish();
		}
		if (resultCode == -1) {
			switch (requestCode) {
				// Request 101 takes the bitmap the returning screen left in
				// EditorApplication.filteredBitmap and shows it as the edited photo; a null leaves
				// the view as it was.
				case 101:
					if (EditorApplication.filteredBitmap != null) {
						EditorApplication.editedBitmap = EditorApplication.filteredBitmap;
						photoView.setImageBitmap(EditorApplication.editedBitmap);
					}
					return;
				// Gallery result for request 300. The URI is turned into a path and decoded,
				// sampled to displaySize. Then every layer is rebuilt: the background with a fixed
				// radius of 25, and the rings with the current blurProgress and mask. Any
				// exception only shows a toast, and layers already replaced before it stay
				// replaced.
				case 300:
					if (resultCode != Activity.RESULT_OK) {
						return;
					}
					if (data != null) {
						try {
							Uri photoUri = data.getData();
							imagePath = EditorApplication.getPathFromUri(getApplicationContext(), photoUri);
							if (imagePath != null) {
								EditorApplication.originalBitmap = BitmapLoader.decodeSampled(imagePath, displaySize);
								photoView.setImageBitmap(EditorApplication.originalBitmap);
								backgroundBitmap = blurBitmap(EditorApplication.originalBitmap, 25);
								// The background follows the last background choice, so a colour
								// picked earlier survives a new photo.
								if (useBlurBg) {
									backgroundLayout
											.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
								} else {
									backgroundLayout
											.setBackgroundColor(bgColor);
								}
								applyMask(maskResId, blurBitmap(EditorApplication.originalBitmap, blurProgress));
								maskFrame.setMask(maskResId);

							}
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "Couldn't handle this image", Toast.LENGTH_SHORT).show();
						}
					}
					return;
				default:
					return;
			}
		} else {
			// Any result other than OK is passed on to this activity's caller as a cancel.
			setResult(0);
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@SuppressLint("InlinedApi")
	public void onClick(final View view) {
		if (view.getId() == R.id.pcpe_cascade_texture) {
			if (texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
				return;
			}
			Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.end_top);
			texturePanel.startAnimation(bottomUp);
			recyclerView.setVisibility(View.GONE);
			blurPanel.setVisibility(View.GONE);
			shapePanel.setVisibility(View.GONE);
			texturePanel.setVisibility(View.VISIBLE);
		} else if (view.getId() == R.id.pcpe_cascade_effect) {
			if (recyclerView.getVisibility() == View.VISIBLE) {
				recyclerView.setVisibility(View.GONE);
				return;
			}
			EditorApplication.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			blurPanel.setVisibility(View.GONE);
			shapePanel.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.end_top);
			recyclerView.startAnimation(bottomUp);
		} else if (view.getId() == R.id.pcpe_cascade_blur_set) {
			// The blur panel stays shut while the mask is whitenone; a toast is shown instead.
			if (maskResId == R.drawable.whitenone) {
				Toast.makeText(getApplicationContext(), "Only allow blur background !", Toast.LENGTH_LONG).show();
			} else if (blurPanel.getVisibility() == View.VISIBLE) {
				blurPanel.setVisibility(View.GONE);
			} else {
				EditorApplication.finishOnCancel = false;
				texturePanel.setVisibility(View.GONE);
				shapePanel.setVisibility(View.GONE);
				recyclerView.setVisibility(View.GONE);
				blurPanel.setVisibility(View.VISIBLE);
				Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
				blurPanel.startAnimation(bottomUp);
			}
		} else if (view.getId() == R.id.pcpe_txt_bg_blur) {
			// Reuses the last backgroundBitmap as built; nothing is re-blurred here.
			backgroundLayout.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
			useBlurBg = true;
		} else if (view.getId() == R.id.pcpe_txt_bg_color) {
			// The picker opens on the current bgColor. Cancel changes nothing; OK applies the
			// colour and clears useBlurBg, so later rebuilds keep the colour.
			new AmbilWarnaDialog(this, bgColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}

				@Override
				public void onOk(AmbilWarnaDialog dialog, final int color) {
					bgColor = color;
					backgroundLayout.setBackgroundColor(bgColor);
					useBlurBg = false;
				}
			}).show();
		} else if (view.getId() == R.id.pcpe_cascade_shape) {
			if (shapePanel.getVisibility() == View.VISIBLE) {
				shapePanel.setVisibility(View.GONE);
				return;
			}
			recyclerView.setVisibility(View.GONE);
			texturePanel.setVisibility(View.GONE);
			blurPanel.setVisibility(View.GONE);
			shapePanel.setVisibility(View.VISIBLE);
			Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.end_top);
			shapePanel.startAnimation(bottomUp);
		}
		else if (view.getId() == R.id.pcpe_cascade_click) {
			// Clearing finishOnCancel first means backing out of the gallery picker does not close
			// this screen.
			EditorApplication.finishOnCancel = false;
			texturePanel.setVisibility(View.GONE);
			blurPanel.setVisibility(View.GONE);
			shapePanel.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, 300);
		}
	}

	public void onClickBack(final View view) {
		handleBack();
	}

	@SuppressLint({ "NewApi",
			"ClickableViewAccessibility",
			"CutPasteId" })
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView adds content, which fixes the
		// order of these calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_cascade);

		try {
			// Any failure in ad setup is swallowed so the editor still opens.
			MobileAds.initialize(
					ACT_SQAURE_CASCADE_ACTIVITY.this, getResources()
							.getString(R.string.app_id));
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		appContext = this;
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar();
		// A restored title is read from the saved state under "actionBarTitle", which
		// onSaveInstanceState writes.
		setActionBarTitle(savedInstanceState == null ? "Photo Cascade" : (String) savedInstanceState
				.getCharSequence("actionBarTitle"));
		this.doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);

		Intent intent = getIntent();
		// Arms finish-on-cancel until the user opens effects, the blur panel or the picker.
		EditorApplication.finishOnCancel = true;
		// The launching intent must carry a data URI whose path is a file; the original photo has
		// to be decoded here, before backgroundBitmap blurs it further down.
		EditorApplication.originalBitmap = com.velsavel.photo.editor.BitmapLoader.decodeFile(new File(intent.getData().getPath()).getAbsolutePath());
		imagePath = new File(intent.getData().getPath()).getAbsolutePath();
		// Kept as the decode bound for photos picked later; the layers are sized from displayWidth
		// instead.
		displaySize = getDisplaySize(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
		stickerLayout = (FrameLayout) findViewById(R.id.pcpe_sticker_layout);
        stickerLayout.setBackgroundColor(Color.WHITE);
		this.texturePanel = findViewById(R.id.pcpe_cascade_include_texture);
		this.blurPanel = findViewById(R.id.pcpe_cascade_include_effect);
		this.shapePanel = findViewById(R.id.pcpe_cascade_include_style);
		this.recyclerView = (RecyclerView) findViewById(R.id.pcpe_editor_recycleview1);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		texturePanel.setVisibility(View.GONE);
		blurPanel.setVisibility(View.GONE);
		shapePanel.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);

		imageView1 = (ImageView)findViewById(R.id.pcpe_imageview123);
		imageView2 = (ImageView)findViewById(R.id.pcpe_cascade_img_2);
		imageView3 = (ImageView)findViewById(R.id.pcpe_cascade_img_3);
		imageView4 = (ImageView)findViewById(R.id.pcpe_cascade_img_4);
		imageView5 = (ImageView)findViewById(R.id.pcpe_cascade_img_5);
		// Same view as stickerLayout: it holds the blur or colour background and is the view
		// rendered when saving.
		backgroundLayout=(FrameLayout)findViewById(R.id.pcpe_sticker_layout);
		maskFrame=(MaskableFrameLayout)findViewById(R.id.pcpe_cascade_mask_frame);
		photoView=(ViewPhotoCascade)findViewById(R.id.pcpe_cascade_img_6);

		// The first background and rings use radius 25 and no mask, so the rings show the plain
		// blurred square until a shape is chosen.
		backgroundBitmap = blurBitmap(EditorApplication.originalBitmap, 25);
		photoView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Touches on the centre photo go to MultiTouchListener, the listener set last.
		photoView.setOnTouchListener(new MultiTouchListener());
		imageView1.setImageBitmap(backgroundBitmap);
		imageView2.setImageBitmap(backgroundBitmap);
		imageView3.setImageBitmap(backgroundBitmap);
		imageView4.setImageBitmap(backgroundBitmap);
		imageView5.setImageBitmap(backgroundBitmap);
		backgroundLayout.setBackground(
				new BitmapDrawable(getResources(), backgroundBitmap));
		photoView.setImageBitmap(EditorApplication.originalBitmap);
		{
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			displayWidth = size.x;
		}
		// The work area and its background layout are squares of the full display width.
		imageView1.getLayoutParams().width=displayWidth;
		imageView1.getLayoutParams().height=displayWidth;
		stickerLayout.getLayoutParams().width=displayWidth;
		stickerLayout.getLayoutParams().height=displayWidth;

		///imageview2
		img2Params=imageView2.getLayoutParams();
		// Default layout: four rings at 90, 80, 70 and 60 percent, then the photo and mask at 50,
		// which gives equal 10 percent steps down to the centre. On a 1080 pixel display that is
		// 972, 864, 756, 648 and 540. Multiplying before dividing keeps integer math exact:
		// 90*1080 = 97200, then /100 = 972.
		img2Params.height=90*displayWidth/100;
		img2Params.width=90*displayWidth/100;
		///imageview3
		img3Params=imageView3.getLayoutParams();
		img3Params.height=80*displayWidth/100;
		img3Params.width=80*displayWidth/100;
		///imageview4
		img4Params=imageView4.getLayoutParams();
		img4Params.height=70*displayWidth/100;
		img4Params.width=70*displayWidth/100;
		///imageview5
		img5Params=imageView5.getLayoutParams();
		img5Params.height=60*displayWidth/100;
		img5Params.width=60*displayWidth/100;
		///imageview6
		photoParams=photoView.getLayoutParams();
		// The centre photo and its mask frame get the same 50 percent square.
		photoParams.height=50*displayWidth/100;
		photoParams.width=50*displayWidth/100;
		//set mask
		maskParams=maskFrame.getLayoutParams();
		maskParams.height=50*displayWidth/100;
		maskParams.width=50*displayWidth/100;
		//set mask
		maskParams2=maskFrame.getLayoutParams();
		maskParams2.height=50*displayWidth/100;
		maskParams2.width=50*displayWidth/100;

		numberSeekBar = (SeekBar) findViewById(R.id.pcpe_cascade_sb_number);
		blurSeekBar=(SeekBar) findViewById(R.id.pcpe_cascade_sb_blur);
		// Progress is set before the listener is attached, so no callback fires; blurProgress
		// already holds the same 25.
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// Only records the value; the blur and mask rebuild wait until the finger lifts.
				blurProgress = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// A zero radius shows the unblurred photo as background
				if (blurProgress == 0) {
					// Zero is stored as 1, so later rebuilds, including setMaskType, blur the
					// rings at radius 1; only the background uses the unblurred original.
					blurProgress = 1;
					backgroundBitmap = EditorApplication.originalBitmap;
				} else {
					backgroundBitmap = blurBitmap(EditorApplication.originalBitmap, blurProgress);
				}
				if (useBlurBg) {
					backgroundLayout.setBackground(
							new BitmapDrawable(getResources(), backgroundBitmap));
				} else {
					backgroundLayout.setBackgroundColor(bgColor);
				}
				// The rings are re-blurred from the original at the new radius and recut with the
				// current mask, and the centre mask is set again.
				applyMask(maskResId, blurBitmap(EditorApplication.originalBitmap, blurProgress));
				maskFrame.setMask(maskResId);
			}
		});
		// Set before the listener is attached, so layoutNumber keeps its starting value until the
		// bar is dragged.
		numberSeekBar.setProgress(4);
		numberSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				layoutNumber=progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Each ring count spaces the rings evenly between full width and the 50 percent
				// centre. One ring sits at 75; two at 83.33 and 66.66; three at 87.5, 75 and 62.5;
				// four at 90, 80, 70 and 60. On a 1080 display, two rings give 899 and 719,
				// because the int cast truncates 899.964 and 719.928.
				if(layoutNumber==0){
					imageView2.setVisibility(View.GONE);
					imageView3.setVisibility(View.GONE);
					imageView4.setVisibility(View.GONE);
					imageView5.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);
				}
				else if(layoutNumber==1){
					imageView2.setVisibility(View.VISIBLE);
					imageView3.setVisibility(View.GONE);
					imageView4.setVisibility(View.GONE);
					imageView5.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);
					///imageview2
					img2Params=imageView2.getLayoutParams();
					img2Params.height=75*displayWidth/100;
					img2Params.width=75*displayWidth/100;
				}else if(layoutNumber==2){
					imageView2.setVisibility(View.VISIBLE);
					imageView3.setVisibility(View.VISIBLE);
					imageView4.setVisibility(View.GONE);
					imageView5.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);
					///imageview2
					img2Params=imageView2.getLayoutParams();
					img2Params.height= (int) (83.33*displayWidth/100.00);
					img2Params.width= (int) (83.33*displayWidth/100.00);
					///imageview3
					img3Params=imageView3.getLayoutParams();
					img3Params.height=(int) (66.66*displayWidth/100.00);
					img3Params.width= (int) (66.66*displayWidth/100.00);
				}else if(layoutNumber==3){
					imageView2.setVisibility(View.VISIBLE);
					imageView3.setVisibility(View.VISIBLE);
					imageView4.setVisibility(View.VISIBLE);
					imageView5.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);
					///imageview2
					img2Params=imageView2.getLayoutParams();
					img2Params.height=(int) (87.5*displayWidth/100.00);
					img2Params.width=(int) (87.5*displayWidth/100.00);
					///imageview3
					img3Params=imageView3.getLayoutParams();
					img3Params.height=75*displayWidth/100;
					img3Params.width=75*displayWidth/100;
					///imageview4
					img4Params=imageView4.getLayoutParams();
					img4Params.height=(int) (62.5*displayWidth/100.00);
					img4Params.width=(int) (62.5*displayWidth/100.00);
				}else if(layoutNumber==4){
					imageView2.setVisibility(View.VISIBLE);
					imageView3.setVisibility(View.VISIBLE);
					imageView4.setVisibility(View.VISIBLE);
					imageView5.setVisibility(View.VISIBLE);
					photoView.setVisibility(View.VISIBLE);
					///imageview2
					img2Params=imageView2.getLayoutParams();
					img2Params.height=90*displayWidth/100;
					img2Params.width=90*displayWidth/100;
					///imageview3
					img3Params=imageView3.getLayoutParams();
					img3Params.height=80*displayWidth/100;
					img3Params.width=80*displayWidth/100;
					///imageview4
					img4Params=imageView4.getLayoutParams();
					img4Params.height=70*displayWidth/100;
					img4Params.width=70*displayWidth/100;
					///imageview5
					img5Params=imageView5.getLayoutParams();
					img5Params.height=60*displayWidth/100;
					img5Params.width=60*displayWidth/100;

					///imageview6
					photoParams=photoView.getLayoutParams();
					photoParams.height=50*displayWidth/100;
					photoParams.width=50*displayWidth/100;
					//set mask
					maskParams=maskFrame.getLayoutParams();
					maskParams.height=50*displayWidth/100;
					maskParams.width=50*displayWidth/100;
					return;
				}else{
					return;
				}

				///imageview6
				photoParams=photoView.getLayoutParams();
				photoParams.height=50*displayWidth/100;
				photoParams.width=50*displayWidth/100;
				//set mask
				maskParams=maskFrame.getLayoutParams();
				maskParams.height=50*displayWidth/100;
				maskParams.width=50*displayWidth/100;
			}
		});

		// Fills the shape panel's row with mask choices and passes this activity as the listener
		// for them.
		MaskListLoader.load(ACT_SQAURE_CASCADE_ACTIVITY.this,
				(LinearLayout) findViewById(R.id.pcpe_linearview_frame), ACT_SQAURE_CASCADE_ACTIVITY.this);
		this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			public void onGlobalLayout() {
				// The listener removes itself on the first layout so the adapter is built only
				// once; the removal method took its current name in API 16, hence the version
				// check.
				if (Build.VERSION.SDK_INT >= 16) {
					recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
				recyclerView.getHeight();
				// The effect list is built from the 21 effect thumbnails; positions 0 to 20 map to
				// a filter.
				adapter = new EffectHolder(EffectData.thumbnails);
				recyclerView.setAdapter(adapter);
				// Each index from 0 to 20 selects the matching EFFECT filter and applies it at
				// once; any other index is ignored.
				adapter.listener = new EffectHolder.OnEffectSelectListener() {
					public void onEffectSelected(final int effectIndex)
					{
						switch (effectIndex)
						{
							case 0:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_0);
								applyGpuFilter(gpuFilter);
								return;
							case 1:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_1);
								applyGpuFilter(gpuFilter);
								return;
							case 2:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_2);
								applyGpuFilter(gpuFilter);
								return;
							case 3:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_3);
								applyGpuFilter(gpuFilter);
								return;
							case 4:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_4);
								applyGpuFilter(gpuFilter);
								return;
							case 5:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_5);
								applyGpuFilter(gpuFilter);
								return;
							case 6:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_6);
								applyGpuFilter(gpuFilter);
								return;
							case 7:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_7);
								applyGpuFilter(gpuFilter);
								return;
							case 8:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_8);
								applyGpuFilter(gpuFilter);
								return;
							case 9:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_9);
								applyGpuFilter(gpuFilter);
								return;
							case 10:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_10);
								applyGpuFilter(gpuFilter);
								return;
							case 11:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_11);
								applyGpuFilter(gpuFilter);
								return;
							case 12:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_12);
								applyGpuFilter(gpuFilter);
								return;
							case 13:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_13);
								applyGpuFilter(gpuFilter);
								return;
							case 14:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_14);
								applyGpuFilter(gpuFilter);
								return;
							case 15:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_15);
								applyGpuFilter(gpuFilter);
								return;
							case 16:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_16);
								applyGpuFilter(gpuFilter);
								return;
							case 17:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_17);
								applyGpuFilter(gpuFilter);
								return;
							case 18:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_18);
								applyGpuFilter(gpuFilter);
								return;
							case 19:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_19);
								applyGpuFilter(gpuFilter);
								return;
							case 20:
								gpuFilter = FilterFactory.createFilter(ACT_SQAURE_CASCADE_ACTIVITY.this,
										FilterFactory.FilterType.EFFECT_20);
								applyGpuFilter(gpuFilter);
								return;
							default:
								return;
						}
					}
					private void applyGpuFilter(final GPUImageFilter filter)
					{
						// A new GPUImage is made on every tap, and the filter is always applied to
						// originalBitmap rather than the last edited bitmap. Effects therefore
						// replace each other instead of stacking. A null result leaves the photo
						// view unchanged.
						gpuImage = new GPUImage(ACT_SQAURE_CASCADE_ACTIVITY.this.getApplicationContext());
						gpuImage.setFilter(filter);
						EditorApplication.filteredBitmap = gpuImage.getBitmapWithFilterApplied(EditorApplication.originalBitmap);
						if (EditorApplication.filteredBitmap != null)
						{
							EditorApplication.editedBitmap = EditorApplication.filteredBitmap;
							photoView.setImageBitmap(EditorApplication.editedBitmap);
							return;
						}
					}
				};
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu and turns its ads item into the save action with a white done icon.
		getMenuInflater().inflate(R.menu.topads, menu);
		final MenuItem doneItem = menu.findItem(R.id.menu_ads_animation);
		// mutate() gives this drawable its own state, so the white tint does not spread to other
		// uses of the same resource.
		this.doneIcon.mutate();
		this.doneIcon
				.setColorFilter(getResources().getColor(R.color.white), Mode.SRC_ATOP);
		doneItem.setIcon(this.doneIcon);
		doneItem.setOnMenuItemClickListener(new OnMenuItemClickListener()
		{
			public boolean onMenuItemClick(MenuItem item)
			{
				try
				{
					// If the layout has zero width or height, createBitmap throws and the empty
					// catch drops the tap without feedback.
					Bitmap b = Bitmap.createBitmap(stickerLayout.getWidth(),
							stickerLayout.getHeight(),
							Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(b);
					stickerLayout.draw(c);
					if (b != null) {
						// The dialog is not cancelable; it stays up until SaveImageTask's
						// onPostExecute dismisses it.
						progressDialog = new ProgressDialog(ACT_SQAURE_CASCADE_ACTIVITY.this,
								ProgressDialog.THEME_HOLO_DARK);
						progressDialog.setMessage("Please Wait...");
						progressDialog.setIndeterminate(false);
						progressDialog.setCancelable(false);
						progressDialog.show();
						new SaveImageTask().execute();
					} else {
						Toast.makeText(ACT_SQAURE_CASCADE_ACTIVITY.this,
								"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				}
				catch (Exception ignored)
				{
				}
				return true;
			}
		});
		return true;
	}

	public void onDestroy()
	{
		try
		{
			// Releases the ad view, ignoring failures, before the normal teardown.
			if (this.adView != null) {
				this.adView.destroy();
			}
		}
		catch (Exception ignored)
		{
		}
		System.gc();
		super.onDestroy();
	}

	private void handleBack()
	{
		// Back closes the first open panel in the order texture, blur, effects, shape, one per
		// press; only when none is shown does it ask about saving. isShown is also false when an
		// ancestor is hidden.
		if (this.texturePanel.isShown())
		{
			this.texturePanel.setVisibility(View.GONE);
			return;
		}
		if (this.blurPanel.isShown())
		{
			this.blurPanel.setVisibility(View.GONE);
			return;
		}
		if (this.recyclerView.isShown())
		{
			this.recyclerView.setVisibility(View.GONE);
			return;
		}
		if (this.shapePanel.isShown())
		{
			this.shapePanel.setVisibility(View.GONE);
			return;
		}
		showSaveDialog();
	}

	private void setActionBarTitle(String title) {
		// Guarded because the support action bar exists only after setSupportActionBar has run.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key that onCreate reads back when the screen is recreated.
		outState.putCharSequence("actionBarTitle", getSupportActionBar().getTitle());
	}

	/**
	 * Only defers to the superclass; the save item uses its own click listener set in
	 * onCreateOptionsMenu.
	 */
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@SuppressLint("NewApi")
	private void showSaveDialog() {
		// Three-way exit prompt. Yes saves exactly as the done item does. No opens the collage
		// main screen and finishes this one without saving. Cancel only closes the dialog and
		// keeps editing.
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.act_dialog_alert_for_save);
		TextView txt_noTextView = (TextView) dialog.findViewById(R.id.pcpe_dialog_txt_no);
		TextView txt_yesTextView = (TextView) dialog.findViewById(R.id.pcpe_dialog_txt_yes);
		txt_yesTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					dialog.dismiss();
					Bitmap b = Bitmap.createBitmap(stickerLayout.getWidth(),
							stickerLayout.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas c = new Canvas(b);
					stickerLayout.draw(c);
					if (b != null) {
						progressDialog = new ProgressDialog(ACT_SQAURE_CASCADE_ACTIVITY.this,
								ProgressDialog.THEME_HOLO_DARK);
						progressDialog.setMessage("Please Wait...");
						progressDialog.setIndeterminate(false);
						progressDialog.setCancelable(false);
						progressDialog.show();
						new SaveImageTask().execute();
					} else {
						Toast.makeText(ACT_SQAURE_CASCADE_ACTIVITY.this,
								"Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				}
				catch (Exception ignored)
				{
				}
			}
		});
		txt_noTextView.setOnClickListener(new OnClickListener()
		{
			 @SuppressLint(
			 {"DefaultLocale"})
			 public void onClick(View v)
			 {
			 dialog.dismiss();
			 Intent intent = new Intent(ACT_SQAURE_CASCADE_ACTIVITY.this,
					 ACT_COLLAGE_MAINACTIVITY.class);
			 startActivity(intent);
			 finish();
			 }
		});
		((TextView) dialog.findViewById(R.id.pcpe_dialog_txt_cancel)).setOnClickListener(new OnClickListener()
		{
			 @SuppressLint(
			 {"DefaultLocale"})
			 public void onClick(View v)
			 {
			 dialog.dismiss();
			 }
		});
		dialog.show();
	}

	protected void onRestart()
	{
		super.onRestart();
	}

	private Toolbar toolbar;
	private AdView adView;
	private Context appContext;
	/**
	 * Shared by both save paths and dismissed by SaveImageTask.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Decode bound for photos picked from the gallery.
	 */
	private Point displaySize;

	// Hands a snapshot of the cascade layout to the frame editor and opens it
	public final class SaveImageTask extends AsyncTask
	{
		/**
		 * No background work is done; the snapshot is taken in onPreExecute because views can only
		 * be drawn on the UI thread.
		 */
		protected final Object doInBackground(Object[] params)
		{
			return null;
		}

		protected final void onPostExecute(Object result)
		{
			// Closes the wait dialog, sets EditorApplication.isLoaded and opens the frame editor;
			// this activity is not finished and stays in the back stack.
			if (ACT_SQAURE_CASCADE_ACTIVITY.this.progressDialog != null) {
				ACT_SQAURE_CASCADE_ACTIVITY.this.progressDialog.dismiss();
			}
			EditorApplication.isLoaded = true;
			Intent intent = new Intent(ACT_SQAURE_CASCADE_ACTIVITY.this, ACT_PHOTO_FRAME_SET_PHOTO.class);
			startActivity(intent);
			super.onPostExecute(result);
		}

		protected final void onPreExecute()
		{
			super.onPreExecute();
			// Renders the full square layout, background and every layer, at its on-screen size,
			// and hands it over through the static ACT_PHOTO_FRAME_SET_PHOTO.sourceImage before
			// the editor is started.
			Bitmap snapshot = Bitmap.createBitmap(stickerLayout.getWidth(),
					stickerLayout.getHeight(),
					Bitmap.Config.ARGB_8888);
			stickerLayout.draw(new Canvas(snapshot));
			ACT_PHOTO_FRAME_SET_PHOTO.sourceImage = snapshot;
		}
	}

}
