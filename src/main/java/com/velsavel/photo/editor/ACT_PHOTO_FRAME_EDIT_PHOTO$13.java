package com.velsavel.photo.editor;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.velsavel.collage.data.EffectData;

/**
 * Runs once after the effects list is first laid out, then builds its adapter from the effect
 * thumbnails.
 */
final class ACT_PHOTO_FRAME_EDIT_PHOTO$13 implements ViewTreeObserver.OnGlobalLayoutListener {
   final ACT_PHOTO_FRAME_EDIT_PHOTO activity;

   ACT_PHOTO_FRAME_EDIT_PHOTO$13(ACT_PHOTO_FRAME_EDIT_PHOTO activity) {
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      if (Build.VERSION.SDK_INT >= 16) {
         // Unregisters itself first so later layout passes do not rebuild the adapter again.
         this.activity.effectsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      } else {
         this.activity.effectsRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }

      int[] thumbnails = EffectData.thumbnails;
      this.activity.effectsRecycler.getHeight();
      this.activity.effectsAdapter = new EffectHolder(thumbnails);
      this.activity.effectsRecycler.setAdapter(this.activity.effectsAdapter);
      ACT_PHOTO_FRAME_EDIT_PHOTO.access$2600(this.activity);
   }
}
