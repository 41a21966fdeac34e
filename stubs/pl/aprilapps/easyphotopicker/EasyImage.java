/*
 * Small working replacement for the EasyImage picker library, which no registry here serves: the
 * members this app calls, under their real names. The gallery and documents pickers are the
 * system's; the picked picture is copied to a file in the app's cache and handed to the callback.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Launches the system gallery or document picker for an image and keeps the caller's type in one
 * static field that both pickers share, so the next result reports the type of the last open call.
 * When the activity result arrives, a request code from either picker is matched to its source,
 * and the chosen picture is copied into a cache file. The callbacks then get that file as a
 * one-item list, or get a cancel or an error instead.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3a01;
    private static final int REQ_PICK_PICTURE_FROM_DOCUMENTS = 0x3a02;
    private static int lastType;

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    public static boolean canDeviceHandleGallery(Context context) {
        return galleryIntent().resolveActivity(context.getPackageManager()) != null;
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(galleryIntent(), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void openDocuments(Activity activity, int type) {
        lastType = type;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_DOCUMENTS);
    }

    /** No camera is used here, so no photo is ever left behind by one. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        ImageSource source;
        if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) {
            source = ImageSource.GALLERY;
        } else if (requestCode == REQ_PICK_PICTURE_FROM_DOCUMENTS) {
            source = ImageSource.DOCUMENTS;
        } else {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callbacks.onCanceled(source, lastType);
            return;
        }
        try {
            callbacks.onImagesPicked(Collections.singletonList(copyToCache(activity, data.getData())), source, lastType);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, lastType);
        }
    }

    private static File copyToCache(Context context, Uri uri) throws Exception {
        File folder = new File(context.getCacheDir(), "EasyImage");
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        return file;
    }
}
