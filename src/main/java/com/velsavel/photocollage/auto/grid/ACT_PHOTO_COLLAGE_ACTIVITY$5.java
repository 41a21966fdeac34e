package com.velsavel.photocollage.auto.grid;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button that applies pendingItem to the panel's current item and then closes the dialog.
 */
final class ACT_PHOTO_COLLAGE_ACTIVITY$5 implements View.OnClickListener {
	final ACT_PHOTO_COLLAGE_ACTIVITY activity;
	final Dialog dialog;

	ACT_PHOTO_COLLAGE_ACTIVITY$5(ACT_PHOTO_COLLAGE_ACTIVITY collageActivity, Dialog dialog) {
		activity = collageActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		try {
			// If apply throws, dismiss is skipped and the dialog stays open.
			activity.collagePanel.apply(activity.collagePanel.currentItem, activity.pendingItem);
			dialog.dismiss();
		} catch (Exception exception) {
		}
	}
}
