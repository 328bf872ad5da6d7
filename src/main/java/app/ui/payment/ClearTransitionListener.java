/*
 * Detaches the motion layout's transition listener as soon as a transition first reports progress,
 * so the listener reacts to that first change only.
 */
package app.ui.payment;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ui.binding.MotionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTransitionListener
		implements MotionLayout.TransitionListener {
	public final SubscriptionCardFragment fragment;

	@Override
	public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
	}

	@Override
	public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
		// The fragment's binding must be set while the transition runs; checkNotNull throws a
		// NullPointerException if it is null.
		MotionBinding binding = fragment.binding;
		Intrinsics.checkNotNull(binding);
		// Clearing the listener here means any later progress, trigger or completion callbacks of
		// this transition no longer reach this object.
		binding.motionLayout
				.setTransitionListener(null);
	}

	@Override
	public void onTransitionTrigger(MotionLayout motionLayout, int startId, boolean isForward, float progress) {
	}

	@Override
	public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
	}

	public ClearTransitionListener(SubscriptionCardFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
