package c.c.a.a.m.e.e.a;

import android.os.Parcel;

import c.c.a.a.a.l.e6;
import c.c.a.a.a.l.x;

import com.google.android.gms.vision.face.internal.client.FaceParcel;

/**
 * Service-side stub that turns incoming transaction codes into calls on the detector methods.
 */
public abstract class g_2 extends c.c.a.a.a.l.a_2 implements h_2 {
    public g_2() {
        super("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
    }

    @Override
    public final boolean a0(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 1 to 4 map to s, a, d and l; the argument read order must match j_2 exactly.
        if (code == 1) {
            FaceParcel[] detectFacesFromBuffer = s(c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), x.a(parcel, e6.CREATOR));
            reply.writeNoException();
            reply.writeTypedArray(detectFacesFromBuffer, 1);
        } else if (code == 2) {
            boolean isSupported = a(parcel.readInt());
            reply.writeNoException();
            // value unused
            int ignored = x.a;
            // The boolean answer is written as an int, 1 or 0.
            reply.writeInt(isSupported ? 1 : 0);
        } else if (code == 3) {
            d();
            reply.writeNoException();
        } else if (code != 4) {
            // Unknown codes return false so the caller can fall back to default handling.
            return false;
        } else {
            // Three binder handles are read first, then six ints, then the options, matching the
            // order in j_2.l.
            FaceParcel[] detectFacesFromYuv = l(c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), x.a(parcel, e6.CREATOR));
            reply.writeNoException();
            reply.writeTypedArray(detectFacesFromYuv, 1);
        }
        return true;
    }
}
