/*
 * Builds a grid collage from the photo paths it is started with. Each photo is decoded down to a
 * size chosen for the photo count, the collage panel and the sticker layer are both made square at
 * the screen's width, and a row offers the layouts for that count. Filter and tilt screens are
 * started for a result and hand the changed picture back through the static editedPhoto;
 * onActivityResult puts it into the selected piece and records the change in edited. Save draws
 * the whole frame into a bitmap, writes it in the background, and then opens the share screen.
 */
package com.velsavel.photocollage.auto.grid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.card.status.cake.BitmapLoader;
import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.collage.sticker.StickerFragment;
import com.velsavel.collage.sticker.StickerView;
import com.velsavel.filter.photo.effect1.ACT_COlLLAGE_EFFECT_ACT;
import com.velsavel.filter.photo.effect1.ACT_COlLLAGE_EFFECT_COLLAGE_ACT;
import com.velsavel.photo.editor.EditorUtils;
import com.velsavel.photocollage.tiltblur.TiltActivity;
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
    public static Bitmap editedPhoto;
    /**
     * This activity, kept for the inner classes and the background task.
     */
    Context context;
    CollagePanel collagePanel;
    /** The layout picked in the row, applied once the user confirms it. */
    int pendingItem;
    StickerFragment stickerFragment;
    FrameLayout stickerContainer;
    /** A sticker touched becomes the only one selected. */
    StickerView.OnStickerSelectedListener stickerSelectedListener = sticker -> {
        // Passing null takes focus from every child, since no child equals null; the save task
        // relies on this. The touched sticker's own focus is left unchanged.
        for (int i = 0; i < stickerContainer.getChildCount(); i++) {
            if (stickerContainer.getChildAt(i) != sticker) {
                stickerContainer.getChildAt(i).setFocusable(false);
                stickerContainer.getChildAt(i).invalidate();
            }
        }
    };
    /**
     * One request code for both filter and tilt, so onActivityResult handles their results the
     * same way.
     */
    private static final int REQUEST_EDIT = 1;
    /**
     * The picked photo files, in the same order as the bitmaps given to the panel.
     */
    private List<String> paths;
    /** Which photos a filter or the tilt has changed since they were picked. */
    private boolean[] edited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_collage);
        context = this;
        // The list form of this key is read first; when it is absent, the same key is read as a
        // single string.
        paths = getIntent().getStringArrayListExtra("selected_image_path");
        if (paths == null) {
            // The camera route hands on a single photo.
            paths = new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("selected_image_path")));
        }
        // One maximum side for every photo, chosen by how many photos there are.
        int size = GridCollageHelper.getMaxDimension(paths.size());
        List<Bitmap> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(BitmapLoader.decodeSampled(path, new Point(size, size)));
        }
        collagePanel = (CollagePanel) findViewById(R.id.pcpe_collage_panel);
        // The panel and the sticker layer both take the screen's width as their height, so both
        // are square at the same size.
        int width = getResources().getDisplayMetrics().widthPixels;
        collagePanel.getLayoutParams().height = width;
        findViewById(R.id.pcpe_collage_sticker_view).getLayoutParams().height = width;
        collagePanel.setPhotos(photos);

        // The number of layouts for this photo count sets how many icons the row shows;
        // Arrays.copyOf keeps the first layoutCount icons.
        int layoutCount = GridCollageHelper.createLayouts(paths.size(), width, width).regions.size();
        RecyclerView layoutRow = (RecyclerView) findViewById(R.id.pcpe_collage_layouts);
        layoutRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutRow.setAdapter(new IconGridAdapter(this, Arrays.copyOf(GridCollageHelper.layoutIcons, layoutCount), this, 0xFFEEEEEE, 0, false, true));
        findViewById(R.id.pcpe_collage_save).setOnClickListener(new SaveClickListener());
        // All false at first, so every photo starts as its picked file.
        edited = new boolean[paths.size()];
        findViewById(R.id.pcpe_collage_filter).setOnClickListener(view -> {
            // Pieces can outnumber photos, so the piece index wraps onto the photos: with 3
            // photos, piece 4 uses photo 1.
            int photo = collagePanel.selectedPiece % paths.size();
            Intent intent;
            // An edited photo exists only as a bitmap, so it reaches the collage effect screen
            // through the static editedPhoto. An unedited one is sent as its file path under
            // inputpath.
            if (edited[photo]) {
                editedPhoto = collagePanel.getPhoto(photo);
                intent = new Intent(this, ACT_COlLLAGE_EFFECT_COLLAGE_ACT.class);
            } else {
                intent = new Intent(this, ACT_COlLLAGE_EFFECT_ACT.class).putExtra("inputpath", paths.get(photo));
            }
            startActivityForResult(intent, REQUEST_EDIT);
        });
        findViewById(R.id.pcpe_collage_tilt).setOnClickListener(view -> {
            Intent intent = new Intent(this, TiltActivity.class);
            // Tilt always gets a file, because photoFile writes an edited photo to the cache
            // first. MAX_SIZE matches the size the photos were decoded at.
            intent.putExtra("selectedImagePath", photoFile(collagePanel.selectedPiece % paths.size()));
            intent.putExtra("MAX_SIZE", GridCollageHelper.getMaxDimension(paths.size()));
            startActivityForResult(intent, REQUEST_EDIT);
        });
        findViewById(R.id.pcpe_collage_sticker).setOnClickListener(view -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment is added once under its tag and afterwards only shown again;
            // StickerListener hides it after a pick or a close.
            if (stickerFragment == null) {
                stickerFragment = new StickerFragment();
                stickerFragment.listener = new StickerListener();
                fragmentManager.beginTransaction().add(R.id.pcpe_collage_fragment_container, stickerFragment, "myFragmentTag").commit();
            } else {
                fragmentManager.beginTransaction().show(stickerFragment).commit();
            }
        });
    }

    /** The photo's file: the picked one, or the edited picture written to the cache. */
    private String photoFile(int photo) {
        // An unedited photo still has its picked file, so nothing is written.
        if (!edited[photo]) {
            return paths.get(photo);
        }
        // A single cache file that is overwritten on every call, so it holds only the edited photo
        // most recently passed on.
        File file = new File(getCacheDir(), "collage_photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            collagePanel.getPhoto(photo).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** A filter or the tilt hands the changed photo back in editedPhoto. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing. On success, editedPhoto goes into the selected piece
        // and its photo is marked edited, so the next filter starts from this bitmap instead of
        // the picked file.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            collagePanel.setPhoto(collagePanel.selectedPiece, editedPhoto);
            edited[collagePanel.selectedPiece % paths.size()] = true;
        }
    }

    /** A dialog titled with the question, whose no and cancel only close it. */
    private Dialog askDialog(String question) {
        Dialog dialog = new Dialog(this);
        // A transparent window background, so only the dialog layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.act_dialog_alert_for_save);
        ((TextView) dialog.findViewById(R.id.pcpe_dialog_title)).setText(question);
        // Only no and cancel are wired here; each caller wires yes to its own action.
        dialog.findViewById(R.id.pcpe_dialog_txt_no).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.pcpe_dialog_txt_cancel).setOnClickListener(new DismissClickListener(dialog));
        return dialog;
    }

    /** A layout picked in the row is applied once the user confirms it. */
    @Override
    public void onItemSelected(int position) {
        // Picking the layout already shown does nothing; otherwise the choice waits in pendingItem
        // until yes applies it.
        if (position != collagePanel.currentItem) {
            pendingItem = position;
            Dialog dialog = askDialog("Apply this layout ?");
            dialog.findViewById(R.id.pcpe_dialog_txt_yes).setOnClickListener(new ApplyClickListener(dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks first, and only yes finishes the activity.
        Dialog dialog = askDialog("Would you like to exit ?");
        dialog.findViewById(R.id.pcpe_dialog_txt_yes).setOnClickListener(new ExitClickListener(dialog));
        dialog.show();
    }

    /**
     * Renders the collage and its stickers on the UI thread, writes it as a JPEG at quality 90 under external
     * storage and opens the share screen on it.
     */
    final class BackgroundTask extends AsyncTask<Integer, Void, String> {
        /**
         * Drawn on the UI thread in onPreExecute and read by doInBackground, which only compresses
         * and writes it.
         */
        private Bitmap collage;

        @Override
        protected void onPreExecute() {
            // The stickers are saved with the collage, without their selection.
            View frame = findViewById(R.id.pcpe_collage_frame);
            // The container stays null until the first sticker is added, so with no stickers there
            // is nothing to unselect.
            if (stickerContainer != null) {
                stickerSelectedListener.onStickerSelected(null);
            }
            // Views have to be drawn on the UI thread, where onPreExecute runs; the bitmap takes
            // the frame's current size in pixels.
            collage = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
            frame.draw(new Canvas(collage));
        }

        @Override
        protected String doInBackground(Integer... params) {
            // Null here means the file couldn't be written, which onPostExecute checks.
            return EditorUtils.saveJpeg(context, collage);
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(context, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
                return;
            }
            // The media scanner indexes the new file so the gallery can list it; the share screen
            // receives the path under iimage.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            Intent intent = new Intent(context, ACT_CREATION_LAST_SHARE_ACT.class);
            intent.putExtra("iimage", path);
            startActivity(intent);
        }
    }

    final class SaveClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            try {
                // A new task is made on each tap, since an AsyncTask can run only once.
                new BackgroundTask().execute(4);
            } catch (Exception exception) {
            }
        }
    }

    final class ExitClickListener implements View.OnClickListener {
        final Dialog dialog;

        ExitClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @SuppressLint({"DefaultLocale"})
        public final void onClick(View view) {
            try {
                // The dialog is dismissed before finish so its window doesn't outlive the
                // activity.
                dialog.dismiss();
                finish();
            } catch (Exception exception) {
            }
        }
    }

    final class DismissClickListener implements View.OnClickListener {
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

    final class ApplyClickListener implements View.OnClickListener {
        final Dialog dialog;

        ApplyClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            try {
                // Switches the panel from the layout now shown to the one held in pendingItem.
                collagePanel.apply(collagePanel.currentItem, pendingItem);
                dialog.dismiss();
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Adds the chosen stickers to the collage and then hides the sticker fragment.
     */
    final class StickerListener implements StickerFragment.OnStickerListener {
        /**
         * The enclosing activity, through which every field here is reached.
         */
        final ACT_PHOTO_COLLAGE_ACTIVITY collageActivity = ACT_PHOTO_COLLAGE_ACTIVITY.this;

        @Override
        public final void onClose() {
            // Closing only hides the fragment, so the sticker button can show it again without
            // adding it a second time.
            collageActivity.getSupportFragmentManager().beginTransaction().hide(collageActivity.stickerFragment).commit();
        }

        @Override
        public final void onStickersSelected(int[] stickerIds) {
            // The two handle icons are decoded once per pick and shared by every sticker added in
            // that pick.
            Bitmap removeIcon = BitmapFactory.decodeResource(collageActivity.getResources(), R.drawable.scrapbook_remove);
            Bitmap scaleIcon = BitmapFactory.decodeResource(collageActivity.getResources(), R.drawable.scrapbook_scale);
            for (int i = 0; i < stickerIds.length; i++) {
                // Each sticker is decoded from its resource id and gets the listener that takes
                // focus from the others when it is touched.
                StickerView sticker = new StickerView(collageActivity.context, BitmapFactory.decodeResource(collageActivity.getResources(), stickerIds[i]), null, removeIcon, scaleIcon, stickerIds[i]);
                sticker.setStickerViewSelectedListener(collageActivity.stickerSelectedListener);
                // The sticker layer is looked up when the first sticker is added.
                if (collageActivity.stickerContainer == null)

                    collageActivity.stickerContainer = (FrameLayout) collageActivity.findViewById(R.id.pcpe_collage_sticker_view);

                collageActivity.stickerContainer.addView(sticker);
            }
            FragmentManager fragmentManager = collageActivity.getSupportFragmentManager();
            // When the field is not set, the fragment is found by its tag so that the hide below
            // has a fragment to act on.
            if (collageActivity.stickerFragment == null)
                collageActivity.stickerFragment = (StickerFragment) fragmentManager.findFragmentByTag("myFragmentTag");
            fragmentManager.beginTransaction().hide(collageActivity.stickerFragment).commit();
        }
    }
}
