/*
 * Writes an image file as a PNG whose longer side is at most screenMaxSize, turned upright by the
 * rotation that BitmapLoader.getRotationDegrees reports. The file is first decoded with a
 * whole-number sample factor to save memory. A matrix then scales the result exactly to the limit
 * and applies the rotation, and the final bitmap is compressed to the destination path.
 */
package com.velsavel.photo.blender;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {

	@SuppressLint("UseValueOf")
    private static Bitmap loadScaledBitmap(final String filePath, final int maxSize) {
		final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
		// Bounds-only decode: this fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(filePath, boundsOptions);
		final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inSampleSize = computeSampleSize(boundsOptions.outWidth, boundsOptions.outHeight, maxSize);
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);
		final Matrix matrix = new Matrix();
		// Scaling is added only when the subsampled decode still exceeds the limit, so smaller
		// images are never enlarged.
		if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
			final BitmapFactory.Options computeScaleOptions = computeScaleOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
			matrix.postScale(computeScaleOptions.outWidth / (float) bitmap.getWidth(), computeScaleOptions.outHeight / (float) bitmap.getHeight());
		}
        // Build.VERSION.SDK is the API level as a string, so rotation is applied only on API
        // levels above 4.
        Integer sdk = new Integer(Build.VERSION.SDK);
        if (sdk > 4) {
            int degree = com.velsavel.card.status.cake.BitmapLoader.getRotationDegrees(filePath);
            if (degree != 0) {
                matrix.postRotate(degree);
            }
        }
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Scales so that the longer side equals maxSize, adding 0.5 before truncation to round. A
	 * 1333x1000 bitmap with max 1080 gets ratio about 0.81, which gives 1080x810.
	 */
	private static BitmapFactory.Options computeScaleOptions(final int bitmapWidth, final int bitmapHeight, final int maxSize) {
		final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		float max_x = maxSize;
		float max_size_threshold;
		if (bitmapWidth > bitmapHeight) {
			max_size_threshold = bitmapWidth;
		} else if (bitmapHeight > bitmapWidth) {
			max_size_threshold = bitmapHeight;
		} else {
			max_size_threshold = bitmapWidth;
		}
		float scaling_ratio = max_x / max_size_threshold;
		float new_width = (float) (bitmapWidth * scaling_ratio + 0.5F);
		float new_height = (float) (bitmapHeight * scaling_ratio + 0.5F);
		bitmapOptions.outWidth = (int) new_width;
		bitmapOptions.outHeight = (int) new_height;
		return bitmapOptions;
	}

	public static void saveAsPng(final String fileSrcPath, final String filePathDest, final int screenMaxSize) throws IOException {
		final Bitmap bitmap = loadScaledBitmap(fileSrcPath, screenMaxSize);
		// PNG ignores the quality argument. The stream is closed once written.
		try (FileOutputStream out = new FileOutputStream(filePathDest)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Returns the largest n with n * maxSize <= the longer side. For a 4000 px side and max 1080,
	 * 3 x 1080 = 3240 fits and 4 x 1080 = 4320 does not, so n is 3. Sides shorter than maxSize
	 * stop at n = 0, which is raised to 1.
	 */
	private static int computeSampleSize(final int bitmapWidth, final int bitmapHeight, final int maxSize) {
		int max_threshold = Math.max(bitmapWidth, bitmapHeight);
		int scaling_ratio;
		for (scaling_ratio = 1; scaling_ratio < Integer.MAX_VALUE; scaling_ratio++) {
			if (scaling_ratio * maxSize > max_threshold) {
				scaling_ratio--;
				break;
			}
		}
		return Math.max(scaling_ratio, 1);
	}
}
