package com.velsavel.photo.editor;

import android.graphics.Bitmap;
import android.util.Log;

import com.velsavel.filter.photo.effects.FilterFactory;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

final class ACT_PHOTO_FRAME_EDIT_PHOTO$9 implements EffectHolder.OnEffectSelectListener {
   final ACT_PHOTO_FRAME_EDIT_PHOTO activity;

   ACT_PHOTO_FRAME_EDIT_PHOTO$9(ACT_PHOTO_FRAME_EDIT_PHOTO activity) {
      this.activity = activity;
   }

   /**
    * Replaces the image of every ImageStickerView child with a filtered copy of the shared
    * sourceImage.
    */
   private void applyGpuFilter(GPUImageFilter filter) {
      try {
         // Each sticker is filtered from the same source bitmap, so effects do not stack across
         // selections.
         for(int index = 0; index < this.activity.photoContainer.getChildCount(); ++index) {
            try {
               if (this.activity.photoContainer.getChildAt(index) instanceof ImageStickerView) {
                  // A new GPUImage is made for every sticker child and the last one stays in the
                  // activity's gpuImage field.
                  this.activity.gpuImage = new GPUImage(this.activity.getApplicationContext());
                  this.activity.gpuImage.setFilter(filter);
                  Bitmap filtered = this.activity.gpuImage.getBitmapWithFilterApplied(ACT_PHOTO_FRAME_EDIT_PHOTO.sourceImage);
                  ((ImageStickerView)this.activity.photoContainer.getChildAt(index)).setImage(filtered);
               }
            } catch (Exception e) {
               // A failure on one child is logged and the loop moves on to the next child.
               Log.i("Photos to Collage", e.getMessage());
            }
         }
      } catch (Exception ignored) {
      }

   }

   /**
    * Maps adapter positions 0 to 20 onto EFFECT_0 to EFFECT_20; any other position does nothing.
    */
   @Override
   public final void onEffectSelected(int position) {
      // Effects are ignored while the text panel or bottom back layout is visible, that is, not
      // GONE (8).
      if (this.activity.textPanel.getVisibility() == 8 && this.activity.bottomBackLayout.getVisibility() == 8) {
         switch(position) {
         case 0:
            // The chosen filter is kept in filterGroup before it is applied, so the activity holds
            // the last selected effect.
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_0);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 1:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_1);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 2:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_2);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 3:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_3);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 4:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_4);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 5:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_5);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 6:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_6);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 7:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_7);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 8:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_8);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 9:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_9);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 10:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_10);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 11:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_11);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 12:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_12);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 13:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_13);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 14:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_14);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 15:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_15);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 16:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_16);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 17:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_17);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 18:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_18);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 19:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_19);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         case 20:
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_20);
            // Position 20 falls through to the empty default, which has the same effect as
            // returning.
            this.applyGpuFilter(this.activity.filterGroup);
         default:
         }
      }
   }
}
