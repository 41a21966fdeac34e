/*
 * Holds one image's edit settings (offsets, focus point, opacity, colour adjustments, blend and
 * flip modes, rotation, scale, blur amount and an optional tilt-blur shader) and carries them
 * between components as a Parcelable. Instances come from three paths: fresh defaults with a new
 * id, a Parcel read back in the order writeToParcel wrote it, or a copy of another instance. The
 * Parcel constructor and writeToParcel must list the fields in the same order, because a Parcel
 * holds values by position only.
 */
package com.velsavel.photo.blur;

import android.os.Parcel;
import android.os.Parcelable;

import com.velsavel.photocollage.tiltblur.GradientShader;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageSettings implements Parcelable, Serializable {
    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new SettingsCreator();
    }

    /**
     * The counter is shared across all instances in the process. Only the no-argument constructor
     * draws from it, so copies and parcel reads keep the source's id, and two objects can share
     * one id.
     */
    private static AtomicInteger idCounter = new AtomicInteger();
    public GradientShader tiltBlur;
    int brightness;
    float blurAmount;
    int blendMode;
    float scale;
    float shadowAlpha;
    int saturation;
    int offsetX;
    private int focusX;
    int offsetY;
    private int focusY;
    int rotation;
    int instanceId;
    int contrast;
    int opacity;
    int flipMode;

    public ImageSettings() {
        offsetX = 0;
        offsetY = 0;
        focusX = 0;
        // Opacity starts at 50, while every other numeric setting starts at zero.
        opacity = 50;
        focusY = 0;
        saturation = 0;
        brightness = 0;
        contrast = 0;
        blendMode = 0;
        shadowAlpha = 0.0F;
        rotation = 0;
        scale = 0.0F;
        blurAmount = 0.0F;
        if (tiltBlur != null)
            tiltBlur.gradientType = GradientShader.GradientType.NONE;

        // getAndIncrement returns the current value before adding one, so the first fresh instance
        // gets 0 and the next gets 1.
        instanceId = idCounter.getAndIncrement();
        ImageSettings.this.flipMode = 0;
    }

    public ImageSettings(Parcel parcel) {
        offsetX = parcel.readInt();
        offsetY = parcel.readInt();
        focusX = parcel.readInt();
        opacity = parcel.readInt();
        focusY = parcel.readInt();
        saturation = parcel.readInt();
        brightness = parcel.readInt();
        contrast = parcel.readInt();
        blendMode = parcel.readInt();
        flipMode = parcel.readInt();
        shadowAlpha = parcel.readFloat();
        rotation = parcel.readInt();
        scale = parcel.readFloat();
        blurAmount = parcel.readFloat();
        instanceId = parcel.readInt();
        // The shader is read last, matching its write last in writeToParcel. GradientShader's
        // class loader is passed so the parcel can instantiate it, and a null written there comes
        // back as null.
        ClassLoader classLoader = GradientShader.class.getClassLoader();
        tiltBlur = ((GradientShader) parcel.readParcelable(classLoader));
    }

    public ImageSettings(ImageSettings other) {
        offsetX = other.offsetX;
        focusX = other.focusX;
        offsetY = other.offsetY;
        opacity = other.opacity;
        focusY = other.focusY;
        saturation = other.saturation;
        brightness = other.brightness;
        contrast = other.contrast;
        blendMode = other.blendMode;
        shadowAlpha = other.shadowAlpha;
        rotation = other.rotation;
        scale = other.scale;
        blurAmount = other.blurAmount;
        flipMode = other.flipMode;
        instanceId = other.instanceId;
        GradientShader emptyShader;
        // A fresh GradientShader is built from the other's, so the two instances do not hold the
        // same shader object. A null shader stays null.
        if (other.tiltBlur != null) {
            GradientShader shaderCopy = new GradientShader(other.tiltBlur);
            tiltBlur = shaderCopy;
        } else {
            emptyShader = null;
            tiltBlur = emptyShader;
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(offsetX);
        parcel.writeInt(offsetY);
        parcel.writeInt(focusX);
        parcel.writeInt(opacity);
        parcel.writeInt(focusY);
        parcel.writeInt(saturation);
        parcel.writeInt(brightness);
        parcel.writeInt(contrast);
        parcel.writeInt(blendMode);
        parcel.writeInt(flipMode);
        parcel.writeFloat(shadowAlpha);
        parcel.writeInt(rotation);
        parcel.writeFloat(scale);
        parcel.writeFloat(blurAmount);
        parcel.writeInt(instanceId);
        // The flags are passed through to the shader's own writeToParcel.
        parcel.writeParcelable(tiltBlur, flags);
    }

    static final class SettingsCreator implements Parcelable.Creator {
        /**
         * The platform calls this through CREATOR to rebuild an instance from a Parcel, and calls
         * newArray to size arrays of them.
         */
        public final Object createFromParcel(Parcel parcel) {
            ImageSettings settings = new ImageSettings(parcel);
            return settings;
        }

        public final Object[] newArray(int size) {
            ImageSettings[] array = new ImageSettings[size];
            return array;
        }
    }
}
