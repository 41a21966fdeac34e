package com.velsavel.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GPU: OpenGL ES is a device that neither these machines nor Robolectric have.
 * Registered for every run in robolectric.properties, it takes the two places where the real
 * GPUImage reaches the GPU: the device check says OpenGL ES 2 is there, and rendering a filter
 * hands the picture back unchanged. The filters themselves stay the real GPUImage ones.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        // Always reports OpenGL ES 2 as present, so code that checks the device before filtering
        // goes ahead.
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        // Returns a mutable copy, never the input itself, so the caller may draw on or recycle the
        // result. The recycle flag is ignored, and the input is never recycled here.
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
