/*
 * Bound function reference of arity three on an OnboardingView receiver. invoke unboxes two int
 * positions and a float offset and passes them to OnboardingView.updateTitleOnScroll. The name and
 * signature given to the superclass serve reflection and equality, not the call itself.
 */
package app.ui.onboarding.presenter;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PageScrollReference extends FunctionReferenceImpl implements Function3 {
    public PageScrollReference(OnboardingView onboardingView) {
        super(3, onboardingView, OnboardingView.class, "onPageScroll", "onPageScroll(IIF)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object prevPosition, Object position, Object positionOffset) {
        OnboardingView.updateTitleOnScroll((OnboardingView) this.receiver, ((Number) prevPosition).intValue(), ((Number) position).intValue(), ((Number) positionOffset).floatValue());
        return Unit.INSTANCE;
    }
}
