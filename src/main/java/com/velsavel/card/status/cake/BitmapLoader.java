/*
 * Decodes an image file into a Bitmap scaled down toward a target size, then turns it upright from
 * its EXIF orientation. decodeSampled reads only the dimensions first and picks a power-of-two
 * sample factor from them and the orientation. It then decodes the pixels from a second stream and
 * hands the result to rotateByExif, which gets its angle from getRotationDegrees. Each step
 * reopens the file by path, so the file must stay in place for the whole call.
 */
package com.velsavel.card.status.cake;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapLoader {
    public static Bitmap decodeSampled(String path, Point maxSize) {
        FileInputStream stdFIS;
        try {
            // A missing file ends the method at the outer catch, which returns null.
            stdFIS = new FileInputStream(path);
            BitmapFactory.Options dimOptions = new BitmapFactory.Options();
            dimOptions.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels, but it
            // consumes the stream, so a fresh stream is opened for the real decode.
            BitmapFactory.decodeStream(stdFIS, null, dimOptions);
            try {
                stdFIS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            int exifOrientation = 0;
            try {
                ExifInterface exif = new ExifInterface(path);
                // A missing tag yields 1 and an unreadable file leaves 0; neither is a 90 or 270
                // rotation, so both take the unrotated branch below.
                exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            } catch (IOException ignored) {
            }
            int inSampleSize = 1;
            // The unrotated branch is taken unless the picture is stored a quarter turn off and
            // its raw size exceeds maxSize with axes swapped, that is, height against maxSize.x
            // and width against maxSize.y.
            if (
                    ((dimOptions.outHeight <= maxSize.x) && (dimOptions.outWidth <= maxSize.y)) || (
                            (exifOrientation != ExifInterface.ORIENTATION_ROTATE_90) && (exifOrientation != ExifInterface.ORIENTATION_ROTATE_270))
            ) {
                if ((dimOptions.outHeight > maxSize.y) || (dimOptions.outWidth > maxSize.x)) {
                    int halfWidth = dimOptions.outWidth;
                    int halfHeight = dimOptions.outHeight;
                    // Example: a 4000x3000 picture with maxSize (1000, 800) gives min(round(3.75),
                    // round(4.0)) = 4, which the ladder below lowers to 2, so 2000x1500 is
                    // decoded.
                    inSampleSize = Math.min(Math.round((float) halfHeight / (float) maxSize.y), Math.round((float) halfWidth / (float) maxSize.x));
                }
            } else {
                int halfWidth = dimOptions.outWidth;
                int halfHeight = dimOptions.outHeight;
                // Axes are swapped because the picture is turned a quarter turn after decoding; a
                // result of 0 here is handled by the decoder like 1.
                inSampleSize = Math.min(Math.round((float) halfHeight / (float) maxSize.x), Math.round((float) halfWidth / (float) maxSize.y));
            }
            // Snaps down to a power of two: 3 and 4 become 2, 5 to 8 become 4, 9 to 16 become 8,
            // and anything above 16 becomes 16, while 1 and 2 stay.
            if (inSampleSize > 16) {
                inSampleSize = 16;
            } else if (inSampleSize > 8) {
                inSampleSize = 8;
            } else if (inSampleSize > 4) {
                inSampleSize = 4;
            } else if (inSampleSize > 2) {
                inSampleSize = 2;
            }
            dimOptions.inSampleSize = inSampleSize;
            // Must be reset, or the second decode would again return no pixels.
            dimOptions.inJustDecodeBounds = false;
            FileInputStream pixelFIS = new FileInputStream(path);
            Bitmap bm = BitmapFactory.decodeStream(pixelFIS, null, dimOptions);
            try {
                pixelFIS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A null from decodeStream passes through rotateByExif and comes back as null.
            return rotateByExif(bm, path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** The rotation, in degrees, that the picture's EXIF orientation asks for; 0 without one. */
    public static int getRotationDegrees(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degree;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            } else {
                // Flipped and transposed orientations, like any other value, map to 0.
                degree = 0;
            }
            return degree;
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotateByExif(Bitmap bm, String path) {
        try {
            Matrix matrix = new Matrix();
            float degree = getRotationDegrees(path);
            if (degree == 0) {
                // An unrotated picture is returned as the same object, with no copy made.
                return bm;
            }
            matrix.postRotate(degree);
            Bitmap rotatedBitmap = Bitmap.createBitmap(
                    bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    matrix, true);
            // The source is recycled once the rotated copy exists, so callers keep only the
            // returned bitmap; if anything throws before that, the unrotated source is returned as
            // is.
            bm.recycle();
            return rotatedBitmap;
        } catch (Exception e) {
            return bm;
        }
    }
}
