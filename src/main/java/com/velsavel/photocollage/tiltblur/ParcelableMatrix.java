/*
 * Makes an android.graphics.Matrix parcelable by writing its nine float values and rebuilding a
 * matrix from them; CREATOR turns a parcel back into an instance.
 */
package com.velsavel.photocollage.tiltblur;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParcelableMatrix extends Matrix implements Parcelable, Serializable {
    public static final Creator CREATOR = new ParcelableMatrixCreator();

    public ParcelableMatrix(Matrix matrix) {
        super(matrix);
    }

    public ParcelableMatrix(Parcel parcel) {
        // Reads exactly the nine values writeToParcel writes, in the same order, since
        // readFloatArray needs an array of matching length.
        float[] values = new float[9];
        parcel.readFloatArray(values);
        super.setValues(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        float[] values = new float[9];
        super.getValues(values);
        parcel.writeFloatArray(values);
    }

    static final class ParcelableMatrixCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableMatrix(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableMatrix[i];
        }
    }
}
