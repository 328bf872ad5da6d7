/*
 * Asks the object behind a binder to create a face detector. newFaceDetector writes the handle and
 * then the settings, and sends transaction code 1, which is the only code
 * INativeFaceDetectorCreatorStub answers. It then turns the binder in the reply into an
 * INativeFaceDetector.
 */
package com.google.android.gms.vision.face.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import c.c.a.a.a.l.x;

public final class INativeFaceDetectorCreatorProxy extends c.c.a.b.a_2 implements INativeFaceDetectorCreator {

    public INativeFaceDetectorCreatorProxy(IBinder iBinder) {
        // The descriptor string must equal the one INativeFaceDetectorCreatorStub passes to its
        // superclass.
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator", 5);
    }

    @Override
    public final INativeFaceDetector newFaceDetector(c.c.a.a.f.a_2 handle, FaceSettingsParcel settings) {
        INativeFaceDetector nativeFaceDetector;
        Parcel obtainAndWriteInterfaceToken = this.a0();
        x.b(obtainAndWriteInterfaceToken, handle);
        x.c(obtainAndWriteInterfaceToken, settings);
        Parcel transactSafe = this.c0(1, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = transactSafe.readStrongBinder();
        // A null binder in the reply gives a null detector rather than a proxy.
        if (readStrongBinder == null) {
            nativeFaceDetector = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
            // An object in the same process comes back as it is; any other binder is wrapped in
            // INativeFaceDetectorProxy.
            if (queryLocalInterface instanceof INativeFaceDetector) {
                nativeFaceDetector = (INativeFaceDetector) queryLocalInterface;
            } else {
                nativeFaceDetector = new INativeFaceDetectorProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after its binder has been read.
        transactSafe.recycle();
        return nativeFaceDetector;
    }
}
