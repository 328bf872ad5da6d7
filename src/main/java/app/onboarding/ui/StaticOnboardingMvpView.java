/*
 * Moxy view contract for the onboarding screen; each method is marked AddToEndSingle, so the view
 * state keeps and replays only its latest call.
 */
package app.onboarding.ui;

import java.util.List;

import app.onboarding.model.OnboardingPage;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface StaticOnboardingMvpView extends MvpView {

    @AddToEndSingle
    void showOnboarding();

    @AddToEndSingle
    void showAnimation();

    @AddToEndSingle
    void setupPages(List<? extends OnboardingPage> pages);

}
