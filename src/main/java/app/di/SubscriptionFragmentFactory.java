/*
 * Creator that builds a new SubscriptionCardFragment on each call, ignoring its FragmentFactory
 * argument. When the fragment given at construction is not null, it becomes the new fragment's
 * target, with request code 111.
 */
package app.di;

import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import androidx.fragment.app.Fragment;

import app.ui.payment.SubscriptionCardFragment;

import java.util.Objects;

public final class SubscriptionFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
    /**
     * May be null, in which case no target is set.
     */
    public final Fragment sourceFragment;

    @Override
    public final Fragment create(FragmentFactory argument) {
        Objects.requireNonNull(SubscriptionCardFragment.Companion);
        Fragment subscriptionCardFragment = new SubscriptionCardFragment();
        Fragment fragment = this.sourceFragment;
        if (fragment != null) {
            subscriptionCardFragment.setTargetFragment(fragment, 111);
        }
        return subscriptionCardFragment;
    }

    public SubscriptionFragmentFactory(Fragment fragment) {
        this.sourceFragment = fragment;
    }
}
