/*
 * Kotlin function reference, bound to a StaticOnboardingView receiver, that fits the Function3
 * listener slot of PagerProgressTracker. invoke unboxes the two page indices and the float offset
 * through Number and forwards them to the view's static updateTitleOnScroll, then returns Unit.
 */
package app.onboarding.ui;

import com.taltato.animate.ui.onboarding2.view.StaticOnboardingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

public final class PageScrollFunction extends FunctionReference implements Function3 {

    public PageScrollFunction(StaticOnboardingView view) {
        // The view passed here becomes the bound receiver that invoke casts back and uses.
        super(3, view, StaticOnboardingView.class, "onPageScroll", "onPageScroll(IIF)V", 0);
    }

    @Override
    public Object invoke(Object boxedPageFrom, Object boxedPageTo, Object boxedOffset) {
        int pageFrom = ((Number) boxedPageFrom).intValue();
        int pageTo = ((Number) boxedPageTo).intValue();
        float offset = ((Number) boxedOffset).floatValue();
        StaticOnboardingView.updateTitleOnScroll((StaticOnboardingView) receiver, pageFrom, pageTo, offset);
        return Unit.INSTANCE;
    }
}
