package com.velsavel.photo.collage.layout;

/**
 * The mask drawable that shapes one piece of a layout.
 */
public class MaskItem {
    public final int shapeIndex;
    public final int maskRes;

    public MaskItem(int shapeIndex, int maskRes) {
        this.shapeIndex = shapeIndex;
        this.maskRes = maskRes;
    }
}
