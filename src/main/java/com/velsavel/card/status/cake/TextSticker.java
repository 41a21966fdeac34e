/*
 * Holds one line of text with its font, color and size, fits it to a frame rectangle and draws it
 * onto a canvas. resize refreshes the screen size from the current configuration, may pull a
 * previously off-screen text back toward the screen, and passes the frame to tryPlace. tryPlace
 * fixes the text box and configures the paint. draw renders the text clipped to a rectangle and
 * rotated about the box center by anchorX. The paint's text size is set only in tryPlace, so
 * resize should run before the first draw.
 */
package com.velsavel.card.status.cake;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public final class TextSticker {
    public String text;
    public String fontName;
    public int color;
    int screenWidth;
    int screenHeight;
    float dragX;
    float dragY;
    float anchorX;
    float anchorY;
    float baseY;
    float textLeft;
    float textTop;
    float textRight;
    float textBottom;
    Paint paint;
    float textSize = 30;
    boolean needsLayout;
    boolean locked;
    int frameWidth;
    int frameHeight;
    int scale = 1;
    private Context context;
    private int minSize = 150;
    private String fontPath = null;
    /**
     * Stays true until the first resize, which takes the frame center unchanged.
     */
    private boolean firstLayout;

    public TextSticker(String text, String fontPath, int textSize, int color, String fontName, Resources res, Context context) {
        paint = new Paint();
        this.fontPath = fontPath;
        this.context = context;
        this.paint.setTypeface(FontLoader.loadTypeface(this.context, this.fontPath));
        this.color = color;
        this.text = text;
        firstLayout = true;
        this.fontName = fontName;
        this.textSize = textSize;
        updateScreenSize(res);
    }

    private void updateScreenSize(Resources res) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Width is the longer screen side in landscape and the shorter one otherwise; metrics of
        // 1080x2340 in portrait give 1080 wide and 2340 high.
        screenWidth = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels)
                : Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(metrics.widthPixels, metrics.heightPixels)
                : Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    private boolean tryPlace(float centerX, float centerY, float left, float right, float top, float bottom) {
        // Both half sizes evaluate to 0, so an all-zero frame collapses to a point at the center.
        float hw = frameWidth / 2 * 0 * 1;
        float hh = frameHeight / 2 * 0 * 1;
        if (left == 0 && right == 0 && top == 0 && bottom == 0) {
            left = centerX - hw;
            top = centerY - hh;
            right = centerX + hw;
            bottom = centerY + hh;
        }
        // Rejects a box that keeps less than a 100-pixel overlap with the screen. resize does not
        // check the result, so after a rejection the previous box stays.
        if (left > screenWidth - 100 || right < 100) {
            return false;
        }
        if (top > screenHeight - 100 || bottom < 100) {
            return false;
        }
        anchorY = centerX;
        baseY = centerY;
        dragX = 0;
        dragY = 0;
        anchorX = 0;
        textLeft = left;
        textTop = top;
        paint.setTextSize(textSize * 1);
        // The right edge comes from the measured text width, not from the frame; the bottom stays
        // the frame bottom and serves as the text baseline in draw.
        textRight = textLeft + paint.measureText(text);
        textBottom = bottom;
        this.paint.setColor(this.color);
        this.paint.setTypeface(FontLoader.loadTypeface(this.context, this.fontPath));

        return true;
    }

    public final void resize(Resources res, RectF frame) {
        updateScreenSize(res);
        float desiredCenterX = frame.centerX();
        float desiredCenterY = frame.centerY();
        frameWidth = (int) frame.width();
        frameHeight = (int) frame.height();
        if (firstLayout) {
            firstLayout = false;
        } else {
            // Example: with screenWidth 1080 and textLeft 1000, the text starts past 980, so the
            // desired center X becomes 980.
            if (textRight < 100) {
                desiredCenterX = 100;
            } else if (textLeft > screenWidth - 100) {
                desiredCenterX = screenWidth - 100;
            }
            if (textBottom < 100) {
                desiredCenterY = 100;
            } else if (textTop > screenHeight - 100) {
                desiredCenterY = screenHeight - 100;
            }
        }

        // The desired center fills anchorY and baseY, and it sets the box only when all four frame
        // edges are 0; otherwise the frame edges are used directly.
        tryPlace(desiredCenterX, desiredCenterY, frame.left, frame.right, frame.top, frame.bottom);
    }

    public final void draw(Canvas canvas, Rect clipRect) {
        // save and restore keep the clip and rotation from reaching later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipRect(clipRect);
        float textCenterX = (textRight + textLeft) / 2;
        float textCenterY = (textBottom + textTop) / 2;
        this.paint.setColor(this.color);
        // This is recomputed after the center is taken, so a change in text shifts the rotation
        // center only from the next draw.
        textRight = textLeft + paint.measureText(text);
        canvas.translate(textCenterX, textCenterY);
        // anchorX is treated as radians; tryPlace sets it to 0, which leaves the text unrotated.
        canvas.rotate(anchorX * 180 / (float) Math.PI);
        canvas.translate(-textCenterX, -textCenterY);
        canvas.drawText(text, textLeft, textBottom, this.paint);
        canvas.restore();
    }
}
