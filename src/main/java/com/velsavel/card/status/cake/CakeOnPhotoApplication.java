/*
 * Holds the sticker drawable ids and per-sticker geometry lookups as application-wide state. The
 * static initializer builds a shape table whose first entry is a closed 600x600 square. The
 * constructor builds a per-instance point table with one point per sticker. shapesFor and
 * pointsFor turn a drawable id from stickerIds into an entry of those tables and return null for
 * any other id. The static fields limit, selected and text are mutable and shared by every caller
 * in the process.
 */
package com.velsavel.card.status.cake;

import android.app.Application;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class CakeOnPhotoApplication extends Application {
    /**
     * The order matches pointsFor: stickerIds[k] maps to pointTable[k], so cake_on_photo_3 maps to
     * index 2.
     */
    public static final int[] stickerIds = {R.drawable.cake_on_photo_1, R.drawable.cake_on_photo_2, R.drawable.cake_on_photo_3, R.drawable.cake_on_photo_4, R.drawable.cake_on_photo_5, R.drawable.cake_on_photo_6, R.drawable.cake_on_photo_7, R.drawable.cake_on_photo_8, R.drawable.cake_on_photo_9, R.drawable.cake_on_photo_10};
    public static int limit = 20;
    public static int selected;
    /**
     * Indexed as [entry][path][point][x or y]; of the 55 slots only index 0 is set, and the rest
     * stay null.
     */
    public static final float[][][][] shapeTable;
    public static String text = "";
    /**
     * Unlike shapeTable, this is built per instance, so pointsFor needs the application object
     * rather than a static call.
     */
    public final float[][][] pointTable;

    static {
        // Only the first entry is filled: a full 600x600 square outline
        float[][][][] shapes = new float[55][][][];
        // One path of five points; the last repeats the first, so the outline closes back at the
        // origin.
        shapes[0] = new float[][][]{new float[][]{new float[]{0.0f, 0.0f}, new float[]{600.0f, 0.0f}, new float[]{600.0f, 600.0f}, new float[]{0.0f, 600.0f}, new float[]{0.0f, 0.0f}}};
        shapeTable = shapes;
    }

    public CakeOnPhotoApplication() {
        // There are 20 slots, but only indices 0 to 9 are assigned, one per sticker; indices 10 to
        // 19 stay null.
        float[][][] points = new float[20][][];
        points[0] = new float[][]{new float[]{307.0f, 216.0f}};
        points[1] = new float[][]{new float[]{323.0f, 235.0f}};
        points[2] = new float[][]{new float[]{238.0f, 226.0f}};
        points[3] = new float[][]{new float[]{369.0f, 336.0f}};
        points[4] = new float[][]{new float[]{398.0f, 303.0f}};
        points[5] = new float[][]{new float[]{374.0f, 243.0f}};
        points[6] = new float[][]{new float[]{333.0f, 335.0f}};
        points[7] = new float[][]{new float[]{262.0f, 366.0f}};
        points[8] = new float[][]{new float[]{258.0f, 239.0f}};
        points[9] = new float[][]{new float[]{300.0f, 300.0f}};
        this.pointTable = points;
    }

    /**
     * All ten sticker ids return the same shared square outline object, so a caller that edits the
     * returned arrays changes it for every sticker; an unknown id returns null.
     */
    public static float[][][] shapesFor(int i) {
        switch (i) {
            case R.drawable.cake_on_photo_1:
                return shapeTable[0];
            case R.drawable.cake_on_photo_2:
                return shapeTable[0];
            case R.drawable.cake_on_photo_3:
                return shapeTable[0];
            case R.drawable.cake_on_photo_4:
                return shapeTable[0];
            case R.drawable.cake_on_photo_5:
                return shapeTable[0];
            case R.drawable.cake_on_photo_6:
                return shapeTable[0];
            case R.drawable.cake_on_photo_7:
                return shapeTable[0];
            case R.drawable.cake_on_photo_8:
                return shapeTable[0];
            case R.drawable.cake_on_photo_9:
                return shapeTable[0];
            case R.drawable.cake_on_photo_10:
                return shapeTable[0];
            default:
                return null;
        }
    }

    /**
     * Returns the single point for a sticker; for example, cake_on_photo_10 gives {{300, 300}}.
     * Ids outside stickerIds return null, so callers must check before indexing.
     */
    public final float[][] pointsFor(int i) {
        switch (i) {
            case R.drawable.cake_on_photo_1:
                return this.pointTable[0];
            case R.drawable.cake_on_photo_2:
                return this.pointTable[1];
            case R.drawable.cake_on_photo_3:
                return this.pointTable[2];
            case R.drawable.cake_on_photo_4:
                return this.pointTable[3];
            case R.drawable.cake_on_photo_5:
                return this.pointTable[4];
            case R.drawable.cake_on_photo_6:
                return this.pointTable[5];
            case R.drawable.cake_on_photo_7:
                return this.pointTable[6];
            case R.drawable.cake_on_photo_8:
                return this.pointTable[7];
            case R.drawable.cake_on_photo_9:
                return this.pointTable[8];
            case R.drawable.cake_on_photo_10:
                return this.pointTable[9];
            default:
                return null;
        }
    }
}
