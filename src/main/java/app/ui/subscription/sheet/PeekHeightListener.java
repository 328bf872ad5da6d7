/*
 * Sets the bottom sheet's peek height to the sheet's full measured height after the first layout,
 * so the sheet opens fully expanded.
 */
package app.ui.subscription.sheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PeekHeightListener
		implements View.OnLayoutChangeListener {
	@Override
	public void onLayoutChange(View view, int left,
							   int top, int right, int bottom, int oldLeft,
							   int oldTop, int oldRight, int oldBottom) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The listener removes itself on its first call, so the peek height is set once and later
		// layout passes can't reset it.
		view.removeOnLayoutChangeListener(this);
		ViewParent parent = view.getParent();
		// The parent must be a View whose layout params are CoordinatorLayout params. Otherwise
		// both casts give null and nothing happens.
		View parentView = (View) (parent instanceof View ? parent : null);
		ViewGroup.LayoutParams layoutParams;
		if (parentView != null) {
			layoutParams = parentView.getLayoutParams();
		} else {
			layoutParams = null;
		}

		CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) (layoutParams instanceof CoordinatorLayout.LayoutParams
				? layoutParams : null);
		if (coordinatorParams != null) {
			CoordinatorLayout.Behavior behavior = coordinatorParams.getBehavior();
			// Only a BottomSheetBehavior is changed. The height used is the parent's measured
			// height, not the height of the view that fired the event.
			if (behavior instanceof BottomSheetBehavior) {
				((BottomSheetBehavior) behavior).setPeekHeight(parentView.getMeasuredHeight());
			}
		}

	}
}
