/*
 * Gives Moxy the view state for OnboardingPresenter, returning a new OnboardingViewState on every
 * call.
 */
package com.taltato.animate.ui.onboarding.presenter;

import app.ui.onboarding.presenter.OnboardingViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OnboardingPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new OnboardingViewState();
  }
}
