/*
 * Reads the "imagePath" extra, asks the media scanner to index that file as an image, and opens
 * the ACT_CREATION_YOUR_PHOTOS screen once the scan reports completion. The screen runs fullscreen
 * without a title bar. With no extras, no scan starts and the screen simply stays open.
 */
package com.velsavel.collage.creation;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class ACT_CREATION_FINAL_SAVE_ACT extends AppCompatActivity {
    String imagePath;

    @Override
    public void onCreate(Bundle bundle) {
        // The window feature and flag are set before super.onCreate and setContentView, because
        // window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.act_image_save_screen);
        Bundle extras = getIntent().getExtras();
        // Without extras the listener is never registered, so nothing moves the user on from this
        // screen.
        if (extras != null) {
            this.imagePath = extras.getString("imagePath");
            Log.e("imagePath = ", "" + this.imagePath);
            // Navigation happens in the scan callback rather than here, so the next screen only
            // opens after the file has been indexed.
            MediaScannerConnection.scanFile(this, new String[]{this.imagePath}, new String[]{"image/*"}, new FinalSaveScanListener());
        }
    }

    final class FinalSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public final void onScanCompleted(String path, Uri uri) {
            Log.e("onScanCompleted = ", "onScanCompleted");
            ACT_CREATION_FINAL_SAVE_ACT.this.startActivity(new Intent(ACT_CREATION_FINAL_SAVE_ACT.this, ACT_CREATION_YOUR_PHOTOS.class));
            // Finishing keeps this screen off the back stack, so Back from the photos screen does
            // not return here.
            ACT_CREATION_FINAL_SAVE_ACT.this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
