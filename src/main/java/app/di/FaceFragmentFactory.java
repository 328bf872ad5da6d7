package app.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.core.AnimationData;
import app.di.ui.face.FaceFragment;

import java.util.Objects;

/**
 * Builds a FaceFragment from the captured data, flag and extras; the factory argument is ignored.
 */
public final class FaceFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public final AnimationData data;
    public final boolean allowNoFace;
    public final Bundle bundle;
    public final Fragment targetFragment;

    public FaceFragmentFactory(AnimationData data, boolean allowNoFace, Bundle bundle, Fragment fragment) {
        this.data = data;
        this.allowNoFace = allowNoFace;
        this.bundle = bundle;
        this.targetFragment = fragment;
    }

    @Override
    public Object a(Object argument) {
        FaceFragment.Companion companion = FaceFragment.Companion;
        AnimationData faceData = this.data;
        boolean noFaceAllowed = this.allowNoFace;
        Bundle extras = this.bundle;
        Objects.requireNonNull(companion);
        // data and bundle must be non-null or the checks throw before a fragment is made.
        b.f.c.i_2.j(faceData, "data");
        b.f.c.i_2.j(extras, "bundle");
        Bundle arguments = c.j.a.l1.j.b_2.c();
        arguments.putSerializable("data", faceData);
        arguments.putBoolean("allow_no_face", noFaceAllowed);
        arguments.putBundle("bundle", extras);
        Fragment fragment = new FaceFragment();
        fragment.setArguments(arguments);
        // Unlike the video factory, the target is set without a null check; request code 1004 tags
        // results.
        fragment.setTargetFragment(this.targetFragment, 1004);
        return fragment;
    }
}
