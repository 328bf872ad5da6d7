package app.di;

import app.di.ui.search.screen.SearchFragment;

import java.util.Objects;

/**
 * Stateless shared factory; each call builds a new SearchFragment with no arguments.
 */
public final class SearchFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public static final SearchFragmentFactory INSTANCE = new SearchFragmentFactory<>();

    @Override
    public Object a(Object argument) {
        Objects.requireNonNull(SearchFragment.Companion);
        return new SearchFragment();
    }
}
