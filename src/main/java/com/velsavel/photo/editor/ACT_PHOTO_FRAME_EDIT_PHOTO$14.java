package com.velsavel.photo.editor;

final class ACT_PHOTO_FRAME_EDIT_PHOTO$14 implements FontAdapter.OnFontSelectListener {
   final ACT_PHOTO_FRAME_EDIT_PHOTO activity;

   ACT_PHOTO_FRAME_EDIT_PHOTO$14(ACT_PHOTO_FRAME_EDIT_PHOTO activity) {
      this.activity = activity;
   }

   @Override
   public final void onFontSelected(String fontName) {
      // Only the font changes; the two empty strings leave the other style values to
      // applyTextStyle.
      this.activity.applyTextStyle("", fontName, "");
   }
}
