package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import android.content.Intent;
import android.view.View;

import com.velsavel.card.status.cake.ACT_COLLAGE_SUB_CATEGORY;
import com.velsavel.collage.creation.ACT_CREATION_YOUR_PHOTOS;
import com.velsavel.gallery.ui.picker.GalleryFragment;
import com.velsavel.photo.blender.ACT_PHOTO_BLENDER_ACTIVITY;
import com.velsavel.photocollage.auto.grid.GridCollageBuilder;
import com.velsavel.photocollage.media.CollageBaseActivity;
import com.velsavel.status.free.ACT_COlLLAGE_STATUS_CATEGORIES;

import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Main menu: one button per feature, each wired through myClickHandler by the android:onClick of
 * act_mainactivity, which CollageBaseActivity sets.
 */
public class ACT_COLLAGE_MAINACTIVITY extends CollageBaseActivity {

    /** Opens the picker for a photo; imageQuality tells CollageBaseActivity where it goes next. */
    private void pickPhoto(int imageQuality) {
        EditorApplication.imageQuality = imageQuality;
        EasyImage.openGallery(this, 0);
    }

    /** Opens the grid of a love category: 2 Cake on Photo, 3 Love Card, 4 Love Locket. */
    private void openCategory(int category) {
        com.velsavel.card.status.cake.EditorApplication.selectedFilter = category;
        startActivity(new Intent(this, ACT_COLLAGE_SUB_CATEGORY.class));
    }

    @Override
    public void myClickHandler(View view) {
        switch (view.getId()) {
            case R.id.pcpe_main_photo_editor:
                pickPhoto(1);
                break;
            case R.id.pcpe_main_square_cascade:
                pickPhoto(2);
                break;
            case R.id.pcpe_main_photo_frames:
                pickPhoto(3);
                break;
            case R.id.pcpe_main_grid_collage:
                fragment = new GalleryFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.pcpe_main_fragment_container, fragment, "myFragmentTag").commit();
                fragment.listener = GridCollageBuilder.build(this, fragment);
                break;
            case R.id.pcpe_main_photo_blender:
                startActivity(new Intent(this, ACT_PHOTO_BLENDER_ACTIVITY.class));
                break;
            case R.id.pcpe_main_cake_on_photo:
                openCategory(2);
                break;
            case R.id.pcpe_main_love_card:
                openCategory(3);
                break;
            case R.id.pcpe_main_love_locket:
                openCategory(4);
                break;
            case R.id.pcpe_main_status:
                // Plain browsing: mode "1" without the pick-for-a-card action.
                EditorApplication.selectedIndex = "1";
                EditorApplication.isRated = false;
                startActivity(new Intent(this, ACT_COlLLAGE_STATUS_CATEGORIES.class));
                break;
            case R.id.pcpe_main_my_creations:
                startActivity(new Intent(this, ACT_CREATION_YOUR_PHOTOS.class));
                break;
        }
    }
}
