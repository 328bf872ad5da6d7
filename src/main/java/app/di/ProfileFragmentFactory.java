package app.di;

import app.di.ui.home.screen.ProfileFragment;

import java.util.Objects;

/**
 * Stateless shared factory; the argument is ignored and a new ProfileFragment is made each call.
 */
public final class ProfileFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public static final ProfileFragmentFactory INSTANCE = new ProfileFragmentFactory<>();

    @Override
    public Object a(Object argument) {
        Objects.requireNonNull(ProfileFragment.Companion);
        return new ProfileFragment();
    }
}
