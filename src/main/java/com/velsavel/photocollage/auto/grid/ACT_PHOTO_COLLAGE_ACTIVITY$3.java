package com.velsavel.photocollage.auto.grid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog button that only dismisses the dialog and leaves the activity open.
 */
final class ACT_PHOTO_COLLAGE_ACTIVITY$3 implements View.OnClickListener {
    final ACT_PHOTO_COLLAGE_ACTIVITY activity;
    final Dialog dialog;

    ACT_PHOTO_COLLAGE_ACTIVITY$3(ACT_PHOTO_COLLAGE_ACTIVITY activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
