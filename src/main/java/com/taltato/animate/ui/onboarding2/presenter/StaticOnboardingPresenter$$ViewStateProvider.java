/*
 * Gives Moxy the view state for StaticOnboardingPresenter, returning a new OnboardingViewState on
 * every call.
 */
package com.taltato.animate.ui.onboarding2.presenter;

import app.onboarding.ui.OnboardingViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StaticOnboardingPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new OnboardingViewState();
  }
}
