/*
 * Shared stateless Creator: it ignores its FragmentFactory argument and returns a new
 * GalleryFragment, with no arguments set, on every call.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.ui.gallery.view.GalleryFragment;

public final class GalleryFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public static final GalleryFragmentFactory INSTANCE = new GalleryFragmentFactory<>();

    @Override
    public Fragment create(FragmentFactory argument) {
        return new GalleryFragment();
    }
}
