/*
 * Calls a face detector through a binder. Each method writes its arguments in a fixed order and
 * sends one of the four transaction codes that INativeFaceDetectorStub dispatches: 1 for
 * detectFacesFromBuffer, 2 for a, 3 for d and 4 for detectFacesFromYuv. The reply is read back as
 * a boolean, as nothing, or as a FaceParcel array. The parcels carry no field tags, so the write
 * order here and the read order in the stub must change together.
 */
package com.google.android.gms.vision.face.internal.client;

import android.os.IBinder;
import android.os.Parcel;

import c.c.a.a.a.l.e6;
import c.c.a.a.a.l.x;

public final class INativeFaceDetectorProxy extends c.c.a.b.a_2 implements INativeFaceDetector {

    public INativeFaceDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetector", 5);
    }

    @Override
    public final boolean a(int value) {
        Parcel obtainAndWriteInterfaceToken = this.a0();
        obtainAndWriteInterfaceToken.writeInt(value);
        // Code 2 must match the a(int) branch in INativeFaceDetectorStub, which answers the boolean as 1 or 0.
        Parcel transactSafe = this.c0(2, obtainAndWriteInterfaceToken);
        // Any nonzero reply counts as true, so the stub's 1 gives true and its 0 gives false.
        boolean isSupported = transactSafe.readInt() != 0;
        transactSafe.recycle();
        return isSupported;
    }

    @Override
    public final void d() {
        try {
            Parcel obtainAndWriteInterfaceToken = this.a0();
            // d builds its own reply parcel so that readException can rethrow an exception
            // reported by the other side, or return quietly after writeNoException.
            Parcel obtain = Parcel.obtain();
            try {
                // Code 3 must match the d() branch in INativeFaceDetectorStub.
                this.b.transact(3, obtainAndWriteInterfaceToken, obtain, 0);
                obtain.readException();
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                obtainAndWriteInterfaceToken.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // passes checked exceptions on without declaring them
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FaceParcel[] detectFacesFromYuv(c.c.a.a.f.a_2 firstHandle, c.c.a.a.f.a_2 secondHandle, c.c.a.a.f.a_2 thirdHandle, int first, int second, int third, int fourth, int fifth, int sixth, e6 options) {
        Parcel obtainAndWriteInterfaceToken = this.a0();
        // Three handles come first, then six ints, then the options; swapping any two writes would
        // hand the stub wrong arguments.
        x.b(obtainAndWriteInterfaceToken, firstHandle);
        x.b(obtainAndWriteInterfaceToken, secondHandle);
        x.b(obtainAndWriteInterfaceToken, thirdHandle);
        obtainAndWriteInterfaceToken.writeInt(first);
        obtainAndWriteInterfaceToken.writeInt(second);
        obtainAndWriteInterfaceToken.writeInt(third);
        obtainAndWriteInterfaceToken.writeInt(fourth);
        obtainAndWriteInterfaceToken.writeInt(fifth);
        obtainAndWriteInterfaceToken.writeInt(sixth);
        x.c(obtainAndWriteInterfaceToken, options);
        Parcel transactSafe = this.c0(4, obtainAndWriteInterfaceToken);
        // FaceParcel.CREATOR rebuilds each element of the array that the stub wrote with
        // writeTypedArray; a null array written there comes back as null.
        FaceParcel[] faceParcelArr = transactSafe.createTypedArray(FaceParcel.CREATOR);
        transactSafe.recycle();
        return faceParcelArr;
    }

    @Override
    public final FaceParcel[] detectFacesFromBuffer(c.c.a.a.f.a_2 handle, e6 options) {
        Parcel obtainAndWriteInterfaceToken = this.a0();
        x.b(obtainAndWriteInterfaceToken, handle);
        x.c(obtainAndWriteInterfaceToken, options);
        // This method uses code 1, while detectFacesFromYuv uses code 4.
        Parcel transactSafe = this.c0(1, obtainAndWriteInterfaceToken);
        FaceParcel[] faceParcelArr = transactSafe.createTypedArray(FaceParcel.CREATOR);
        transactSafe.recycle();
        return faceParcelArr;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
