/*
 * Static catalog of thumbnail drawables for each sticker or frame category, plus the category
 * display names. ThumbnailPicker picks one of these arrays by the selected filter number and shows
 * its drawables, while an array paired by position supplies the ids reported on a tap.
 */
package com.velsavel.card.status.cake;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class CakeResources {
    /**
     * Sixteen names whose positions match filter numbers 0 to 15 in ThumbnailPicker. Love appears
     * at both 1 and 10, so a name does not identify a single category. The array is public and not
     * final, so any code can replace it.
     */
    public static String[] categoryNames = {"Love Frame", "Love", "Cake on Photo", "Love Card", "Love Locket", "Fashion", "Valentine Frame", "Fun Times", "In Vogue", "Life", "Love", "Music", "Pet", "School", "Sports", "Thanks Giving"};

    /**
     * An empty array shows no thumbnails only when its paired id array in ThumbnailPicker is empty
     * too, because the loop there runs over the paired array.
     */
    public static final int[] noIds = {};
    public static final int[] defaultIds = {};
    public static final int[] frameIds = {};
    /**
     * Cake thumbnails for filter 2, paired by position with CakeOnPhotoApplication.stickerIds.
     */
    public static final int[] cakeIds = {R.drawable.small_cake_1, R.drawable.small_cake_2, R.drawable.small_cake_3, R.drawable.small_cake_4, R.drawable.small_cake_5, R.drawable.small_cake_6, R.drawable.small_cake_7, R.drawable.small_cake_8, R.drawable.small_cake_9, R.drawable.small_cake_10};
    /**
     * Twenty thumbnails for filter 3; entry i shows the card named by WishCardData.wishCardIds[i].
     */
    public static final int[] wishCardIds = {R.drawable.small_wish_card_1, R.drawable.small_wish_card_2, R.drawable.small_wish_card_3, R.drawable.small_wish_card_4, R.drawable.small_wish_card_5, R.drawable.small_wish_card_6, R.drawable.small_wish_card_7, R.drawable.small_wish_card_8, R.drawable.small_wish_card_9, R.drawable.small_wish_card_10, R.drawable.small_wish_card_11, R.drawable.small_wish_card_12, R.drawable.small_wish_card_13, R.drawable.small_wish_card_14, R.drawable.small_wish_card_15, R.drawable.small_wish_card_16, R.drawable.small_wish_card_17, R.drawable.small_wish_card_18, R.drawable.small_wish_card_19, R.drawable.small_wish_card_20};
    /**
     * Twenty locket thumbnails for filter 4, paired by position with CollageLayouts.photoIds.
     */
    public static final int[] locketIds = {R.drawable.small_love_locket_1, R.drawable.small_love_locket_2, R.drawable.small_love_locket_3, R.drawable.small_love_locket_4, R.drawable.small_love_locket_5, R.drawable.small_love_locket_6, R.drawable.small_love_locket_7, R.drawable.small_love_locket_8, R.drawable.small_love_locket_9, R.drawable.small_love_locket_10, R.drawable.small_love_locket_11, R.drawable.small_love_locket_12, R.drawable.small_love_locket_13, R.drawable.small_love_locket_14, R.drawable.small_love_locket_15, R.drawable.small_love_locket_16, R.drawable.small_love_locket_17, R.drawable.small_love_locket_18, R.drawable.small_love_locket_19, R.drawable.small_love_locket_20};
    public static final int[] fashionIds = {};
    public static final int[] valentineIds = {};
    public static final int[] funIds = {};
    public static final int[] vogueIds = {};
    public static final int[] lifeIds = {};
    public static final int[] loveIds = {};
    public static final int[] musicIds = {};
    public static final int[] petIds = {};
    public static final int[] schoolIds = {};
    public static final int[] sportsIds = {};
    public static final int[] thanksIds = {};
}
