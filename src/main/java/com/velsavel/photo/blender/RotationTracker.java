package com.velsavel.photo.blender;

import android.graphics.PointF;

/**
 * The span between the two fingers of a gesture, as a vector; its angle gives the rotation.
 */
final class RotationTracker extends PointF {

    /** The angle, in degrees from -180 to 180, that turns the span from one vector to the other. */
    static float computeDelta(RotationTracker from, RotationTracker to) {
        double degrees = Math.toDegrees(Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x));
        if (degrees > 180) {
            degrees -= 360;
        } else if (degrees < -180) {
            degrees += 360;
        }
        return (float) degrees;
    }
}
