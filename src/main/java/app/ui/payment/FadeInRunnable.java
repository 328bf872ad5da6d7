package app.ui.payment;

import app.ui.binding.MotionBinding;

import b.f.c.i_2;

/**
 * Fades the overlay to 70% opacity over one second; the binding must still exist.
 */
public final class FadeInRunnable implements Runnable {

	public final SubscriptionCardFragment fragment;

	public FadeInRunnable(SubscriptionCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		MotionBinding binding = this.fragment.binding;
		i_2.g(binding);

		binding.fadeView
				.animate()
				.alpha(0.7F)
				.setDuration(1000L)
				.start();

	}
}
