package com.google.android.gms.vision.face.internal.client;

import android.os.IInterface;

import c.c.a.a.a.l.e6;

/**
 * Remote face detector interface; implemented by INativeFaceDetectorProxy for calls across processes and by INativeFaceDetectorStub for
 * serving them.
 */
public interface INativeFaceDetector extends IInterface {
    FaceParcel[] detectFacesFromBuffer(c.c.a.a.f.a_2 handle, e6 options);

    /**
     * The proxy sends this call as code 4 and detectFacesFromBuffer as code 1; both may return
     * null.
     */
    FaceParcel[] detectFacesFromYuv(c.c.a.a.f.a_2 firstHandle, c.c.a.a.f.a_2 secondHandle, c.c.a.a.f.a_2 thirdHandle, int first, int second, int third, int fourth, int fifth, int sixth, e6 options);

    boolean a(int value);

    void d();
}
