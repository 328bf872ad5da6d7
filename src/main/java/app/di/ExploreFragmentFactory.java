package app.di;

import app.di.ui.explore.screen.ExploreFragment;

import java.util.Objects;

/**
 * Stateless shared factory; the argument is ignored and a new fragment is made each call.
 */
public final class ExploreFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public static final ExploreFragmentFactory INSTANCE = new ExploreFragmentFactory<>();

    @Override
    public Object a(Object argument) {
        Objects.requireNonNull(ExploreFragment.Companion);
        return new ExploreFragment();
    }
}
