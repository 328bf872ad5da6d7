package app.ui.onboarding.presenter;

import com.taltato.animate.ui.onboarding.view.OnboardingView;

import g.o;
import g.v.a.q;

/**
 * Function reference that routes pager scroll events to the view's title update.
 */
public final class PageScrollReference extends g.v.b.g_2 implements q {
    public PageScrollReference(OnboardingView onboardingView) {
        super(3, onboardingView, OnboardingView.class, "onPageScroll", "onPageScroll(IIF)V", 0);
    }

    @Override // g.v.a.q
    public Object r(Object num, Object num2, Object f2) {
        // The first two arguments are ints and the third a float offset.
        OnboardingView.updateTitleOnScroll((OnboardingView) this.b_4, ((Number) num).intValue(), ((Number) num2).intValue(), ((Number) f2).floatValue());
        return o.a;
    }
}
