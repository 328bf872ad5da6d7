package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import app.ui.save.SaveFragment;

/**
 * Stateless shared factory; each call returns a new SaveFragment with no arguments.
 */
public final class SaveFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
   /**
    * Raw type, because create never uses the type parameters A and R.
    */
   public static final SaveFragmentFactory INSTANCE = new SaveFragmentFactory<>();

   @Override
   public Fragment create(FragmentFactory argument) {
      return new SaveFragment();
   }
}
