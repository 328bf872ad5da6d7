package app.ui.loading;

import app.di.ServiceLocator;

import g.o;

/**
 * Forwards each progress value from processing onto the preferences dispatcher so the fragment
 * views are updated there.
 */
public final class ProgressHandler extends g.v.b.i_2 implements g.v.a.l_2 {
    public final ProcessMediaAction owner;

    public ProgressHandler(ProcessMediaAction processMediaAction) {
        super(1);
        this.owner = processMediaAction;
    }

    @Override
    public Object u(Object progress) {
        // Accepts any Number; the value is expected in 0..1.
        double value = ((Number) progress).doubleValue();
        g.s.k.a.b_2.y(this.owner.fragment, ServiceLocator.Companion.getPreferences().getDispatcher(), 0, new ProgressUpdateCoroutine2(this, value, null), 2, null);
        return o.a;
    }
}
