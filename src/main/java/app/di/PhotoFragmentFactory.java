/*
 * Shared stateless Creator: it ignores its argument, null-checks PhotosFragment's companion object
 * (otherwise unused), then returns a new PhotosFragment with no arguments on each call.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.photos.ui.PhotosFragment;

import java.util.Objects;

public final class PhotoFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public static final PhotoFragmentFactory INSTANCE = new PhotoFragmentFactory<>();

    @Override
    public Fragment create(FragmentFactory argument) {
        Objects.requireNonNull(PhotosFragment.Companion);
        return new PhotosFragment();
    }
}
