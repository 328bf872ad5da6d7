package c.c.a.a.m.e.e.a;

import android.os.IInterface;

import c.c.a.a.a.l.e6;

import com.google.android.gms.vision.face.internal.client.FaceParcel;

/**
 * Remote face detector interface; implemented by j_2 for calls across processes and by g_2 for
 * serving them.
 */
public interface h_2 extends IInterface {
    FaceParcel[] s(c.c.a.a.f.a_2 handle, e6 options);

    FaceParcel[] l(c.c.a.a.f.a_2 firstHandle, c.c.a.a.f.a_2 secondHandle, c.c.a.a.f.a_2 thirdHandle, int first, int second, int third, int fourth, int fifth, int sixth, e6 options);

    boolean a(int value);

    void d();
}
