/*
 * A one-argument callback that unboxes its Boolean argument and does nothing else. The shared
 * INSTANCE can be passed wherever such a callback is needed.
 */
package app.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda implements Function1 {

	public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

	public NoOpBooleanAction() {
		super(1);
	}

	@Override
	public Object invoke(Object param) {
		((Boolean) param).booleanValue();
		return Unit.INSTANCE;
	}
}
