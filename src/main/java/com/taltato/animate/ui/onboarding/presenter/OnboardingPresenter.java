/*
 * Sets up the animated onboarding screen. On first attach it records OnboardingStarted and builds
 * four text pages from string resources, each paired with a raw resource. It hands the pages to
 * the view, then starts the animation. The router and preference store are kept as fields.
 */
package com.taltato.animate.ui.onboarding.presenter;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import com.taltato.animate.R;
import app.di.ServiceLocator;
import app.analytics.events.OnboardingStarted;
import app.prefs.PreferenceStore;
import app.ui.onboarding.model.TextPage;
import app.ui.onboarding.presenter.OnboardingMvpView;

import java.util.Arrays;

import moxy.MvpPresenter;

public final class OnboardingPresenter extends MvpPresenter<OnboardingMvpView> {

    /**
     * Used only to resolve the page title strings in onFirstViewAttach.
     */
    public final Context resourceProvider;

    public OnboardingPresenter(Router router, PreferenceStore preferencesManager,
                               Context resourceProvider) {
        this.router = router;
        this.preferencesManager = preferencesManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OnboardingStarted.INSTANCE);
        // Pages appear in list order, so the titles run 1, 3, 4, 2 while the raw resources run
        // onbo1 to onbo4; reordering here changes which title goes with which clip.
        getViewState().setupPages(Arrays.asList(new TextPage[]{
                new TextPage(resourceProvider.getString(R.string.title_onboarding_title_1), "", R.raw.onbo1),
                new TextPage(resourceProvider.getString(R.string.title_onboarding_title_3), "", R.raw.onbo2),
                new TextPage(resourceProvider.getString(R.string.title_onboarding_title_4), "", R.raw.onbo3),
                new TextPage(resourceProvider.getString(R.string.title_onboarding_title_2), "", R.raw.onbo4)
        }));
        // Called after setupPages so that the animation starts with the pages already in place.
        getViewState().showAnimation();
    }

    public final Router router;
    public final PreferenceStore preferencesManager;
}
