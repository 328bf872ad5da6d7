/*
 * Binder interface that builds a face detector from a handle and FaceSettingsParcel.
 */
package com.google.android.gms.vision.face.internal.client;

import android.os.IInterface;

public interface INativeFaceDetectorCreator extends IInterface {
    INativeFaceDetector newFaceDetector(c.c.a.a.f.a_2 handle, FaceSettingsParcel settings);
}
