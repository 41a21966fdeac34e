package com.velsavel.photo.editor;

final class ACT_PHOTO_FRAME_SET_PHOTO$6 implements FilterAdapter.OnFilterSelectListener {
   final ACT_PHOTO_FRAME_SET_PHOTO activity;

   ACT_PHOTO_FRAME_SET_PHOTO$6(ACT_PHOTO_FRAME_SET_PHOTO activity) {
      this.activity = activity;
   }

   @Override
   public final void onFilterSelected(int position) {
      // A filter is applied only while both the text panel and the bottom back layout are GONE
      // (8).
      if (this.activity.textPanel.getVisibility() == 8 && this.activity.bottomBackLayout.getVisibility() == 8) {
         ACT_PHOTO_FRAME_SET_PHOTO.access$4700(this.activity, position);
      }

   }
}
