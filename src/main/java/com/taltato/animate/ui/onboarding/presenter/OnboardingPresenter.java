package com.taltato.animate.ui.onboarding.presenter;

import c.c.a.a.a.g.p;
import c.c.d.a.b.a.a_2;
import c.h.a.a.l_2;

import com.taltato.animate.R;
import app.di.ServiceLocator;
import app.analytics.events.OnboardingStarted;
import app.prefs.PreferenceStore;
import app.ui.onboarding.model.TextPage;
import app.ui.onboarding.presenter.OnboardingMvpView;

import moxy.MvpPresenter;

/**
 * Tracks the onboarding start and gives the view four pages, each with a title and an animation.
 */
public final class OnboardingPresenter extends MvpPresenter<OnboardingMvpView> {

    public final a_2 resourceProvider;

    public OnboardingPresenter(l_2 router, PreferenceStore preferencesManager,
                               a_2 resourceProvider) {
        this.router = router;
        this.preferencesManager = preferencesManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getCacheStore().track(OnboardingStarted.INSTANCE);
        // Titles go in the order 1, 3, 4, 2 paired with raw resources onbo1 to onbo4; moving a
        // title changes which animation it gets. Subtitles are empty.
        getViewState().setupPages(p.i(new TextPage[]{
                new TextPage(resourceProvider.u(R.string.title_onboarding_title_1), "", R.raw.onbo1),
                new TextPage(resourceProvider.u(R.string.title_onboarding_title_3), "", R.raw.onbo2),
                new TextPage(resourceProvider.u(R.string.title_onboarding_title_4), "", R.raw.onbo3),
                new TextPage(resourceProvider.u(R.string.title_onboarding_title_2), "", R.raw.onbo4)
        }));
        // Pages are set up before the animation starts so it has content to run on.
        getViewState().showAnimation();
    }

    public final l_2 router;
    public final PreferenceStore preferencesManager;
}
