package com.velsavel.photo.editor;

import android.graphics.Bitmap;

import com.velsavel.filter.photo.effects.FilterFactory;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

final class ACT_PHOTO_FRAME_SET_PHOTO$7 implements EffectHolder.OnEffectSelectListener {
   final ACT_PHOTO_FRAME_SET_PHOTO activity;

   ACT_PHOTO_FRAME_SET_PHOTO$7(ACT_PHOTO_FRAME_SET_PHOTO activity) {
      this.activity = activity;
   }

   /**
    * Filters the shared sourceImage and shows the result in photoView, so effects never stack.
    */
   private void applyGpuFilter(GPUImageFilter filter) {
      // A new GPUImage is made on every selection and kept in the activity's gpuImage field.
      this.activity.gpuImage = new GPUImage(this.activity.getApplicationContext());
      this.activity.gpuImage.setFilter(filter);
      Bitmap filtered = this.activity.gpuImage.getBitmapWithFilterApplied(ACT_PHOTO_FRAME_SET_PHOTO.sourceImage);
      this.activity.photoView.setImageBitmap(filtered);
   }

   @Override
   public final void onEffectSelected(int position) {
      // Effects are ignored while the text panel or bottom back layout is visible, that is, not
      // GONE (8).
      if (this.activity.textPanel.getVisibility() == 8 && this.activity.bottomBackLayout.getVisibility() == 8) {
         ACT_PHOTO_FRAME_SET_PHOTO photo;
         int filterType;
         // Positions 0 to 19 only pick a filter type and share the apply step after the switch;
         // other positions return early.
         switch(position) {
         case 0:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_0;
            break;
         case 1:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_1;
            break;
         case 2:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_2;
            break;
         case 3:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_3;
            break;
         case 4:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_4;
            break;
         case 5:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_5;
            break;
         case 6:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_6;
            break;
         case 7:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_7;
            break;
         case 8:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_8;
            break;
         case 9:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_9;
            break;
         case 10:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_10;
            break;
         case 11:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_11;
            break;
         case 12:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_12;
            break;
         case 13:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_13;
            break;
         case 14:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_14;
            break;
         case 15:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_15;
            break;
         case 16:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_16;
            break;
         case 17:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_17;
            break;
         case 18:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_18;
            break;
         case 19:
            photo = this.activity;
            filterType = FilterFactory.FilterType.EFFECT_19;
            break;
         case 20:
            // Position 20 builds and applies its filter inline and then returns.
            this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_20);
            this.applyGpuFilter(this.activity.filterGroup);
            return;
         default:
            return;
         }

         // photo is always this.activity, so the filterGroup read on the next line is the filter
         // just created.
         photo.filterGroup = FilterFactory.createFilter(photo, filterType);
         this.applyGpuFilter(this.activity.filterGroup);
      }

   }
}
