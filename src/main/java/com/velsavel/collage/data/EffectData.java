/*
 * Holds only a static table of drawable ids, and nothing in this class reads or changes it.
 */
package com.velsavel.collage.data;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

/**
 * Thumbnails of the Effects row, one per FilterFactory.FilterType.EFFECT_n in order.
 */
public final class EffectData {
    /**
     * Entry i is the thumbnail for FilterType.EFFECT_i, so these 21 entries must stay in step with
     * createFilter's EFFECT cases. A new effect needs both a drawable here and a case there.
     */
    public static int[] thumbnails = {
            R.drawable.pcpe_effect_0,
            R.drawable.pcpe_effect_1,
            R.drawable.pcpe_effect_2,
            R.drawable.pcpe_effect_3,
            R.drawable.pcpe_effect_4,
            R.drawable.pcpe_effect_5,
            R.drawable.pcpe_effect_6,
            R.drawable.pcpe_effect_7,
            R.drawable.pcpe_effect_8,
            R.drawable.pcpe_effect_9,
            R.drawable.pcpe_effect_10,
            R.drawable.pcpe_effect_11,
            R.drawable.pcpe_effect_12,
            R.drawable.pcpe_effect_13,
            R.drawable.pcpe_effect_14,
            R.drawable.pcpe_effect_15,
            R.drawable.pcpe_effect_16,
            R.drawable.pcpe_effect_17,
            R.drawable.pcpe_effect_18,
            R.drawable.pcpe_effect_19,
            R.drawable.pcpe_effect_20
    };
}
