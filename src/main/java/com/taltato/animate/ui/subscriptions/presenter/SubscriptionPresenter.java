/*
 * Drives the subscription screen: on first attach it records an analytics event and shows two
 * fixed plans, a yearly one with a free trial and a monthly one.
 */
package com.taltato.animate.ui.subscriptions.presenter;

import com.github.terrakok.cicerone.Router;

import app.di.ServiceLocator;
import app.analytics.events.OpenedSubScreen;
import app.ui.subscription.model.SubscriptionModel;
import app.ui.payment.PaymentView;

import kotlin.collections.CollectionsKt;

import moxy.MvpPresenter;

public final class SubscriptionPresenter extends MvpPresenter<PaymentView> {

    public SubscriptionPresenter(Router router) {
        this.router = router;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OpenedSubScreen.INSTANCE);
        // The second argument, "yearly", matches the first model's key, so that plan is the one
        // named to the view alongside the list.
        getViewState().setupCard(CollectionsKt.listOf(new SubscriptionModel[]{
                new SubscriptionModel("yearly", "12 months", "3-day free trial", "14.99 US$"),
                new SubscriptionModel("monthly", "1 month", "", "2.49 US$")
        }), "yearly");
    }

    public final Router router;
}
