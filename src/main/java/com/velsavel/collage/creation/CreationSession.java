package com.velsavel.collage.creation;

import android.app.Activity;
import android.content.Intent;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;

/**
 * The photo a pick brought back, kept across results; its listener hears when it is ready.
 */
public class CreationSession {

    public String imagePath;
    /**
     * Optional; with none set, a result only stores the path.
     */
    public OnImageReadyListener imageReadyListener;
    private final Activity activity;

    public CreationSession(Activity activity) {
        this.activity = activity;
    }

    /** Takes the picked photo's file path from the pick result and tells the listener. */
    public void handleResult(Intent data) {
        // The path is set before the listener runs, so the listener can read imagePath. data must
        // not be null.
        imagePath = EditorApplication.getPathFromUri(activity, data.getData());
        if (imageReadyListener != null) {
            imageReadyListener.onImageReady();
        }
    }

    public interface OnImageReadyListener {
        void onImageReady();
    }
}
