package app.ui.payment;

import g.o;
import g.v.a.l_2;
import g.v.b.i_2;

/**
 * One-argument callback that ignores its boolean.
 */
public final class NoOpBooleanAction extends i_2 implements l_2 {

	public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

	public NoOpBooleanAction() {
		super(1);
	}

	@Override
	public Object u(Object param) {
		((Boolean) param).booleanValue();
		return o.a;
	}
}
