/*
 * Small working replacement for the MaskableFrameLayout that the collageviews library carried,
 * which no registry here serves: its children show only where the mask drawable is opaque, or,
 * with app:porterduffxfermode="DST_OUT", only where it is clear; with no mask they show whole.
 */
package com.thuytrinh.android.collageviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class MaskableFrameLayout extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaskableFrameLayout);
        boolean clearShows = attributes.getInt(R.styleable.MaskableFrameLayout_porterduffxfermode, 0) == 1;
        attributes.recycle();
        maskPaint.setXfermode(new PorterDuffXfermode(clearShows ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
    }

    public void setMask(int drawableRes) {
        setMask(getContext().getDrawable(drawableRes));
    }

    public void setMask(Drawable drawable) {
        mask = drawable;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        int maskLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(layer);
    }
}
