package com.velsavel.card.status.cake;

/**
 * Shape table of a category that has no frames yet.
 */
public final class ShapeLayoutsA {
    /**
     * Empty: this category lists no frames.
     */
    public static final int[] emptyIds = {};
}
