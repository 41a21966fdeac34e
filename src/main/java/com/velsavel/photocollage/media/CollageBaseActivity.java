/*
 * Base activity for screens that pick a photo, optionally crop it, and open an editor. In
 * onActivityResult, a successful UCrop result opens one of three editors, chosen by
 * EditorApplication.imageQuality, and finishes this activity. Other successful results go to
 * EasyImage. When imageQuality is 3, its callback sends the picked file straight to the frame
 * grid. Otherwise the file goes to UCrop, whose result comes back here. The method then handles
 * the request codes: pick results go to the CreationSession, camera results are measured from a
 * fixed file, and a collage result opens the collage screen. onBackPressed sends back presses to a
 * visible gallery fragment, or else finishes, first opening the ad screen if the network is
 * connected.
 */
package com.velsavel.photocollage.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.velsavel.adsnetwork.PCPE_AdnetworkE;
import com.velsavel.collage.creation.CreationSession;
import com.velsavel.gallery.ui.picker.GalleryFragment;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.cascade.ACT_SQAURE_CASCADE_ACTIVITY;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_GRID;
import com.velsavel.photo.editor.ACT_PHOTO_FRAME_SET_PHOTO;
import com.velsavel.photo.editor.EditorUtils;
import com.velsavel.photocollage.auto.grid.ACT_PHOTO_COLLAGE_ACTIVITY;
import com.velsavel.photocollage.auto.grid.GridCollageBuilder;
import com.velsavel.photocollage.auto.grid.GridCollageHelper;
import com.yalantis.ucrop.UCrop;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import java.io.File;
import java.util.List;

@SuppressLint("NewApi")
public abstract class CollageBaseActivity extends AppCompatActivity {

    protected static final String TAG = "a";
    /**
     * These are instance fields, not static, and they are compared against requestCode in
     * onActivityResult. requestPickC is also the starting value of currentRequest.
     */
    public final int requestPickA = 47;
    public final int requestPickB = 48;
    public final int requestPickC = 41;
    public final int requestCollage = 42;
    public final int requestCameraA = 43;
    public final int requestCameraB = 44;
    public CreationSession collageCreator;
    public Activity activity = this;
    public Context context = this;
    /**
     * Set to true at the end of every onActivityResult and reset to false in onStart.
     */
    boolean returnedFromResult = false;
    public GalleryFragment fragment;
    public int currentRequest = requestPickC;

    /**
     * A fixed file named pic.jpg in the external storage root. The camera and collage branches
     * take their image path from here, not from the returned Intent.
     */
    private static Uri defaultPhotoUri() {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "pic.jpg"));
    }

    public abstract void myClickHandler(View view);

    /**
     * Replaces any existing session. The new session reports readiness through PreviewCallback,
     * which reads the same session's imagePath.
     */
    private void initCreator() {
        collageCreator = new CreationSession(this);
        collageCreator.imageReadyListener = new PreviewCallback();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A crop result is handled before the EasyImage path. Otherwise EasyImage would also
            // be handed the crop result.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null){
                    Intent intent;
                    // For example, imageQuality 2 opens the cascade screen, 3 opens the frame
                    // grid, and any other value opens the set-photo screen. finish() means
                    // pressing back in the editor does not return here.
                    if (EditorApplication.imageQuality == 2) {
                        intent = new Intent(CollageBaseActivity.this,ACT_SQAURE_CASCADE_ACTIVITY.class);
                    } else if (EditorApplication.imageQuality == 3) {
                        intent = new Intent(CollageBaseActivity.this,ACT_PHOTO_FRAME_GRID.class);
                    } else {
                        intent = new Intent(CollageBaseActivity.this,ACT_PHOTO_FRAME_SET_PHOTO.class);
                    }
                    intent.setData(resultUri);
                    startActivity(intent);
                    finish();
                }
            } else {
                // With imageQuality 3, a picked file skips cropping. With any other value, the
                // picked file is cropped first, and that crop comes back to this method as
                // REQUEST_CROP.
                EasyImage.handleActivityResult(requestCode,resultCode,data,this, (EditorApplication.imageQuality == 3) ? new FramePickCallback() : new CropPickCallback());
            }
        }
        // This check ignores requestCode, so any result carrying UCrop's error code is logged
        // here.
        if (resultCode == UCrop.RESULT_ERROR) {
            Log.i("Photos to Collage", UCrop.getError(data).getMessage());
        }
        // This always runs, whatever the result code, so the request branches below always have a
        // session, even if one was never created.
        returnedFromResult = true;
        if (collageCreator == null) {
            initCreator();
        }
        // The three pick codes are treated the same except for the currentRequest recorded before
        // the session reads the data.
        if (requestCode == requestPickC && resultCode == Activity.RESULT_OK) {
            currentRequest = requestPickC;
            collageCreator.handleResult(data);
        }
        if (requestCode == requestPickA && resultCode == Activity.RESULT_OK) {
            currentRequest = requestPickA;
            collageCreator.handleResult(data);
        }
        if (requestCode == requestPickB && resultCode == Activity.RESULT_OK) {
            currentRequest = requestPickB;
            collageCreator.handleResult(data);
        }
        // The camera result is read from the fixed default file. Its size is measured against the
        // cap from GridCollageHelper.getMaxDimension(1).
        if (requestCode == requestCameraA && resultCode == Activity.RESULT_OK) {
            Uri uri = defaultPhotoUri();
            collageCreator.imagePath = uri.getPath();
            if (collageCreator.imagePath != null) {
                final File imageFile = new File(collageCreator.imagePath);
                int dimension = GridCollageHelper.getMaxDimension(1);
                Point dimensions = com.velsavel.photocollage.media.ImageSizeUtils.getImageSize(imageFile, dimension);

                if (dimensions != null) {
                    int w = dimensions.x;
                }

            }
        }

        // Opens the collage screen with the fixed default file path under the extra
        // "selected_image_path".
        if (requestCode == requestCollage && resultCode == Activity.RESULT_OK) {

            String imagePath = defaultPhotoUri().getPath();
            if (imagePath != null) {
                Intent intent = new Intent(this, ACT_PHOTO_COLLAGE_ACTIVITY.class);
                intent.putExtra("selected_image_path", imagePath);
                startActivity(intent);
            }

        }

        // A camera B result is recorded as requestPickB, the same as a gallery pick B.
        if (requestCode == requestCameraB && resultCode == Activity.RESULT_OK) {
            currentRequest = requestPickB;
            Uri uri = defaultPhotoUri();
            collageCreator.imagePath = uri.getPath();
            if (collageCreator.imagePath != null) {
                final File imageFile = new File(collageCreator.imagePath);
                int dimension = GridCollageHelper.getMaxDimension(1);
                com.velsavel.photocollage.media.ImageSizeUtils.getImageSize(imageFile, dimension);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same tag that onCreate uses to find the restored fragment.
        GalleryFragment galleryFragment =
                (GalleryFragment) getSupportFragmentManager().findFragmentByTag("myFragmentTag");
        if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.onBackPressed();
        } else {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // The ad screen opens only when a network is active and connected. finish() runs in
            // both cases.
            if (networkInfo != null && networkInfo.isConnected())
                startActivity(new Intent(getApplicationContext(), PCPE_AdnetworkE.class));

            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws. That is why it
        // runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mainactivity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pip_collage_toolbar);
        boolean hasMenuBuilder = true;
        // Probes by reflection for the support MenuBuilder class. If it exists, the toolbar
        // becomes the action bar but is hidden at once. If not, the toolbar is removed from the
        // layout. Either way, no title bar shows.
        try {
            Class.forName("android.support.v7.internal.view.menu.MenuBuilder");
        } catch (ClassNotFoundException e) {
            hasMenuBuilder = false;
        }
        if (hasMenuBuilder) {
            setSupportActionBar(toolbar);
            getSupportActionBar().hide();
        } else {
            toolbar.setVisibility(View.GONE);
        }
        initCreator();

        // On recreation the FragmentManager restores the gallery fragment itself. It is hidden
        // again, and its listener is rebuilt with GridCollageBuilder, because a plain field is not
        // kept in saved state. commitAllowingStateLoss avoids the exception a normal commit throws
        // after state has been saved.
        if(savedInstanceState != null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragment = (GalleryFragment)fragmentManager.findFragmentByTag("myFragmentTag");
            if(fragment != null){
                fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
                fragment.listener = GridCollageBuilder.build(this, fragment);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        returnedFromResult = false;
    }

    // Measures the image once the creation session reports it as ready
    final class PreviewCallback implements CreationSession.OnImageReadyListener {
        @Override
        public final void onImageReady() {
            // Reads imagePath from the shared collageCreator, so the session must have set a path
            // before calling back.
            final File imageFile = new File(collageCreator.imagePath);
            int dimension = GridCollageHelper.getMaxDimension(1);
            Point dimensions = com.velsavel.photocollage.media.ImageSizeUtils.getImageSize(imageFile, dimension);
            if (dimensions != null) {
                int w = dimensions.x;
            }

        }
    }

    /**
     * Crop route: the picked file is cropped by UCrop, and the result returns to onActivityResult
     * as REQUEST_CROP.
     */
    final class CropPickCallback extends DefaultCallback {
        public CropPickCallback() {}
        @Override
        public final void onImagesPicked(List<File> files, EasyImage.ImageSource imageSource, int type) {
            final File file;
            // Only the first file is used. An empty list would throw IndexOutOfBoundsException
            // here.
            file = files.get(0); // get only first image
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            // The output always goes to the same cache file named by EditorUtils.croppedFileName,
            // so each crop overwrites the last. It keeps the source aspect ratio and is capped at
            // 1440 by 1440 as JPEG.
            UCrop uCrop = UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(CollageBaseActivity.this.getCacheDir(), EditorUtils.croppedFileName)));
            uCrop = uCrop.useSourceImageAspectRatio();
            uCrop = uCrop.withMaxResultSize(1440, 1440);
            uCrop = uCrop.withOptions(options);
            uCrop.start(CollageBaseActivity.this);
        }

        @Override
        public final void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int type) {
            e.printStackTrace();
        }
        @Override
        public final void onCanceled(EasyImage.ImageSource source, int type) {
            // For a cancelled camera pick, the photo it left (lastlyTakenButCanceledPhoto) is
            // deleted when it exists; a null file means there is nothing to remove.
            if (source == EasyImage.ImageSource.CAMERA) {
                File file = EasyImage.lastlyTakenButCanceledPhoto(CollageBaseActivity.this);
                if (file == null) return;
                file.delete();
            }
        }
    }

    /**
     * Frame route: the picked file skips cropping. Unlike the crop route, this activity is not
     * finished after opening the editor.
     */
    final class FramePickCallback extends DefaultCallback {
        public FramePickCallback() {}
        @Override
        public final void onImagesPicked(List<File> files, EasyImage.ImageSource imageSource, int type) {
            // The path is stored in EditorApplication.cachedPath and also passed as the
            // "GalleryPhotoPath" extra. As above, only the first file is used.
            EditorApplication.cachedPath = files.get(0).getAbsolutePath().toString();
            Intent intent = new Intent(CollageBaseActivity.this, ACT_PHOTO_FRAME_GRID.class);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            CollageBaseActivity.this.startActivity(intent);
        }

        @Override
        public final void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int type) {
            e.printStackTrace();
        }
        @Override
        public final void onCanceled(EasyImage.ImageSource source, int type) {
            // Same camera cleanup as CropPickCallback: a cancelled camera photo is deleted if one
            // exists.
            if (source == EasyImage.ImageSource.CAMERA) {
                File file = EasyImage.lastlyTakenButCanceledPhoto(CollageBaseActivity.this);
                if (file == null) return;
                file.delete();
            }
        }
    }
}
