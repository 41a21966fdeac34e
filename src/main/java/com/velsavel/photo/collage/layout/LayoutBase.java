package com.velsavel.photo.collage.layout;

import java.util.List;

/**
 * A set of collage layouts for one photo count; each region is one layout.
 */
public abstract class LayoutBase {
    public List<Region> regions;
}
