package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavel.collage.creation.ACT_CREATION_YOUR_PHOTOS;
import com.velsavel.status.free.ACT_COlLLAGE_STATUS_CATEGORIES;

/**
 * Main menu: one button per feature, each wired through myClickHandler by the android:onClick of
 * act_mainactivity.
 */
public class ACT_COLLAGE_MAINACTIVITY extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mainactivity);
    }

    public void myClickHandler(View view) {
        switch (view.getId()) {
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
