package com.velsavel.gpu;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * The GPU stand-in's part for GPUImageView (see ShadowGPUImage): capturing the view reads its
 * pixels back from the GPU, so here it renders the view's picture through its GPUImage instead,
 * which hands it back unchanged.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

    /**
     * Robolectric fills this with the view that this shadow belongs to.
     */
    @RealObject
    private GPUImageView realView;

    @Implementation
    protected Bitmap capture() {
        // The field is read by its name "gpuImage" through reflection. If the library renames it,
        // this fails only at run time.
        GPUImage gpuImage = ReflectionHelpers.getField(realView, "gpuImage");
        // The no-argument call renders the picture already set on that GPUImage. ShadowGPUImage
        // returns that picture as an unchanged copy.
        return gpuImage.getBitmapWithFilterApplied();
    }
}
