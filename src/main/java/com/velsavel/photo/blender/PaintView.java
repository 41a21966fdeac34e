/*
 * An ImageView whose displayed bitmap the user erases by touch, with stroke history for undo.
 * setImageBitmap draws the given bitmap into a new mutable ARGB_8888 bitmap, shows it, and keeps a
 * canvas on it. Touches are mapped into bitmap coordinates and collected as paths. The paint uses
 * CLEAR mode, so onDraw drawing a path onto that canvas turns those pixels transparent. paths and
 * strokeWidths are parallel lists, and currentIndex marks the last stroke in effect. Touch
 * handling is active only after setTouchEnabled(true), which selectLayer in MultiTouchListener
 * switches per layer.
 */
package com.velsavel.photo.blender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class PaintView extends ImageView implements View.OnTouchListener {

    /**
     * CLEAR mode makes every stroke wipe pixels to transparent, whatever the paint colour or
     * alpha.
     */
    Paint paint = new Paint();
    Path historyPath = new Path();
    Path currentPath = new Path();
    private boolean drawing = false;
    float touchX = 0, touchY = 0;
    boolean touchEnabled = false;
    /**
     * Index i holds a stroke and its width in dp. Entries after currentIndex are strokes kept for
     * redo until a new stroke discards them.
     */
    ArrayList<Path> paths = new ArrayList < Path > ();
    ArrayList<Integer> strokeWidths = new ArrayList < Integer > ();
    int currentIndex = -1;
    private int strokeWidth = 18;
    static int defaultStrokeWidth = 18;
    /**
     * An unmodified copy of the last bitmap passed in; erasing goes to a separate bitmap, so these
     * pixels stay as they were.
     */
    Bitmap bitmapCopy;
    /**
     * Draws into the displayed bitmap. It stays null until a non-null bitmap is set, and onDraw
     * skips drawing until then.
     */
    Canvas drawCanvas;
    Context context;

    public PaintView(Context context) {
        super(context);

        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        paint.setAlpha(0);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(getContext(), strokeWidth));
    }

    /**
     * Uses the system display density and truncates the result. At density 2.75, 18 dp gives 49.5,
     * which becomes 49 px.
     */
    static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Removes every entry after currentIndex. With 5 entries and index 2, the entries at indices 3
     * and 4 go, both removed at index 3 as the list shrinks.
     */
    private void discardUndonePaths() {
        int size = this.paths.size();
        Log.i("testings", " Curindx " + currentIndex + " Size " + size);
        int indx = currentIndex + 1;
        while (size > indx) {
            Log.i("testings", " indx " + indx);
            this.paths.remove(indx);
            this.strokeWidths.remove(indx);
            size = this.paths.size();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        if (touchEnabled) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawCanvas == null) {
            return;
        }

        // While a finger is down, the growing path is drawn again each frame; clearing pixels that
        // are already clear has no further effect.
        if (drawing) {
            drawCanvas.drawPath(currentPath, paint);
        } else {
            if (currentIndex < 0) {
                return;
            }
            for (int i = 0; i <= currentIndex; i++) {
                // Drawing uses a copy, so the reset below cannot empty the stored path.
                this.currentPath = new Path(this.paths.get(i));
                paint.setStrokeWidth(dpToPx(getContext(),this.strokeWidths.get(i)));
                drawCanvas.drawPath(currentPath, paint);
                currentPath.reset();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The bitmap is shown through the image matrix (scaled and centred), so the touch is
        // mapped back through its inverse onto the bitmap that is erased.
        float[] touch = {event.getX(), event.getY()};
        Matrix viewToBitmap = new Matrix();
        getImageMatrix().invert(viewToBitmap);
        viewToBitmap.mapPoints(touch);
        touchX = touch[0];
        touchY = touch[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                // The brush size is read when the stroke starts and is kept for the whole stroke.
                strokeWidth = ACT_PHOTO_BLENDER_ACTIVITY.brushSizeSeekBar.getProgress();
                paint.setStrokeWidth(dpToPx(getContext(), strokeWidth));
                currentPath = new Path();
                currentPath.moveTo(touchX, touchY);
                historyPath.moveTo(touchX, touchY);
                break;

            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(touchX, touchY);
                historyPath.lineTo(touchX, touchY);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(touchX, touchY);
                historyPath.lineTo(touchX, touchY);
                invalidate();
                // A stroke is inserted after currentIndex and any later strokes are dropped. With
                // paths [A,B,C] at index 0, adding D gives [A,D,B,C] at index 1, and the discard
                // leaves [A,D].
                paths.add(currentIndex + 1, new Path(currentPath));
                strokeWidths.add(currentIndex + 1, strokeWidth);
                currentPath.reset();
                currentIndex++;
                drawing = false;
                discardUndonePaths();
                return true;
            default:
                // Other actions, including extra fingers, are not consumed and do not redraw.
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    public final void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored. Otherwise the image is copied onto a new blank bitmap, so the
        // one passed in is never erased.
        if (bm != null) {
            bitmapCopy = bm.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap bitmap_tmp = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas();
            drawCanvas.setBitmap(bitmap_tmp);
            drawCanvas.drawBitmap(bm, 0, 0, null);
            super.setImageBitmap(bitmap_tmp);
        }
    }
}
