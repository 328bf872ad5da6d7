package com.taltato.animate.ui.subscriptions.presenter;

import c.c.a.a.a.g.p;
import c.h.a.a.l_2;

import app.di.ServiceLocator;
import app.analytics.events.OpenedSubScreen;
import app.ui.subscription.model.SubscriptionModel;
import app.ui.payment.PaymentView;

import moxy.MvpPresenter;

public final class SubscriptionPresenter extends MvpPresenter<PaymentView> {

    public SubscriptionPresenter(l_2 router) {
        this.router = router;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getCacheStore().track(OpenedSubScreen.INSTANCE);
        // The second argument is an id that must equal a card's first field, here "yearly", so
        // that card starts selected.
        getViewState().setupCards(p.i(new SubscriptionModel[]{
                new SubscriptionModel("yearly", "12 months", "3-day free trial", "14.99 US$"),
                new SubscriptionModel("monthly", "1 month", "", "2.49 US$")
        }), "yearly");
    }

    public final l_2 router;
}
