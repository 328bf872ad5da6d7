/*
 * Repeats the fragment's animator set by restarting it one second after each run ends.
 */
package app.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class LoopAnimationListener extends AnimatorListenerAdapter {

	public final SubscriptionCardFragment fragment;

	public LoopAnimationListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The set is read again inside the delayed task, so a set that is cleared within the
		// one-second wait is not restarted.
		fragment.handler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				AnimatorSet animatorSet = LoopAnimationListener.this.fragment.animatorSet;
				if (animatorSet != null) {
					animatorSet.start();
				}

			}
		}, 1000L);
	}
}
