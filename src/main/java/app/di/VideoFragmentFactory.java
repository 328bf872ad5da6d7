package app.di;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.ui.video.screen.VideoFragment;
import app.di.ui.video.screen.VideoOptions;

import java.util.Objects;

/**
 * Builds a VideoFragment with default options; the argument is ignored.
 */
public final class VideoFragmentFactory<A, R> implements c.h.a.a.n.d_2 {
   public final Fragment targetFragment;

   public VideoFragmentFactory(Fragment fragment) {
      this.targetFragment = fragment;
   }

   @Override
   public Object a(Object argument) {
      VideoFragment.Companion companion = VideoFragment.Companion;
      VideoOptions options = new VideoOptions();
      Objects.requireNonNull(companion);
      Bundle bundle = new Bundle();
      // The fragment reads its options under this key; renaming it on one side only breaks
      // restoring them.
      bundle.putSerializable("live_video_options", options);
      Fragment fragment = new VideoFragment();
      fragment.setArguments(bundle);
      Fragment target = this.targetFragment;
      // With no target, results are not routed back; otherwise request code 110 tags them.
      if (target != null) {
         fragment.setTargetFragment(target, 110);
      }
      return fragment;
   }
}
