package app.ui.subscription.sheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.f.c.i_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Listener that removes itself on the first layout change, so it runs only once.
 */
public final class PeekHeightListener
		implements View.OnLayoutChangeListener {
	@Override
	public void onLayoutChange(View view, int left,
							   int top, int right, int bottom, int oldLeft,
							   int oldTop, int oldRight, int oldBottom) {
		i_2.l(view, "view");
		view.removeOnLayoutChangeListener(this);
		ViewParent parent = view.getParent();
		// Parents that are not views, or whose layout params are not coordinator params, leave the
		// peek height unchanged.
		View parentView = (View) (parent instanceof View ? parent : null);
		ViewGroup.LayoutParams layoutParams;
		if (parentView != null) {
			layoutParams = parentView.getLayoutParams();
		} else {
			layoutParams = null;
		}

		CoordinatorLayout.f_2 coordinatorParams = (CoordinatorLayout.f_2) (layoutParams instanceof CoordinatorLayout.f_2
				? layoutParams : null);
		if (coordinatorParams != null) {
			CoordinatorLayout.c_2 behavior = coordinatorParams.a;
			if (behavior instanceof BottomSheetBehavior) {
				((BottomSheetBehavior) behavior).J(parentView.getMeasuredHeight());
			}
		}

	}
}
