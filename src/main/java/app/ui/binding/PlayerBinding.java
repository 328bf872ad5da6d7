/*
 * Holds a root view and the PlayerView with id player_view found beneath it. bind() does the
 * lookup, and getRoot() returns the root it was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

import com.taltato.animate.R;

public final class PlayerBinding {
  @NonNull
  public final View view;

  @NonNull
  public final PlayerView playerView;

  /**
   * view holds rootView. Both are kept as passed.
   */
  public PlayerBinding(@NonNull View rootView, @NonNull PlayerView playerView) {
    this.view = rootView;
    this.playerView = playerView;
  }

  @NonNull
  public View getRoot() {
    return view;
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // No cast is applied, so a root of any View type is accepted.
    return new PlayerBinding(rootView, rootView.findViewById(R.id.player_view));
  }
}
