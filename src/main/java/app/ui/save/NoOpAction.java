package app.ui.save;

import g.o;
import g.v.b.i_2;

/**
 * Zero-argument callback that does nothing and returns the shared unit value.
 */
public final class NoOpAction extends i_2 implements g.v.a.a_2 {

	public static final NoOpAction INSTANCE = new NoOpAction();

	public NoOpAction() {
		super(0);
	}

	@Override
	public final Object e() {
		return o.a;
	}
}
