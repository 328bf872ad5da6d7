package app.ui.payment;

import app.ui.binding.MotionBinding;

import b.f.a.b.s;
import b.f.c.i_2;

/**
 * Detaches itself on the first transition completion, so it reacts only once.
 */
public final class ClearTransitionListener
		implements s.h_2 {
	public final SubscriptionCardFragment fragment;

	@Override
	public void b(s motionLayout, int startId, int endId) {
	}

	@Override
	public void a(s motionLayout, int startId, int endId, float progress) {
		MotionBinding binding = fragment.binding;
		i_2.g(binding);
		binding.motionLayout
				.setTransitionListener(null);
	}

	@Override
	public void c(s motionLayout, int startId, boolean isForward, float progress) {
	}

	@Override
	public void d(s motionLayout, int currentId) {
	}

	public ClearTransitionListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
