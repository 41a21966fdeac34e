package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
    }
}
