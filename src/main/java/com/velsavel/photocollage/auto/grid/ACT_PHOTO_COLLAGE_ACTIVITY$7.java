package com.velsavel.photocollage.auto.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.velsavel.collage.sticker.StickerFragment;
import com.velsavel.collage.sticker.StickerView;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

/**
 * Adds the chosen stickers to the collage and then runs transaction b on the sticker fragment.
 */
final class ACT_PHOTO_COLLAGE_ACTIVITY$7 implements StickerFragment.OnStickerListener {
	final ACT_PHOTO_COLLAGE_ACTIVITY collageActivity;

	ACT_PHOTO_COLLAGE_ACTIVITY$7(ACT_PHOTO_COLLAGE_ACTIVITY activity) {
		collageActivity = activity;
	}

	@Override
	public final void onClose() {
		collageActivity.getSupportFragmentManager().beginTransaction().b(collageActivity.stickerFragment).b();
	}

	@Override
	public final void onStickersSelected(int[] stickerIds) {
		// Both control bitmaps are decoded once and shared by every sticker created in this call.
		Bitmap bitmap = BitmapFactory.decodeResource(collageActivity.getResources(), R.drawable.scrapbook_remove);
		Bitmap bitmap2 = BitmapFactory.decodeResource(collageActivity.getResources(), R.drawable.scrapbook_scale);
		for (int i = 0; i < stickerIds.length; i++) {
			StickerView sticker = new StickerView(collageActivity.context, BitmapFactory.decodeResource(collageActivity.getResources(), stickerIds[i]), null, bitmap, bitmap2, stickerIds[i]);
			sticker.setStickerViewSelectedListener(collageActivity.stickerSelectedListener);
			// The container is looked up lazily, once, and cached on the activity.
			if (collageActivity.stickerContainer == null)
			
				collageActivity.stickerContainer = (FrameLayout) collageActivity.findViewById(R.id.pcpe_collage_sticker_view);
			
			collageActivity.stickerContainer.addView(sticker);
		}
		FragmentManager fragmentManager = collageActivity.getSupportFragmentManager();
		// If no reference is held, the fragment is found again by its shared tag. This tag is also
		// the one the gallery fragment uses.
		if (collageActivity.stickerFragment == null)
			collageActivity.stickerFragment = (StickerFragment) fragmentManager.findFragmentByTag("myFragmentTag");
		fragmentManager.beginTransaction().b(collageActivity.stickerFragment).b();
	}
}
