package c.c.a.a.m.e.e.a;

import android.os.IInterface;

/**
 * Factory interface that returns a detector for a handle and options.
 */
public interface i_2 extends IInterface {
    h_2 newFaceDetector(c.c.a.a.f.a_2 handle, f_2 faceParcel2);
}
