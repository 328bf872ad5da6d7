package com.google.android.gms.vision.face.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import c.c.a.a.a.l.x;

/**
 * Service-side stub for the creator; only code 1 is handled.
 */
public abstract class INativeFaceDetectorCreatorStub extends c.c.a.a.a.l.a_2 implements INativeFaceDetectorCreator {
    public INativeFaceDetectorCreatorStub() {
        // Must equal the descriptor used by the proxy and by asInterface.
        super("com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
    }

    /**
     * Null gives null; a local implementation is returned as it is; anything else is wrapped in a
     * INativeFaceDetectorCreatorProxy proxy.
     */
    public static INativeFaceDetectorCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
        if (queryLocalInterface instanceof INativeFaceDetectorCreator) {
            return (INativeFaceDetectorCreator) queryLocalInterface;
        }
        return new INativeFaceDetectorCreatorProxy(iBinder);
    }

    @Override
    public final boolean a0(int code, Parcel parcel, Parcel reply, int flags) {
        // Any other code returns false without touching the parcels.
        if (code != 1) {
            return false;
        }
        // The handle is read before the options, in the same order INativeFaceDetectorCreatorProxy writes them.
        INativeFaceDetector newFaceDetector = newFaceDetector(c.c.a.a.f.a_2.a_3.b0(parcel.readStrongBinder()), x.a(parcel, FaceSettingsParcel.CREATOR));
        // The no-exception marker goes ahead of the result in the reply.
        reply.writeNoException();
        // Writes the detector's binder so the client can wrap it again.
        x.b(reply, newFaceDetector);
        return true;
    }
}
