/*
 * Host-side list of weak fragment references that BaseFragment updates on attach and detach.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

public interface FragmentTracker {
    List<WeakReference<Fragment>> getFragments();
}
