/*
 * Blurs a bitmap with the platform's RenderScript Gaussian blur intrinsic and returns a new,
 * smaller bitmap, leaving the source untouched.
 */
package com.velsavel.photo.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurUtils {

    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Context context, Bitmap source, float radius) {

        // The blur works at 40% size; for example, 1000x800 becomes 400x320. This makes the blur
        // cheaper, but the result stays that small, so callers must scale it up if they need the
        // full size.
        float scaleFactor = 0.40f;

        int width = Math.round(source.getWidth() * scaleFactor);
        int height = Math.round(source.getHeight() * scaleFactor);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(source, width, height, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // The intrinsic accepts radii above 0 and up to 25; a value outside that range makes
        // setRadius throw.
        blur.setRadius(radius);
        blur.setInput(tmpIn);
        blur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, the script and the RenderScript context are released once copied.
        tmpIn.destroy();
        tmpOut.destroy();
        blur.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
