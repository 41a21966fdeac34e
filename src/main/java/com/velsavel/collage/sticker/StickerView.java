package com.velsavel.collage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * A sticker over the collage: the photo editor's sticker, selected by a tap on it, with the remove
 * icon on its top left corner and the scale icon on its bottom right one.
 */
public class StickerView extends com.velsavel.photo.editor.StickerView {

    private final Bitmap removeIcon, scaleIcon;
    private OnStickerSelectedListener selectedListener;

    /** placement sets where the sticker starts; null centres it. */
    public StickerView(Context context, Bitmap sticker, Matrix placement, Bitmap removeIcon, Bitmap scaleIcon, int resId) {
        super(context, false);
        this.removeIcon = removeIcon;
        this.scaleIcon = scaleIcon;
        // The placement is copied into the matrix first, and setBitmap centres the sticker only
        // when there is none.
        if (placement != null) {
            matrix.set(placement);
        }
        setBitmap(sticker, placement == null);
        // The tag holds the sticker's resource id.
        setTag(resId);
    }

    public void setStickerViewSelectedListener(OnStickerSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focusable serves as the selected flag. A first touch outside the sticker's content
        // returns false so the touch goes on to the views beneath; a touch inside selects it and
        // tells the listener before the normal handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isFocusable()) {
            if (!getContentRect().contains(event.getX(), event.getY())) {
                return false;
            }
            setFocusable(true);
            if (selectedListener != null) {
                selectedListener.onStickerSelected(this);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFocusable()) {
            RectF bounds = getContentRect();
            // Each icon is centred on its corner of the content.
            canvas.drawBitmap(removeIcon, bounds.left - removeIcon.getWidth() / 2f, bounds.top - removeIcon.getHeight() / 2f, null);
            canvas.drawBitmap(scaleIcon, bounds.right - scaleIcon.getWidth() / 2f, bounds.bottom - scaleIcon.getHeight() / 2f, null);
        }
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(StickerView sticker);
    }
}
