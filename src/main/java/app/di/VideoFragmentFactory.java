/*
 * Creates a LiveVideoFragment whose arguments hold a new default CameraMarker under
 * "live_video_options". When a target fragment was supplied, the factory links the new fragment to
 * it with request code 110.
 */
package app.di;

import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.live.video.LiveVideoFragment;
import app.live.video.CameraMarker;

import java.util.Objects;

/**
 * Builds a LiveVideoFragment with default options; the argument is ignored.
 */
public final class VideoFragmentFactory<A, R> implements Creator<FragmentFactory, Fragment> {
   public final Fragment targetFragment;

   public VideoFragmentFactory(Fragment fragment) {
      this.targetFragment = fragment;
   }

   @Override
   public Fragment create(FragmentFactory argument) {
      LiveVideoFragment.Companion companion = LiveVideoFragment.Companion;
      // A new options object per call, so created fragments never share one instance.
      CameraMarker options = new CameraMarker();
      Objects.requireNonNull(companion);
      Bundle bundle = new Bundle();
      bundle.putSerializable("live_video_options", options);
      Fragment fragment = new LiveVideoFragment();
      fragment.setArguments(bundle);
      Fragment target = this.targetFragment;
      // The target is optional here, unlike in FaceFragmentFactory; with a null target the new
      // fragment gets none.
      if (target != null) {
         fragment.setTargetFragment(target, 110);
      }
      return fragment;
   }
}
