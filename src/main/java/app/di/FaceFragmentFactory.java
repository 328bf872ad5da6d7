/*
 * Supplies the navigation library's Creator interface with a FaceChooserFragment. The fragment's
 * arguments carry the captured face data, the no-face flag and the extra bundle, and the fragment
 * is linked to the given target fragment under request code 1004. Each call builds a new fragment
 * and a new arguments Bundle, so repeated creates never share argument state.
 */
package app.di;

import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.animate.media.SerializableMarker;
import app.ui.facechooser.FaceChooserFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a FaceChooserFragment from the captured data, flag and extras; the factory argument is ignored.
 */
public final class FaceFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public final SerializableMarker data;
    public final boolean allowNoFace;
    public final Bundle bundle;
    public final Fragment targetFragment;

    public FaceFragmentFactory(SerializableMarker data, boolean allowNoFace, Bundle bundle, Fragment fragment) {
        this.data = data;
        this.allowNoFace = allowNoFace;
        this.bundle = bundle;
        this.targetFragment = fragment;
    }

    @Override
    public Fragment create(FragmentFactory argument) {
        FaceChooserFragment.Companion companion = FaceChooserFragment.Companion;
        SerializableMarker faceData = this.data;
        boolean noFaceAllowed = this.allowNoFace;
        Bundle extras = this.bundle;
        // The companion is fetched only for this null check and is not used to build the fragment.
        Objects.requireNonNull(companion);
        // Data and extras must be non-null or these checks throw before any fragment exists; the
        // target fragment is never checked.
        Intrinsics.checkNotNullParameter(faceData, "data");
        Intrinsics.checkNotNullParameter(extras, "bundle");
        Bundle arguments = new Bundle();
        // The keys are string literals, so whatever reads these arguments must use exactly "data",
        // "allow_no_face" and "bundle".
        arguments.putSerializable("data", faceData);
        arguments.putBoolean("allow_no_face", noFaceAllowed);
        arguments.putBundle("bundle", extras);
        Fragment fragment = new FaceChooserFragment();
        fragment.setArguments(arguments);
        // Request code 1004 tags results sent back to the target.
        fragment.setTargetFragment(this.targetFragment, 1004);
        return fragment;
    }
}
