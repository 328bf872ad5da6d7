package app.di;

import app.di.ui.settings.SettingsFragment;

/**
 * Stateless shared factory; each call returns a new SettingsFragment with no arguments.
 */
public final class SettingsFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
   public static final SettingsFragmentFactory INSTANCE = new SettingsFragmentFactory<>();

   @Override
   public Object a(Object argument) {
      return new SettingsFragment();
   }
}
