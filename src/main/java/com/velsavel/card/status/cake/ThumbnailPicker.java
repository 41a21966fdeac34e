/*
 * Fills a LinearLayout with one tappable thumbnail per item of the category chosen by
 * EditorApplication.selectedFilter. Each category pairs two id arrays: activeIds, whose drawables
 * are shown, and currentIds, whose values reach the listener on a tap. Entry i of one belongs to
 * entry i of the other. Both arrays are static and replaced on every call, and click handlers read
 * currentIds when tapped, so clicks resolve against the most recent category.
 */
package com.velsavel.card.status.cake;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;

public final class ThumbnailPicker {
    public static int[] currentIds = null;
    public static int[] activeIds = null;

    public static ArrayList<ImageView> thumbnails = new ArrayList<>();

    public static void populateThumbnails(final Context context, final LinearLayout parentLayout, final ItemSelectionListener listener) {
        // getDimension returns pixels as a float, and the cast truncates it.
        int thumbSize = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (parentLayout != null) {
            // Clears earlier thumbnails without requesting a layout pass; the addView calls below
            // request one.
            parentLayout.removeAllViewsInLayout();
        }

        // Filter numbers follow the order of CakeResources.categoryNames, for example 2 is Cake on
        // Photo and 4 is Love Locket; any value outside 0 to 15 falls back to the same arrays as
        // 0.
        if (EditorApplication.selectedFilter == 0) {
            currentIds = PuzzleLayoutData3.noIndices;
            activeIds = CakeResources.defaultIds;
        } else if (EditorApplication.selectedFilter == 1) {
            currentIds = ShapeTemplateApplication.emptyIds;
            activeIds = CakeResources.frameIds;
        } else if (EditorApplication.selectedFilter == 2) {
            currentIds = CakeOnPhotoApplication.stickerIds;
            activeIds = CakeResources.cakeIds;
        } else if (EditorApplication.selectedFilter == 3) {
            currentIds = WishCardData.wishCardIds;
            activeIds = CakeResources.wishCardIds;
        } else if (EditorApplication.selectedFilter == 4) {
            currentIds = CollageLayouts.photoIds;
            activeIds = CakeResources.locketIds;
        } else if (EditorApplication.selectedFilter == 5) {
            currentIds = ShapeLevelsA.emptyIndices;
            activeIds = CakeResources.fashionIds;
        } else if (EditorApplication.selectedFilter == 6) {
            currentIds = ShapeLevelsB.emptyIndices;
            activeIds = CakeResources.valentineIds;
        } else if (EditorApplication.selectedFilter == 7) {
            currentIds = ShapeLevelsC.emptyIndices;
            activeIds = CakeResources.funIds;
        } else if (EditorApplication.selectedFilter == 8) {
            currentIds = LayoutTemplates.emptyIds;
            activeIds = CakeResources.vogueIds;
        } else if (EditorApplication.selectedFilter == 9) {
            currentIds = CollageLayoutsDefault.photoIds;
            activeIds = CakeResources.lifeIds;
        } else if (EditorApplication.selectedFilter == 10) {
            currentIds = ShapeLayoutsA.emptyIds;
            activeIds = CakeResources.loveIds;
        } else if (EditorApplication.selectedFilter == 11) {
            currentIds = ShapeLayoutsB.emptyIds;
            activeIds = CakeResources.musicIds;
        } else if (EditorApplication.selectedFilter == 12) {
            currentIds = PuzzleLayoutData1.noIndices;
            activeIds = CakeResources.petIds;
        } else if (EditorApplication.selectedFilter == 13) {
            currentIds = PuzzleLayoutData2.noIndices;
            activeIds = CakeResources.schoolIds;
        } else if (EditorApplication.selectedFilter == 14) {
            currentIds = PuzzleLayoutData4.noIndices;
            activeIds = CakeResources.sportsIds;
        } else if (EditorApplication.selectedFilter == 15) {
            currentIds = PuzzleLayoutData5.noIndices;
            activeIds = CakeResources.thanksIds;
        } else {
            currentIds = PuzzleLayoutData3.noIndices;
            activeIds = CakeResources.defaultIds;
        }

        // The loop runs over currentIds, so activeIds must hold at least as many entries or
        // activeIds[i] throws ArrayIndexOutOfBoundsException. An empty currentIds leaves the
        // layout empty.
        for (int i = 0; i < currentIds.length; i++) {
            ImageView thumb = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbSize, thumbSize);
            // Margins are in raw pixels, 5 on each side.
            params.setMargins(5, 5, 5, 5);
            thumb.setLayoutParams(params);
            thumb.setImageResource(activeIds[i]);
            // The view id doubles as the index into currentIds for the click handler.
            thumb.setId(i);
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with filter 3, tapping the fifth thumbnail, small_wish_card_5,
                    // sends R.drawable.wish_card_5, which WishCardData.getTemplate and
                    // getPositions accept.
                    listener.onItemClick(currentIds[thumb.getId()]);
                }
            });
            parentLayout.addView(thumb);
        }

    }
}
