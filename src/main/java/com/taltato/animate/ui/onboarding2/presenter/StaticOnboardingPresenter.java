/*
 * Sets up the static-image onboarding screen. On first attach it records OnboardingStarted and
 * builds four text pages, each pairing a string resource title with a drawable. It passes them to
 * the view in one list, then starts the animation. It differs from the animated onboarding
 * presenter only in using drawables instead of raw resources.
 */
package com.taltato.animate.ui.onboarding2.presenter;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import com.taltato.animate.R;
import app.di.ServiceLocator;
import app.analytics.events.OnboardingStarted;
import app.prefs.PreferenceStore;
import app.onboarding.model.TextOnboardingPage;
import app.onboarding.ui.StaticOnboardingMvpView;

import java.util.Arrays;

import moxy.MvpPresenter;

public final class StaticOnboardingPresenter extends MvpPresenter<StaticOnboardingMvpView> {

    /**
     * Used only to look up the page title strings when the view first attaches.
     */
    public final Context resourceProvider;

    public StaticOnboardingPresenter(Router router, PreferenceStore preferencesManager,
                                Context resourceProvider) {
        this.router = router;
        this.preferencesManager = preferencesManager;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OnboardingStarted.INSTANCE);
        // List order is page order: titles 1, 3, 4, 2 are paired with onbo_img1 to onbo_img4, so
        // changing one entry's title or image shifts that pairing.
        getViewState().setupPages(Arrays.asList(new TextOnboardingPage[]{
                new TextOnboardingPage(resourceProvider.getString(R.string.title_onboarding_title_1), "", R.drawable.onbo_img1),
                new TextOnboardingPage(resourceProvider.getString(R.string.title_onboarding_title_3), "", R.drawable.onbo_img2),
                new TextOnboardingPage(resourceProvider.getString(R.string.title_onboarding_title_4), "", R.drawable.onbo_img3),
                new TextOnboardingPage(resourceProvider.getString(R.string.title_onboarding_title_2), "", R.drawable.onbo_img4)
        }));
        // Follows setupPages, so the view has its pages before the animation begins.
        getViewState().showAnimation();
    }

    public final Router router;
    public final PreferenceStore preferencesManager;
}
