package com.velsavel.photo.editor;

final class ACT_PHOTO_FRAME_SET_PHOTO$11 implements FontAdapter.OnFontSelectListener {
   final ACT_PHOTO_FRAME_SET_PHOTO activity;

   ACT_PHOTO_FRAME_SET_PHOTO$11(ACT_PHOTO_FRAME_SET_PHOTO activity) {
      this.activity = activity;
   }

   @Override
   public final void onFontSelected(String fontName) {
      // Only the font changes; the two empty strings leave the other style values to
      // applyTextStyle.
      this.activity.applyTextStyle("", fontName, "");
   }
}
