package app.di;

import app.di.ui.photo.screen.PhotoFragment;

import java.util.Objects;

/**
 * Stateless, so one shared instance serves every request; the argument is ignored.
 */
public final class PhotoFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public static final PhotoFragmentFactory INSTANCE = new PhotoFragmentFactory<>();

    @Override
    public Object a(Object argument) {
        // Only checks the companion is present; the fragment takes no arguments.
        Objects.requireNonNull(PhotoFragment.Companion);
        return new PhotoFragment();
    }
}
