/*
 * Moxy view contract for onboarding. AddToEndSingle keeps only the latest call of each command,
 * which is replayed to views that attach later.
 */
package app.ui.onboarding.presenter;

import app.ui.onboarding.model.OnboardingPage;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface OnboardingMvpView extends MvpView {
    @AddToEndSingle
    void showOnboarding();

    @AddToEndSingle
    void showAnimation();

    @AddToEndSingle
    void setupPages(List<? extends OnboardingPage> pages);
}
