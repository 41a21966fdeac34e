/*
 * Keeps the tilt-shift type and picture size, and builds from them two alpha masks where white
 * means sharp and transparent means blurred. Each constructor rebuilds both shaders, including the
 * copy and parcel paths. A type uses only one real gradient, and the other shader is an all-white
 * pass-through. Only type, width and height are written to a parcel.
 */
package com.velsavel.photocollage.tiltblur;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Where a tilt-shift keeps the picture sharp, as two alpha masks: the primary one a horizontal band
 * (linear), the secondary one a disc (radial). The other mask of each type lets everything
 * through, and NONE keeps the whole picture sharp.
 */
public class GradientShader implements Parcelable, Serializable {

    /**
     * CREATOR reads index back as a position in values(), so each index must equal its constant's
     * ordinal.
     */
    public enum GradientType {
        NONE(0), RADIAL(1), LINEAR(2);

        public final int index;

        GradientType(int index) {
            this.index = index;
        }
    }

    public GradientType gradientType;
    final int width, height;
    /**
     * Transient, so Java serialization skips them.
     */
    transient Shader primaryShader, secondaryShader;

    public GradientShader(GradientType gradientType, int width, int height) {
        this.gradientType = gradientType;
        this.width = width;
        this.height = height;
        int sharp = Color.WHITE, blurred = Color.TRANSPARENT;
        // White to white, so the mask lets the whole picture through.
        Shader all = new LinearGradient(0, 0, 0, height, sharp, sharp, Shader.TileMode.CLAMP);
        // From top to bottom: blurred to 20% of the height, rising to sharp at 40%, sharp to 60%,
        // fading by 80%; for height 1000 the sharp band is 400 to 600.
        primaryShader = gradientType != GradientType.LINEAR ? all : new LinearGradient(0, 0, 0, height,
                new int[]{blurred, sharp, sharp, blurred}, new float[]{0.2f, 0.4f, 0.6f, 0.8f}, Shader.TileMode.CLAMP);
        // Centred, with a radius of half the shorter side, kept at least 1: an 800x600 picture is
        // sharp within 150 pixels and blurred beyond 300.
        secondaryShader = gradientType != GradientType.RADIAL ? all : new RadialGradient(width / 2f, height / 2f,
                Math.max(1, Math.min(width, height) / 2f), new int[]{sharp, sharp, blurred}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
    }

    public GradientShader(GradientShader other) {
        this(other.gradientType, other.width, other.height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(gradientType.index);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    public static final Creator<GradientShader> CREATOR = new Creator<GradientShader>() {
        @Override
        public GradientShader createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads match the write order of
            // type, width, height.
            return new GradientShader(GradientType.values()[parcel.readInt()], parcel.readInt(), parcel.readInt());
        }

        @Override
        public GradientShader[] newArray(int size) {
            return new GradientShader[size];
        }
    };
}
