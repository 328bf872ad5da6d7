package com.google.android.gms.vision.face.internal.client;

import android.os.Parcel;

import c.c.a.a.a.l.e6;
import c.c.a.a.a.l.x;

/**
 * Service-side stub that turns incoming transaction codes into calls on the detector methods.
 */
public abstract class INativeFaceDetectorStub extends c.c.a.a.a.l.a_2 implements INativeFaceDetector {
    /**
     * The descriptor passed up must equal the interface token the proxy writes, or incoming calls
     * will not match this stub.
     */
    public INativeFaceDetectorStub() {
        super("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
    }

    @Override
    public final boolean a0(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes 1 to 4 map to detectFacesFromBuffer, a, d and detectFacesFromYuv; the argument read order must match INativeFaceDetectorProxy exactly.
        if (code == 1) {
            FaceParcel[] faces = detectFacesFromBuffer(c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), x.a(parcel, e6.CREATOR));
            // The no-exception header goes before any result, because the proxy reads it first.
            reply.writeNoException();
            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the array as a
            // call's return value.
            reply.writeTypedArray(faces, 1);
        } else if (code == 2) {
            boolean isSupported = a(parcel.readInt());
            reply.writeNoException();
            // value unused
            int ignored = x.a;
            // The boolean answer is written as an int, 1 or 0.
            reply.writeInt(isSupported ? 1 : 0);
        } else if (code == 3) {
            // Code 3 returns nothing, so the reply carries only the exception header.
            d();
            reply.writeNoException();
        } else if (code != 4) {
            // Unknown codes return false so the caller can fall back to default handling.
            return false;
        } else {
            // Three binder handles are read first, then six ints, then the options, matching the
            // order in INativeFaceDetectorProxy.detectFacesFromYuv.
            FaceParcel[] faces = detectFacesFromYuv(c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), x.a(parcel, e6.CREATOR));
            reply.writeNoException();
            reply.writeTypedArray(faces, 1);
        }
        // Every handled code returns true, even when the reply has no payload.
        return true;
    }
}
