/*
 * Supplies the navigation library with a Creator for the OnboardingFragment from
 * app.onboarding.ui. VideoOnboardingFragmentFactory builds a same-named class from another
 * package, so the import alone decides which screen each factory opens.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.onboarding.ui.OnboardingFragment;

import java.util.Objects;

/**
 * Stateless shared factory; each call builds a new OnboardingFragment with no arguments.
 */
public final class StaticOnboardingFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    public static final StaticOnboardingFragmentFactory INSTANCE = new StaticOnboardingFragmentFactory<>();

    @Override
    public Fragment create(FragmentFactory argument) {
        Objects.requireNonNull(OnboardingFragment.Companion);
        return new OnboardingFragment();
    }
}
