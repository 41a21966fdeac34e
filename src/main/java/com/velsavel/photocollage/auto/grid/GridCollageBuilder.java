package com.velsavel.photocollage.auto.grid;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velsavel.gallery.ui.picker.GalleryFragment;

import java.util.ArrayList;

/**
 * Joins the photo picker to the grid collage editor.
 */
public final class GridCollageBuilder {

    /** Opens the collage editor on the picked photos and closes the picker. */
    public static GalleryFragment.SelectionListener build(FragmentActivity activity, GalleryFragment fragment) {
        // The paths go under "selected_image_path", which takes an ArrayList. The picker fragment
        // is removed only after the editor has been started.
        return photoPaths -> {
            Intent intent = new Intent(activity, ACT_PHOTO_COLLAGE_ACTIVITY.class);
            intent.putStringArrayListExtra("selected_image_path", new ArrayList<>(photoPaths));
            activity.startActivity(intent);
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        };
    }
}
