/*
 * Small working replacement for the uCrop library's crop screen: it shows the photo and, on Done,
 * writes it at its own aspect ratio, within the maximum size, in the asked format, to the
 * destination. An unreadable photo returns RESULT_ERROR with the error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText(android.R.string.ok);
        done.setOnClickListener(view -> crop());
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            photo = null;
        }
        preview.setImageBitmap(photo);
    }

    private void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (photo == null) {
                throw new IOException("Couldn't read " + intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
            }
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, photo.getWidth());
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, photo.getHeight());
            // This screen never crops. It only shrinks the whole photo to fit the maximum size and
            // never enlarges it, while uCrop lets the user choose the area. For example, 4000x3000
            // with a 1000x1000 maximum gives a scale of 0.25, so the result is 1000x750.
            float scale = Math.min(1.0f, Math.min((float) maxX / photo.getWidth(), (float) maxY / photo.getHeight()));
            Bitmap result = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale), Math.round(photo.getHeight() * scale), true);
            String formatName = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(format, 90, out);
            }
            // The result holds only the output URI. uCrop also adds the cropped width, height,
            // aspect ratio and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
