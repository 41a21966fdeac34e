/*
 * Full-screen host for the tilt-blur editor: it loads the image named in the intent extras, makes
 * a blurred copy with radius 20, and passes both bitmaps to a TiltFragment. On recreation the
 * fragment is found by its tag and shown again instead of being added a second time.
 */
package com.velsavel.photocollage.tiltblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsavel.card.status.cake.BitmapLoader;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.blur.BlurUtils;

public class TiltActivity extends FragmentActivity {
    TiltFragment fragment;

    int maxSize;

    @Override
    public void onCreate(Bundle bundle) {
        Bitmap bitmap;
        super.onCreate(bundle);
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle extras = getIntent().getExtras();
        String imagePath = extras.getString("selectedImagePath");
        this.maxSize = extras.getInt("MAX_SIZE");
        // MAX_SIZE from the starting intent is passed as both bounds of the Point given to the
        // loader.
        Bitmap original = BitmapLoader.decodeSampled(imagePath, new Point(this.maxSize, this.maxSize));
        Context applicationContext = getApplicationContext();
        System.out.println("r=20.0");
        bitmap = BlurUtils.blurBitmap(applicationContext, original, 20.0f);
        setContentView(R.layout.act_tilt);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        this.fragment = (TiltFragment) supportFragmentManager.findFragmentByTag("my_tilt_fragment");
        FragmentTransaction transaction;
        // First launch: the fragment gets both bitmaps before it is added, since its onCreateView
        // builds the TiltView from them.
        if (this.fragment == null) {
            this.fragment = new TiltFragment();
            TiltFragment tiltFragment = this.fragment;
            tiltFragment.originalBitmap = original;
            tiltFragment.blurredBitmap = bitmap;
            transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.pcpe_tilt_fragment_container, this.fragment, "my_tilt_fragment");
        } else {
            // An existing fragment keeps the bitmaps it already holds; the ones decoded above are
            // not passed to it.
            transaction = getSupportFragmentManager().beginTransaction().show(this.fragment);
        }
        transaction.commit();
    }
}
