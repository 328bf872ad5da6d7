package com.taltato.animate.ui.onboarding2.presenter;

import c.c.a.a.a.g.p;
import c.c.d.a.b.a.a_2;
import c.h.a.a.l_2;

import com.taltato.animate.R;
import app.di.ServiceLocator;
import app.analytics.events.OnboardingStarted;
import app.prefs.PreferenceStore;
import app.onboarding.model.TextOnboardingPage;
import app.onboarding.ui.OnboardingView3;

import moxy.MvpPresenter;

/**
 * Matches the other onboarding presenter but uses drawable images for the four pages.
 */
public final class OnboardingPresenter2 extends MvpPresenter<OnboardingView3> {

    public final a_2 resourceProvider;

    public OnboardingPresenter2(l_2 router, PreferenceStore preferencesManager,
                                a_2 resourceProvider) {
        this.router = router;
        this.preferencesManager = preferencesManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getCacheStore().track(OnboardingStarted.INSTANCE);
        // Title order 1, 3, 4, 2 pairs with images onbo_img1 to onbo_img4; reordering titles
        // changes which image each one gets.
        getViewState().setupPages(p.i(new TextOnboardingPage[]{
                new TextOnboardingPage(resourceProvider.u(R.string.title_onboarding_title_1), "", R.drawable.onbo_img1),
                new TextOnboardingPage(resourceProvider.u(R.string.title_onboarding_title_3), "", R.drawable.onbo_img2),
                new TextOnboardingPage(resourceProvider.u(R.string.title_onboarding_title_4), "", R.drawable.onbo_img3),
                new TextOnboardingPage(resourceProvider.u(R.string.title_onboarding_title_2), "", R.drawable.onbo_img4)
        }));
        // Runs after setup so the animation starts on pages that already exist.
        getViewState().showAnimation();
    }

    public final l_2 router;
    public final PreferenceStore preferencesManager;
}
