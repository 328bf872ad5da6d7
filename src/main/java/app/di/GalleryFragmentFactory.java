package app.di;

import app.ui.gallery.view.GalleryFragment;

/**
 * Stateless shared factory; each call returns a fresh GalleryFragment with no arguments.
 */
public final class GalleryFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
    public static final GalleryFragmentFactory INSTANCE = new GalleryFragmentFactory<>();

    @Override
    public Object a(Object argument) {
        return new GalleryFragment();
    }
}
