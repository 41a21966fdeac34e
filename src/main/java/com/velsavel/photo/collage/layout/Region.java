package com.velsavel.photo.collage.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One collage layout: a polygon per photo, in pixels. A masked piece shows its photo only where
 * the mask is opaque, and the overlay piece is drawn over the others.
 */
public class Region {
    public final List<PointF[]> shapes;
    public List<MaskItem> masks = new ArrayList<>();
    public int overlayIndex = -1;

    public Region(List<PointF[]> shapes) {
        this.shapes = shapes;
    }

    public void setOverlayIndex(int overlayIndex) {
        this.overlayIndex = overlayIndex;
    }
}
