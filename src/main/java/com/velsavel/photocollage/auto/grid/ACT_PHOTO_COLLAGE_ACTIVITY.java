package com.velsavel.photocollage.auto.grid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.card.status.cake.BitmapLoader;
import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The grid collage editor: the picked photos in a layout for their number, a row of the set's
 * layouts to pick from, and save, which writes the collage as a JPEG and opens the share screen.
 */
public class ACT_PHOTO_COLLAGE_ACTIVITY extends AppCompatActivity implements IconGridAdapter.ItemSelectListener {

    /** The picture a filter screen works on and hands back. */
    public static Bitmap c;
    Context context;
    CollagePanel collagePanel;
    /** The layout picked in the row, applied once the user confirms it. */
    int pendingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_collage);
        context = this;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("selected_image_path");
        if (paths == null) {
            // The camera route hands on a single photo.
            paths = new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("selected_image_path")));
        }
        int size = GridCollageHelper.getMaxDimension(paths.size());
        List<Bitmap> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(BitmapLoader.decodeSampled(path, new Point(size, size)));
        }
        collagePanel = (CollagePanel) findViewById(R.id.pcpe_collage_panel);
        int width = getResources().getDisplayMetrics().widthPixels;
        collagePanel.getLayoutParams().height = width;
        collagePanel.setPhotos(photos);

        int layoutCount = GridCollageHelper.createLayouts(paths.size(), width, width).regions.size();
        RecyclerView layoutRow = (RecyclerView) findViewById(R.id.pcpe_collage_layouts);
        layoutRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutRow.setAdapter(new IconGridAdapter(this, Arrays.copyOf(GridCollageHelper.layoutIcons, layoutCount), this, 0xFFEEEEEE, 0, false, true));
        findViewById(R.id.pcpe_collage_save).setOnClickListener(new SaveClickListener());
    }

    /** A dialog titled with the question, whose no and cancel only close it. */
    private Dialog askDialog(String question) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.act_dialog_alert_for_save);
        ((TextView) dialog.findViewById(R.id.pcpe_dialog_title)).setText(question);
        dialog.findViewById(R.id.pcpe_dialog_txt_no).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.pcpe_dialog_txt_cancel).setOnClickListener(new DismissClickListener(dialog));
        return dialog;
    }

    /** A layout picked in the row is applied once the user confirms it. */
    @Override
    public void onItemSelected(int position) {
        if (position != collagePanel.currentItem) {
            pendingItem = position;
            Dialog dialog = askDialog("Apply this layout ?");
            dialog.findViewById(R.id.pcpe_dialog_txt_yes).setOnClickListener(new ApplyClickListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = askDialog("Would you like to exit ?");
        dialog.findViewById(R.id.pcpe_dialog_txt_yes).setOnClickListener(new ExitClickListener(dialog));
        dialog.show();
    }

    /**
     * Renders the collage on the UI thread, writes it as a JPEG at quality 90 under external
     * storage and opens the share screen on it.
     */
    final class BackgroundTask extends AsyncTask<Integer, Void, String> {
        private Bitmap collage;

        @Override
        protected void onPreExecute() {
            collage = Bitmap.createBitmap(collagePanel.getWidth(), collagePanel.getHeight(), Bitmap.Config.ARGB_8888);
            collagePanel.draw(new Canvas(collage));
        }

        @Override
        protected String doInBackground(Integer... params) {
            String path = Environment.getExternalStorageDirectory().toString() + getString(R.string.directory) + System.currentTimeMillis() + ".jpg";
            new File(path).getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(path)) {
                collage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return path;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(context, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            Intent intent = new Intent(context, ACT_CREATION_LAST_SHARE_ACT.class);
            intent.putExtra("iimage", path);
            startActivity(intent);
        }
    }

    final class SaveClickListener implements View.OnClickListener {
        final ACT_PHOTO_COLLAGE_ACTIVITY activity = ACT_PHOTO_COLLAGE_ACTIVITY.this;

        @Override
        public final void onClick(View view) {
            // Starts BackgroundTask with argument 4. Any exception is swallowed, so a failed start
            // leaves no trace.
            try {
                activity.new BackgroundTask().execute(new Integer[]{Integer.valueOf(4)});
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Dialog button that closes the dialog and then finishes the collage screen. Exceptions from
     * either step are ignored.
     */
    final class ExitClickListener implements View.OnClickListener {
        final ACT_PHOTO_COLLAGE_ACTIVITY activity = ACT_PHOTO_COLLAGE_ACTIVITY.this;
        final Dialog dialog;

        ExitClickListener(Dialog dialog) {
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

    /**
     * Dialog button that only dismisses the dialog and leaves the activity open.
     */
    final class DismissClickListener implements View.OnClickListener {
        final ACT_PHOTO_COLLAGE_ACTIVITY activity = ACT_PHOTO_COLLAGE_ACTIVITY.this;
        final Dialog dialog;

        DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @SuppressLint({"DefaultLocale"})
        public final void onClick(View view) {
            dialog.dismiss();
        }
    }

    /**
     * Confirm button that applies pendingItem to the panel's current item and then closes the dialog.
     */
    final class ApplyClickListener implements View.OnClickListener {
        final ACT_PHOTO_COLLAGE_ACTIVITY activity = ACT_PHOTO_COLLAGE_ACTIVITY.this;
        final Dialog dialog;

        ApplyClickListener(Dialog dialog) {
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
}
