package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.ui.gallery.view.GalleryFragment;

import java.util.Objects;

/**
 * Stateless shared factory; the argument is ignored and a new GalleryFragment is made each call.
 */
public final class ProfileFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public static final ProfileFragmentFactory INSTANCE = new ProfileFragmentFactory<>();

    @Override
    public Fragment create(FragmentFactory argument) {
        Objects.requireNonNull(GalleryFragment.Companion);
        return new GalleryFragment();
    }
}
