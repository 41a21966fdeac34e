package com.velsavel.photocollage.auto.grid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog button that closes the dialog and then finishes the collage screen. Exceptions from
 * either step are ignored.
 */
final class ACT_PHOTO_COLLAGE_ACTIVITY$2 implements View.OnClickListener {
	final ACT_PHOTO_COLLAGE_ACTIVITY activity;
	final Dialog dialog;

	ACT_PHOTO_COLLAGE_ACTIVITY$2(ACT_PHOTO_COLLAGE_ACTIVITY collageActivity, Dialog dialog) {
		activity = collageActivity;
		this.dialog = dialog;
	}

	@Override
	@SuppressLint({"DefaultLocale"})
	public final void onClick(View view) {
		try {
			dialog.dismiss();
			activity.finish();
		} catch (Exception exception) {
		}
	}
}
