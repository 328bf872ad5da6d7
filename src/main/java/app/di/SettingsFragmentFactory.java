package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.ui.save.SaveFragment;

/**
 * Stateless shared factory; each call returns a new SettingsFragment with no arguments.
 */
public final class SettingsFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
   public static final SettingsFragmentFactory INSTANCE = new SettingsFragmentFactory<>();

   @Override
   public Fragment create(FragmentFactory argument) {
      return new SaveFragment();
   }
}
