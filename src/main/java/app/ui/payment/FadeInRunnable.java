/*
 * Fades the fragment's fade view to 70% opacity over one second when run, for example when posted
 * to a handler.
 */
package app.ui.payment;

import app.ui.binding.MotionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInRunnable implements Runnable {

	public final SubscriptionCardFragment fragment;

	public FadeInRunnable(SubscriptionCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		MotionBinding binding = this.fragment.binding;
		// Throws a NullPointerException if the fragment's binding has already been cleared when
		// this runs.
		Intrinsics.checkNotNull(binding);

		binding.fadeView
				.animate()
				.alpha(0.7F)
				.setDuration(1000L)
				.start();

	}
}
