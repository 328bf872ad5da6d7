package app.ui.onboarding.presenter

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * Applies the bottom system window inset as the bottom margin of the onboarding view
 * and consumes the system window insets.
 */
class BottomInsetsListener(
    val fragment: OnboardingFragment
) : View.OnApplyWindowInsetsListener {
    /**
     * Runs whenever insets are dispatched, so the margin follows the current bottom inset after
     * each change.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        (fragment.binding!!.onboardingView.layoutParams as FrameLayout.LayoutParams)
            .bottomMargin = insets.systemWindowInsetBottom
        // Consuming keeps the same system insets from reaching child views.
        return insets.consumeSystemWindowInsets()
    }
}
