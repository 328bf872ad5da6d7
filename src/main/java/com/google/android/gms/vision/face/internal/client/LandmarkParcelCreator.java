/*
 * Rebuilds a LandmarkParcel from a parcel. It reads tagged fields until the data position reaches
 * end, keeps two ints and two floats, and passes them to the constructor.
 */
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LandmarkParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c.c.a.a.e.n.r.b_2.s(parcel);
        int leadingInt = 0;
        int trailingInt = 0;
        float firstFloat = 0.0f;
        float secondFloat = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, a header of
            // 0x00040003 gives 3, so secondFloat is set.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                leadingInt = c.c.a.a.e.n.r.b_2.o(parcel, readInt);
            } else if (fieldId == 2) {
                firstFloat = c.c.a.a.e.n.r.b_2.m(parcel, readInt);
            } else if (fieldId == 3) {
                secondFloat = c.c.a.a.e.n.r.b_2.m(parcel, readInt);
            } else if (fieldId != 4) {
                c.c.a.a.e.n.r.b_2.r(parcel, readInt);
            } else {
                trailingInt = c.c.a.a.e.n.r.b_2.o(parcel, readInt);
            }
        }
        c.c.a.a.e.n.r.b_2.k(parcel, end);
        // Field 4 is passed last, after both floats.
        return new LandmarkParcel(leadingInt, firstFloat, secondFloat, trailingInt);
    }
}
