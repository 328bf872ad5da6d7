/*
 * Gives Moxy the view state for SubscriptionPresenter, returning a new PaymentViewState on every
 * call.
 */
package com.taltato.animate.ui.subscriptions.presenter;

import app.ui.payment.PaymentViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SubscriptionPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PaymentViewState();
  }
}
