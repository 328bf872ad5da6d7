package app.ui.loading;

import app.di.ServiceLocator;

import g.o;

/**
 * Receives processing progress and launches a UI update with the context from ServiceLocator.
 */
public final class ProgressListener extends g.v.b.i_2 implements g.v.a.l_2 {
    public final ImagePathHandler fragment;

    public ProgressListener(ImagePathHandler fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Each progress value launches a separate UI update in the fragment's scope; updates are not
     * merged.
     */
    @Override
    public Object u(Object value) {
        double progress = ((Number) value).doubleValue();
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        g.s.k.a.b_2.y(fragment.owner.owner,
                serviceLocator.getPreferences().c(), 0,
                new ProgressUpdateCoroutine(this, progress, null), 2, null);
        return o.a;
    }
}
