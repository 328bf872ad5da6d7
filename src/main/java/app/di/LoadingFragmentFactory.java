package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.ui.loading.LoadingFragment;

import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Stateless shared factory for the rendering screen; the template, photo and face are read from
 * AppConfig.
 */
public final class LoadingFragmentFactory implements Creator<FragmentFactory, Fragment> {
    public static final LoadingFragmentFactory INSTANCE = new LoadingFragmentFactory();

    @Override
    public Fragment create(FragmentFactory argument) {
        // The factory argument is ignored. Each call returns a new LoadingFragment with no
        // arguments.
        return new LoadingFragment();
    }
}
