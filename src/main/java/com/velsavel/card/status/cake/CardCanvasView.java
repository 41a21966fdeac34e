package com.velsavel.card.status.cake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The card: a photo in each photo area of the frame (polygons in a 600 by 600 space, the photo
 * centred on the area's anchor when the anchor lies in the card), the frame over them and the
 * texts on top, each in its own box. A drag moves the text it starts on, or else the photo of the
 * area it starts in.
 */
public class CardCanvasView extends View {

    /**
     * Shapes and anchors are in a 600 by 600 space, scaled by width / 600. On a 1080 wide card the
     * scale is 1.8, so (300, 300) draws at (540, 540).
     */
    private static final float SPACE = 600.0f;
    private Bitmap frameBitmap;
    private float[][][] shapes = new float[0][][];
    /**
     * One entry per photo area of the frame; null is an empty area, which is not drawn.
     */
    Bitmap[] photos = new Bitmap[0];
    /**
     * Each photo's centre, in the 600 space; a photo drag moves it.
     */
    private PointF[] centers = new PointF[0];
    final List<TextSticker> texts = new ArrayList<>();
    /**
     * The area that picks, love frames and photo drags act on.
     */
    int selectedArea;
    int backgroundColor = Color.WHITE;
    private float lastX, lastY;
    private TextSticker draggedText;

    public CardCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows another frame; photos already placed stay in the areas the new frame also has. */
    public void setFrame(int frameRes, float[][][] shapes, float[][] anchors) {
        // The frame is drawn stretched over the whole card.
        frameBitmap = BitmapFactory.decodeResource(getResources(), frameRes);
        this.shapes = shapes;
        // Photos carry over by index. Going from a 3 area frame to a 2 area one keeps the first
        // two photos.
        Bitmap[] kept = photos;
        photos = new Bitmap[shapes.length];
        System.arraycopy(kept, 0, photos, 0, Math.min(kept.length, photos.length));
        // Centres are worked out anew, so earlier photo drags are lost.
        centers = new PointF[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            RectF bounds = bounds(i, 1.0f);
            float[] anchor = anchors != null && i < anchors.length ? anchors[i] : null;
            // An anchor is used only when neither coordinate is above 600; otherwise the photo
            // centres on the area's bounding box.
            boolean inCard = anchor != null && anchor[0] <= SPACE && anchor[1] <= SPACE;
            centers[i] = inCard ? new PointF(anchor[0], anchor[1]) : new PointF(bounds.centerX(), bounds.centerY());
        }
        // Keeps the selection inside the new frame; a frame with no areas makes it -1.
        selectedArea = Math.min(selectedArea, shapes.length - 1);
        invalidate();
    }

    /**
     * The area's polygon, closed, scaled from the 600 space; the area needs at least one point.
     */
    private Path path(int area, float scale) {
        Path path = new Path();
        float[][] points = shapes[area];
        path.moveTo(points[0][0] * scale, points[0][1] * scale);
        for (int i = 1; i < points.length; i++) {
            path.lineTo(points[i][0] * scale, points[i][1] * scale);
        }
        path.close();
        return path;
    }

    private RectF bounds(int area, float scale) {
        RectF bounds = new RectF();
        path(area, scale).computeBounds(bounds, true);
        return bounds;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card is always square, its side taken from the width.
        int side = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Texts added before layout are placed here. Any resize places every text again, undoing
        // drags.
        for (int i = 0; i < texts.size(); i++) {
            place(i);
        }
    }

    void addText(TextSticker text) {
        texts.add(text);
        // Before layout the width is 0, and placing then would shrink the text to size 0.
        if (getWidth() > 0) {
            place(texts.size() - 1);
        }
        invalidate();
    }

    /**
     * Gives a text its box: centred across the card, at most nine tenths of its width, under the
     * text before it, or in the middle of the card where there is no room under that one.
     */
    private void place(int index) {
        TextSticker text = texts.get(index);
        text.paint.setTextSize(text.textSize);
        // Shrinks the text to fit nine tenths of the width and never enlarges it. Size 40
        // measuring 1200 on a 1080 card gives 40 × 0.81 = 32.4.
        text.textSize *= Math.min(1, 0.9f * getWidth() / text.paint.measureText(text.text));
        text.paint.setTextSize(text.textSize);
        float width = text.paint.measureText(text.text);
        Paint.FontMetrics line = text.paint.getFontMetrics();
        // Centres the whole line, ascent to descent; ascent is negative.
        float top = (getHeight() - line.descent + line.ascent) / 2;
        if (index > 0) {
            TextSticker before = texts.get(index - 1);
            float under = before.textBottom + before.paint.descent();
            // The text goes under the one before only when its full line still ends inside the
            // card; otherwise it stays centred.
            if (under - line.ascent + line.descent <= getHeight()) {
                top = under;
            }
        }
        float left = (getWidth() - width) / 2;
        // The box's bottom, top - ascent, is the baseline.
        text.resize(getResources(), new RectF(left, top, left + width, top - line.ascent));
    }

    /** A text's box; its bottom is the text's baseline. */
    static RectF box(TextSticker text) {
        return new RectF(text.textLeft, text.textTop, text.textRight, text.textBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = getWidth() / SPACE;
        canvas.drawColor(backgroundColor);
        for (int i = 0; i < shapes.length; i++) {
            if (photos[i] == null) {
                continue;
            }
            RectF area = bounds(i, scale);
            Bitmap photo = photos[i];
            // The photo, centred on its point, is large enough to cover the whole area.
            float halfWidth = Math.max(centers[i].x * scale - area.left, area.right - centers[i].x * scale);
            float halfHeight = Math.max(centers[i].y * scale - area.top, area.bottom - centers[i].y * scale);
            // The larger factor makes both sides cover the area with the aspect kept; the clip
            // cuts off the rest.
            float photoScale = Math.max(2 * halfWidth / photo.getWidth(), 2 * halfHeight / photo.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(photoScale, photoScale);
            matrix.postTranslate(centers[i].x * scale - photo.getWidth() * photoScale / 2, centers[i].y * scale - photo.getHeight() * photoScale / 2);
            // save and restore limit the clip to this one photo.
            canvas.save();
            canvas.clipPath(path(i, scale));
            canvas.drawBitmap(photo, matrix, null);
            canvas.restore();
        }
        if (frameBitmap != null) {
            // Order of drawing: photos, then the frame over them, then the texts on top.
            canvas.drawBitmap(frameBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        for (TextSticker text : texts) {
            text.draw(canvas, new Rect(0, 0, getWidth(), getHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float scale = getWidth() / SPACE;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggedText = null;
            // The text drawn last is on top, so it takes the touch first.
            for (int i = texts.size() - 1; i >= 0 && draggedText == null; i--) {
                if (box(texts.get(i)).contains(event.getX(), event.getY())) {
                    draggedText = texts.get(i);
                }
            }
            // Areas are hit-tested by bounding box, not polygon, and only when no text was hit.
            // The last area wins where boxes overlap; a touch outside every area keeps the old
            // selection.
            for (int i = shapes.length - 1; i >= 0 && draggedText == null; i--) {
                if (bounds(i, scale).contains(event.getX(), event.getY())) {
                    selectedArea = i;
                    break;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && draggedText != null) {
            RectF moved = box(draggedText);
            moved.offset(event.getX() - lastX, event.getY() - lastY);
            draggedText.resize(getResources(), moved);
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && shapes.length > 0) {
            // The drag is in view pixels and is turned into 600 space units.
            centers[selectedArea].offset((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
            invalidate();
        }
        // Updated on every event, including the first touch, so the first move measures from the
        // touch point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true keeps the move events coming.
        return true;
    }

    /** The card as a picture. */
    public Bitmap getPicture() {
        // Drawn at view size, so the view must be laid out; a zero size makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(picture));
        return picture;
    }
}
