package com.velsavel.photo.cascade;

/**
 * Told which mask shape the user picked.
 */
public interface MaskSelectListener {
    void setMaskType(int maskDrawableRes);
}
