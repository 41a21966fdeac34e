package com.velsavel.photocollage.auto.grid;

import android.view.View;

final class ACT_PHOTO_COLLAGE_ACTIVITY$1 implements View.OnClickListener {
	final ACT_PHOTO_COLLAGE_ACTIVITY activity;

	ACT_PHOTO_COLLAGE_ACTIVITY$1(ACT_PHOTO_COLLAGE_ACTIVITY collageActivity) {
		activity = collageActivity;
	}

	@Override
	public final void onClick(View view) {
		// Starts BackgroundTask with argument 4. Any exception is swallowed, so a failed start
		// leaves no trace.
		try {
			activity.new BackgroundTask((byte) 0).execute(new Integer[]{Integer.valueOf(4)});
		} catch (Exception exception) {
		}
	}
}
