/*
 * Two static tables of drawable ids, six entries each. Nothing in this class reads or changes
 * them.
 */
package com.velsavel.collage.masks;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

/**
 * The stickers of the sticker grid and the mask shapes of the cascade.
 */
public final class MaskResources {
    /**
     * StickerFragment's grid shows these stickers in this order, and the ids of the tapped ones go
     * to its listener.
     */
    public static int[] stickerResources = {
            R.drawable.pcpe_sticker_1,
            R.drawable.pcpe_sticker_2,
            R.drawable.pcpe_sticker_3,
            R.drawable.pcpe_sticker_4,
            R.drawable.pcpe_sticker_5,
            R.drawable.pcpe_sticker_6
    };

    /**
     * The mask shapes are a separate table. The two tables share nothing but their length.
     */
    public static int[] maskIds = {
            R.drawable.pcpe_mask_1,
            R.drawable.pcpe_mask_2,
            R.drawable.pcpe_mask_3,
            R.drawable.pcpe_mask_4,
            R.drawable.pcpe_mask_5,
            R.drawable.pcpe_mask_6
    };
}
