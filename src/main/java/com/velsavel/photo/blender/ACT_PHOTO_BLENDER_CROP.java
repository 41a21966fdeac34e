/*
 * Lets the user crop and flip an image before handing the result back to the screen that started
 * it. onCreate decodes the file whose path arrives in the "uri" extra and scales it to fit the
 * screen while keeping its aspect ratio. It then shows the image in a CropImageView, and the flip
 * buttons replace that bitmap with mirrored copies. The done menu item stores the crop in the
 * static croppedImage, sets RESULT_OK (-1) with an empty intent and finishes, so the caller reads
 * the image from the static field and not from the intent. The title is saved and restored across
 * recreation.
 */
package com.velsavel.photo.blender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.crop.blender.CropImageView;

public class ACT_PHOTO_BLENDER_CROP extends AppCompatActivity {

	/**
	 * Carries the crop back to the caller, because the result intent carries no data. It is
	 * assigned just before finish(), so it holds the latest crop only after this screen returns
	 * RESULT_OK.
	 */
	static Bitmap croppedImage;
	private Button horizontalFlipButton;
	private Button verticalFlipButton;
	private Drawable doneIcon;
	private Context context;
	private Bitmap bitmap;
	private CropImageView cropView;
	private Toolbar toolbar;

	/**
	 * Does nothing when no action bar is attached, so a missing toolbar cannot throw here.
	 */
	private void setActionBarTitle(String actionBarTitle) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(actionBarTitle);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key that onCreate reads back when the screen is recreated.
		outState.putCharSequence("actionBarTitle", getSupportActionBar().getTitle());
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The window feature has to be requested before setContentView, which is why these two
		// calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_best_crop);
		this.context = this;
		this.toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(this.toolbar);
		getSupportActionBar();
		// A restored bundle holds "actionBarTitle", which onSaveInstanceState writes; on first
		// launch the fixed title is used.
		setActionBarTitle(bundle == null ? "Crop Photo" : (String) bundle.getCharSequence("actionBarTitle"));
		this.doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
		// The path must decode to an image, because the code below reads its width and height with
		// no null check.
		this.bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		Bitmap aimage = this.bitmap;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		float screenwidth = displaymetrics.widthPixels;
		float screenHeight = displaymetrics.heightPixels;
		int imageWidth = aimage.getWidth();
		int imageHeight = aimage.getHeight();
		// Both ratios are kept because the fit test below compares each of them with fixed limits.
		float widthToheight = (imageWidth * 1.0F) / imageHeight;
		float heightTowidth = (imageHeight * 1.0F) / imageWidth;
		// Fit the image to the screen while keeping its aspect ratio
		if ((imageWidth > screenwidth || (!(imageHeight > screenHeight) && (widthToheight > 0.75F || !(heightTowidth > 1.5F))))
				&& heightTowidth * screenwidth <= screenHeight) {
			// Width is pinned to the screen and height follows the image ratio: on a 1080-wide
			// screen a 1200x1600 image becomes 1080x1440, where that height still fits the screen.
			screenHeight = (float) (heightTowidth * screenwidth);
		} else {
			// Height is pinned to the screen and width follows the image ratio. On a 1080x1920
			// screen, a 1000x3000 image needs 3 x 1080 = 3240 px of height, which is too tall, so
			// it becomes 640x1920.
			screenwidth = screenHeight * widthToheight;
		}
		// The float sizes are truncated to int, and scaling is done without filtering.
		aimage = Bitmap.createScaledBitmap(aimage, (int) screenwidth, (int) (screenHeight), false);
		this.bitmap = aimage;
		this.cropView = findViewById(R.id.pcpe_blender_crop);
		// Lets the crop window take any shape instead of a locked ratio.
		this.cropView.setFixedAspectRatio(false);
		this.cropView.setImageBitmap(this.bitmap);
		this.verticalFlipButton = findViewById(R.id.pcpe_btn_verticalflip);
		this.horizontalFlipButton = findViewById(R.id.pcpe_btn_horizontalflip);
		this.verticalFlipButton.setOnClickListener(new FlipVerticalListener());
		this.horizontalFlipButton.setOnClickListener(new FlipHorizontalListener());
	}

	@Override
	@SuppressLint({"PrivateResource", "InflateParams"})
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.topads, menu);
		final MenuItem menuItemCrop = menu.findItem(R.id.menu_ads_animation);
		if (this.doneIcon != null) {
			// mutate() gives this drawable its own state, so the tint below does not spread to
			// other users of the same icon resource.
			this.doneIcon.mutate();
			this.doneIcon.setColorFilter(ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget), PorterDuff.Mode.SRC_ATOP);
			menuItemCrop.setIcon(this.doneIcon);
		}
		menuItemCrop.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public final boolean onMenuItemClick(MenuItem item) {
				// The crop is taken from the current bitmap, including any flips applied so far.
				croppedImage = ACT_PHOTO_BLENDER_CROP.this.cropView.getCroppedImage();
				Intent intent = new Intent();
				// When this activity is embedded in a parent, the result has to be set on the
				// parent to reach the caller.
				if (ACT_PHOTO_BLENDER_CROP.this.getParent() == null) {
					ACT_PHOTO_BLENDER_CROP.this.setResult(-1, intent);
				} else {
					ACT_PHOTO_BLENDER_CROP.this.getParent().setResult(-1, intent);
				}
				ACT_PHOTO_BLENDER_CROP.this.finish();
				return true;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each flip builds a new bitmap from the current field and stores it back, so flips add up.
	 * Two vertical flips restore the original.
	 */
	final class FlipVerticalListener implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			Matrix matrix = new Matrix();
			// A y scale of -1 mirrors the image top to bottom; the horizontal listener below uses
			// -1 on x instead.
			matrix.preScale(1.0F, -1.0F);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			cropView.setImageBitmap(bitmap);
		}
	}

	final class FlipHorizontalListener implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			Matrix matrix = new Matrix();
			matrix.preScale(-1.0F, 1.0F);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			cropView.setImageBitmap(bitmap);
		}
	}
}
