/*
 * Shows a plain save layout, reads the "imagePath" extra and asks the media scanner to index that
 * file as an image. When the scan completes, the listener opens ACT_CREATION_YOUR_PHOTOS and
 * finishes this activity, so this screen is only passed through.
 */
package com.velsavel.collage.creation;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class ACT_CREATION_IMG_SAVE_ACT extends Activity {
    String imagePath;

    /**
     * The listener's callback is the only path forward from this screen, and it fires only if
     * onCreate started a scan.
     */
    final class ImgSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public final void onScanCompleted(String path, Uri uri) {
            Log.e("onScanCompleted = ", "onScanCompleted");
            // This screen is finished right after the next one starts, so Back skips it.
            ACT_CREATION_IMG_SAVE_ACT.this.startActivity(new Intent(ACT_CREATION_IMG_SAVE_ACT.this, ACT_CREATION_YOUR_PHOTOS.class));
            ACT_CREATION_IMG_SAVE_ACT.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_image_save_layout);
        Bundle extras = getIntent().getExtras();
        // Missing extras mean no scan and no callback, so the activity remains on its layout.
        if (extras != null) {
            this.imagePath = extras.getString("imagePath");
            Log.e("imagePath = ", "" + this.imagePath);
            MediaScannerConnection.scanFile(this, new String[]{this.imagePath}, new String[]{"image/*"}, new ImgSaveScanListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
