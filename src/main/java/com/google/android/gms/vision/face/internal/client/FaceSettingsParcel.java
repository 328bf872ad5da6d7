/*
 * Face detector settings passed across processes as a Parcelable through CREATOR. writeToParcel
 * writes six values in a fixed order: mode, landmarkType, classificationType, prominentFaceOnly,
 * trackingEnabled and proportionalMinFaceSize. Before each value it calls c_2.j with a field
 * number from 2 to 7. The value c_2.i returns at the start is passed to c_2.l at the end.
 */
package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaceSettingsParcel extends c.c.a.a.e.n.r.a_2 {
    public static final Parcelable.Creator<FaceSettingsParcel> CREATOR = new FaceSettingsParcelCreator();

    public int mode;
    public boolean prominentFaceOnly;
    public float proportionalMinFaceSize;
    public int classificationType;
    public int landmarkType;
    public boolean trackingEnabled;

    /**
     * Leaves every field at its default: 0, false or 0f.
     */
    public FaceSettingsParcel() {}

    /**
     * Takes the values in the order writeToParcel writes them, not the order the fields are
     * declared in.
     */
    public FaceSettingsParcel(int mode, int landmarkType, int classificationType, boolean prominentFaceOnly, boolean trackingEnabled, float proportionalMinFaceSize) {
        this.mode = mode;
        this.landmarkType = landmarkType;
        this.classificationType = classificationType;
        this.prominentFaceOnly = prominentFaceOnly;
        this.trackingEnabled = trackingEnabled;
        this.proportionalMinFaceSize = proportionalMinFaceSize;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = c.c.a.a.e.n.r.c_2.i(dest, 20293);
        c.c.a.a.e.n.r.c_2.j(dest, 2, 4);
        dest.writeInt(this.mode);
        c.c.a.a.e.n.r.c_2.j(dest, 3, 4);
        dest.writeInt(this.landmarkType);
        c.c.a.a.e.n.r.c_2.j(dest, 4, 4);
        dest.writeInt(this.classificationType);
        c.c.a.a.e.n.r.c_2.j(dest, 5, 4);
        // Booleans go out as ints, with true as 1 and false as 0.
        dest.writeInt(this.prominentFaceOnly ? 1 : 0);
        c.c.a.a.e.n.r.c_2.j(dest, 6, 4);
        dest.writeInt(this.trackingEnabled ? 1 : 0);
        c.c.a.a.e.n.r.c_2.j(dest, 7, 4);
        dest.writeFloat(this.proportionalMinFaceSize);
        c.c.a.a.e.n.r.c_2.l(dest, header);
    }
}
