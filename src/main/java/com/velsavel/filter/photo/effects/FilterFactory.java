package com.velsavel.filter.photo.effects;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Builds the GPUImage filter of each entry of the Effects row; entry n is FilterType.EFFECT_n.
 */
public class FilterFactory {

    public static final class FilterType {
        public static final int EFFECT_0 = 0, EFFECT_1 = 1, EFFECT_2 = 2, EFFECT_3 = 3, EFFECT_4 = 4,
                EFFECT_5 = 5, EFFECT_6 = 6, EFFECT_7 = 7, EFFECT_8 = 8, EFFECT_9 = 9, EFFECT_10 = 10,
                EFFECT_11 = 11, EFFECT_12 = 12, EFFECT_13 = 13, EFFECT_14 = 14, EFFECT_15 = 15,
                EFFECT_16 = 16, EFFECT_17 = 17, EFFECT_18 = 18, EFFECT_19 = 19, EFFECT_20 = 20;
    }

    public static GPUImageFilter createFilter(Context context, int type) {
        switch (type) {
            case FilterType.EFFECT_0:
                return new GPUImageSepiaToneFilter();
            case FilterType.EFFECT_1:
                return new GPUImageGrayscaleFilter();
            case FilterType.EFFECT_2:
                return new GPUImageColorInvertFilter();
            case FilterType.EFFECT_3:
                return new GPUImagePosterizeFilter();
            case FilterType.EFFECT_4:
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case FilterType.EFFECT_5:
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case FilterType.EFFECT_6:
                return new GPUImageToonFilter();
            case FilterType.EFFECT_7:
                return new GPUImageSketchFilter();
            case FilterType.EFFECT_8:
                return new GPUImageEmbossFilter();
            case FilterType.EFFECT_9:
                return new GPUImagePixelationFilter();
            case FilterType.EFFECT_10:
                return new GPUImageHazeFilter();
            case FilterType.EFFECT_11:
                return new GPUImageSwirlFilter();
            case FilterType.EFFECT_12:
                return new GPUImageKuwaharaFilter();
            case FilterType.EFFECT_13:
                return new GPUImageCrosshatchFilter();
            case FilterType.EFFECT_14:
                return new GPUImageHalftoneFilter();
            case FilterType.EFFECT_15:
                return new GPUImageFalseColorFilter();
            case FilterType.EFFECT_16:
                return new GPUImageSolarizeFilter();
            case FilterType.EFFECT_17:
                return new GPUImageCGAColorspaceFilter();
            case FilterType.EFFECT_18:
                return new GPUImageVibranceFilter(1.2f);
            case FilterType.EFFECT_19:
                return new GPUImageRGBFilter(1.2f, 1.0f, 0.8f);
            case FilterType.EFFECT_20:
                return new GPUImageHueFilter(90.0f);
            default:
                throw new IllegalArgumentException("No effect " + type);
        }
    }
}
