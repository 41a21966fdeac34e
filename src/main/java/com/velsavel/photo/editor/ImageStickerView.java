package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.a_2;

/**
 * The user's photo under a frame; its touch listener moves, zooms and rotates it.
 */
public class ImageStickerView extends ImageView {

    public OnImageStickerListener listener;

    public ImageStickerView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** Brings the photo above the layer's other children while it is handled. */
    public class TouchCallback implements a_2.Callback {
        @Override
        public void onGestureStart(View view) {
            // bringToFront moves the photo to the end of its parent's children, so it is drawn
            // above the others and gets touches before them.
            ImageStickerView.this.bringToFront();
        }
    }

    /** Implemented by the screen that holds image stickers. */
    public interface OnImageStickerListener {
    }
}
