/*
 * Base for fragments that keep their host's fragment list current. onAttach adds a weak reference
 * to this fragment when the activity implements FragmentTracker, and onDetach removes it again.
 * Subclasses must implement releaseViews, which runs after super.onDestroyView has finished. They
 * may override handleBack, which here declines every back press.
 */
package app.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.nav.BackHandler;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpAppCompatFragment;

public abstract class BaseFragment extends MvpAppCompatFragment implements BackHandler {

    @Override
    public boolean handleBack() { return false; }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        FragmentTracker fragmentTracker = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof FragmentTracker) {
            fragmentTracker = (FragmentTracker)activity;
        }
        if (fragmentTracker != null) {
            // A weak reference does not keep this fragment reachable through the host's list.
            fragmentTracker.getFragments().add(new WeakReference<>(this));
        }
    }

    public abstract void releaseViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        releaseViews();
    }

    @Override
    public void onDetach() {
        FragmentActivity activity = getActivity();
        if (activity instanceof FragmentTracker) {
            Iterator<WeakReference<Fragment>> iterator = ((FragmentTracker) activity).getFragments().iterator();
            Fragment item;
            while (iterator.hasNext()) {
                item = iterator.next().get();
                // Cleared references are skipped, not removed, and only the first entry for this
                // fragment is dropped.
                if (item != null && item == this) {
                    iterator.remove();
                    break;
                }
            }
        }

        super.onDetach();
    }
}
