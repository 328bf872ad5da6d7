package c.c.a.a.m.e.e.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable options sent with a new face detector request; the field order in writeToParcel is
 * the wire format.
 */
public final class f_2 extends c.c.a.a.e.n.r.a_2 {
    public static final Parcelable.Creator<f_2> CREATOR = new e_2();

    public int a;
    public boolean d;
    public float f;
    public int c_4;
    public int b;
    public boolean e;

    public f_2() {}

    public f_2(int faceId, int trackingId, int landmarkCount, boolean isFrontal, boolean isBlinking, float confidence) {
        this.a = faceId;
        this.b = trackingId;
        this.c_4 = landmarkCount;
        this.d = isFrontal;
        this.e = isBlinking;
        this.f = confidence;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position is needed at the end to backfill the total length.
        int header = c.c.a.a.e.n.r.c_2.i(dest, 20293);
        int faceId = this.a;
        // Each field gets an id and a fixed size of 4 bytes, so ids 2 to 7 must stay stable for
        // the reader.
        c.c.a.a.e.n.r.c_2.j(dest, 2, 4);
        dest.writeInt(faceId);
        int trackingId = this.b;
        c.c.a.a.e.n.r.c_2.j(dest, 3, 4);
        dest.writeInt(trackingId);
        int landmarkCount = this.c_4;
        c.c.a.a.e.n.r.c_2.j(dest, 4, 4);
        dest.writeInt(landmarkCount);
        // Booleans travel as ints, 1 for true and 0 for false.
        int isFrontal = this.d ? 1 : 0;
        c.c.a.a.e.n.r.c_2.j(dest, 5, 4);
        dest.writeInt(isFrontal);
        int isBlinking = this.e ? 1 : 0;
        c.c.a.a.e.n.r.c_2.j(dest, 6, 4);
        dest.writeInt(isBlinking);
        float confidence = this.f;
        c.c.a.a.e.n.r.c_2.j(dest, 7, 4);
        dest.writeFloat(confidence);
        // Closes the header by writing the byte length from header to the current position.
        c.c.a.a.e.n.r.c_2.l(dest, header);
    }
}
