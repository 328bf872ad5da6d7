/*
 * Shared stateless Creator that ignores its argument and returns a new OnboardingFragment from
 * app.ui.onboarding.presenter on each call. It only null-checks that class's companion before
 * construction.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.ui.onboarding.presenter.OnboardingFragment;

import java.util.Objects;

public final class VideoOnboardingFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public static final VideoOnboardingFragmentFactory INSTANCE = new VideoOnboardingFragmentFactory<>();

    @Override
    public Fragment create(FragmentFactory argument) {
        Objects.requireNonNull(OnboardingFragment.Companion);
        return new OnboardingFragment();
    }
}
