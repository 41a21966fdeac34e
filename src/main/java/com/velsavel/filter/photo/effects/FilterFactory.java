/*
 * Turns an integer type code into a new GPUImage filter, and lets a 0 to 100 strength drive the
 * filter's own parameter. createFilter has two code ranges: EFFECT codes 0 to 20 build filters
 * with fixed settings, and FILTER codes 101 to 125 build filters with library defaults.
 * FilterAdjuster then picks one setter by the filter's class, and adjust maps the percentage
 * linearly onto that setter's range. Callers create the filter first and wrap it afterwards.
 */
package com.velsavel.filter.photo.effects;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the GPUImage filters by type: the Effects row of the editors (EFFECT_0..EFFECT_20) and the
 * 25 filter buttons of the collage's filter screens (FILTER_1..FILTER_25, each its own filter
 * class), with an adjuster for the filters that have a strength.
 */
public class FilterFactory {

    /**
     * Type codes in two ranges that cannot overlap, so one switch can serve both.
     */
    public static final class FilterType {
        /**
         * EFFECT_n equals n, matching index n of EffectData.thumbnails.
         */
        public static final int EFFECT_0 = 0, EFFECT_1 = 1, EFFECT_2 = 2, EFFECT_3 = 3, EFFECT_4 = 4,
                EFFECT_5 = 5, EFFECT_6 = 6, EFFECT_7 = 7, EFFECT_8 = 8, EFFECT_9 = 9, EFFECT_10 = 10,
                EFFECT_11 = 11, EFFECT_12 = 12, EFFECT_13 = 13, EFFECT_14 = 14, EFFECT_15 = 15,
                EFFECT_16 = 16, EFFECT_17 = 17, EFFECT_18 = 18, EFFECT_19 = 19, EFFECT_20 = 20;
        /**
         * FILTER_n equals 100 + n, so FILTER_1 is 101 and FILTER_25 is 125.
         */
        public static final int FILTER_1 = 101, FILTER_2 = 102, FILTER_3 = 103, FILTER_4 = 104,
                FILTER_5 = 105, FILTER_6 = 106, FILTER_7 = 107, FILTER_8 = 108, FILTER_9 = 109,
                FILTER_10 = 110, FILTER_11 = 111, FILTER_12 = 112, FILTER_13 = 113, FILTER_14 = 114,
                FILTER_15 = 115, FILTER_16 = 116, FILTER_17 = 117, FILTER_18 = 118, FILTER_19 = 119,
                FILTER_20 = 120, FILTER_21 = 121, FILTER_22 = 122, FILTER_23 = 123, FILTER_24 = 124,
                FILTER_25 = 125;
    }

    /**
     * Returns a new instance on every call. A code in neither range, such as 21 or 100, throws
     * IllegalArgumentException.
     */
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
                // Full intensity, tinted with the colour 0.6, 0.45, 0.3 at opacity 1.
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case FilterType.EFFECT_5:
                // Vignette centred at 0.5, 0.5 in black, darkening from 0.3 to 0.75 of the
                // distance from the centre.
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
                // Effects 18 to 20 use fixed strengths: vibrance 1.2, red raised to 1.2 with blue
                // lowered to 0.8, and a hue shift of 90.
                return new GPUImageVibranceFilter(1.2f);
            case FilterType.EFFECT_19:
                return new GPUImageRGBFilter(1.2f, 1.0f, 0.8f);
            case FilterType.EFFECT_20:
                return new GPUImageHueFilter(90.0f);
            // The FILTER codes build each filter with its no-argument constructor, so the starting
            // look is the library's default until FilterAdjuster sets a strength.
            case FilterType.FILTER_1:
                return new GPUImageContrastFilter();
            case FilterType.FILTER_2:
                return new GPUImageGammaFilter();
            case FilterType.FILTER_3:
                // The same filter class can sit behind both an EFFECT code and a FILTER code, as
                // here with EFFECT_2. They differ only in the settings they start with.
                return new GPUImageColorInvertFilter();
            case FilterType.FILTER_4:
                return new GPUImagePixelationFilter();
            case FilterType.FILTER_5:
                return new GPUImageHueFilter();
            case FilterType.FILTER_6:
                return new GPUImageBrightnessFilter();
            case FilterType.FILTER_7:
                return new GPUImageGrayscaleFilter();
            case FilterType.FILTER_8:
                return new GPUImageSepiaToneFilter();
            case FilterType.FILTER_9:
                return new GPUImageSharpenFilter();
            case FilterType.FILTER_10:
                return new GPUImageSobelEdgeDetectionFilter();
            case FilterType.FILTER_11:
                return new GPUImageEmbossFilter();
            case FilterType.FILTER_12:
                return new GPUImagePosterizeFilter();
            case FilterType.FILTER_13:
                return new GPUImageSaturationFilter();
            case FilterType.FILTER_14:
                return new GPUImageExposureFilter();
            case FilterType.FILTER_15:
                return new GPUImageHighlightShadowFilter();
            case FilterType.FILTER_16:
                return new GPUImageMonochromeFilter();
            case FilterType.FILTER_17:
                return new GPUImageOpacityFilter();
            case FilterType.FILTER_18:
                return new GPUImageRGBFilter();
            case FilterType.FILTER_19:
                return new GPUImageWhiteBalanceFilter();
            case FilterType.FILTER_20:
                return new GPUImageVignetteFilter();
            case FilterType.FILTER_21:
                return new GPUImageHazeFilter();
            case FilterType.FILTER_22:
                return new GPUImageSwirlFilter();
            case FilterType.FILTER_23:
                return new GPUImageSolarizeFilter();
            case FilterType.FILTER_24:
                return new GPUImageVibranceFilter();
            case FilterType.FILTER_25:
                return new GPUImageToonFilter();
            // The message carries the unknown code.
            default:
                throw new IllegalArgumentException("No effect " + type);
        }
    }

    /**
     * Sets a filter's strength from a percentage, 0 to 100, mapped onto the filter's own range;
     * filters without a strength can't be adjusted.
     */
    public static class FilterAdjuster {

        /**
         * One setter call bound to a specific filter, taking the strength as a fraction.
         */
        private interface Adjuster {
            void adjust(float fraction);
        }

        /**
         * Null when the filter's class matches none of the branches below.
         */
        private final Adjuster adjuster;

        /**
         * Linear mapping: fraction 0 gives start, 1 gives end, and 0.25 from -1 to 1 gives -0.5.
         * Fractions outside 0 to 1 go past the ends.
         */
        private static float range(float fraction, float start, float end) {
            return start + (end - start) * fraction;
        }

        /**
         * Tests classes in order, and the first matching branch decides the adjuster. Each branch
         * drives a single parameter.
         */
        public FilterAdjuster(GPUImageFilter filter) {
            if (filter instanceof GPUImageContrastFilter) {
                // 50 percent gives contrast 1.0, the middle of 0 to 2.
                adjuster = f -> ((GPUImageContrastFilter) filter).setContrast(range(f, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageGammaFilter) {
                adjuster = f -> ((GPUImageGammaFilter) filter).setGamma(range(f, 0.0f, 3.0f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                // The range starts at 1, so 0 percent gives pixel size 1 and 50 percent gives 1 +
                // 99 × 0.5 = 50.5.
                adjuster = f -> ((GPUImagePixelationFilter) filter).setPixel(range(f, 1.0f, 100.0f));
            } else if (filter instanceof GPUImageHueFilter) {
                adjuster = f -> ((GPUImageHueFilter) filter).setHue(range(f, 0.0f, 360.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                // 50 percent gives brightness 0, the middle of -1 to 1.
                adjuster = f -> ((GPUImageBrightnessFilter) filter).setBrightness(range(f, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                // Also centred on zero: 50 percent gives sharpness 0, and 0 percent gives -4.
                adjuster = f -> ((GPUImageSharpenFilter) filter).setSharpness(range(f, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
                adjuster = f -> ((GPUImageSobelEdgeDetectionFilter) filter).setLineSize(range(f, 0.0f, 5.0f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                adjuster = f -> ((GPUImageEmbossFilter) filter).setIntensity(range(f, 0.0f, 4.0f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                // The cast drops the fraction: 50 percent gives 1 + 49 × 0.5 = 25.5, so 25 levels;
                // 100 percent gives 50.
                adjuster = f -> ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(f, 1.0f, 50.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = f -> ((GPUImageSaturationFilter) filter).setSaturation(range(f, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageExposureFilter) {
                // 50 percent gives exposure 0, the middle of -10 to 10.
                adjuster = f -> ((GPUImageExposureFilter) filter).setExposure(range(f, -10.0f, 10.0f));
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                // Only the shadows value follows the strength; highlights keep their current
                // value.
                adjuster = f -> ((GPUImageHighlightShadowFilter) filter).setShadows(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageMonochromeFilter) {
                adjuster = f -> ((GPUImageMonochromeFilter) filter).setIntensity(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageOpacityFilter) {
                adjuster = f -> ((GPUImageOpacityFilter) filter).setOpacity(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageRGBFilter) {
                // Only the red channel follows the strength; green and blue keep their values.
                adjuster = f -> ((GPUImageRGBFilter) filter).setRed(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                // 50 percent gives a temperature of 2000 + 6000 × 0.5 = 5000.
                adjuster = f -> ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(f, 2000.0f, 8000.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                // Only the vignette start moves.
                adjuster = f -> ((GPUImageVignetteFilter) filter).setVignetteStart(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageHazeFilter) {
                // 50 percent gives distance 0, the middle of -0.3 to 0.3.
                adjuster = f -> ((GPUImageHazeFilter) filter).setDistance(range(f, -0.3f, 0.3f));
            } else if (filter instanceof GPUImageSwirlFilter) {
                adjuster = f -> ((GPUImageSwirlFilter) filter).setAngle(range(f, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSolarizeFilter) {
                adjuster = f -> ((GPUImageSolarizeFilter) filter).setThreshold(range(f, 0.0f, 1.0f));
            } else if (filter instanceof GPUImageVibranceFilter) {
                // 50 percent gives vibrance 0, the middle of -1.2 to 1.2.
                adjuster = f -> ((GPUImageVibranceFilter) filter).setVibrance(range(f, -1.2f, 1.2f));
            } else if (filter instanceof GPUImageToonFilter) {
                adjuster = f -> ((GPUImageToonFilter) filter).setThreshold(range(f, 0.0f, 1.0f));
            } else {
                // Filters with no branch here get no strength control.
                adjuster = null;
            }
        }

        /**
         * Callers can test this before offering a strength control, since adjust does nothing
         * without an adjuster.
         */
        public boolean canAdjust() {
            return adjuster != null;
        }

        /**
         * The percentage is not clamped, so callers must keep it between 0 and 100. For example,
         * 150 would set contrast to 3.0.
         */
        public void adjust(int percentage) {
            if (adjuster != null) {
                // Float division, so 37 becomes 0.37 rather than 0.
                adjuster.adjust(percentage / 100.0f);
            }
        }
    }
}
