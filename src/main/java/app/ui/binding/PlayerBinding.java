package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding {
  @NonNull
  public final View view;

  @NonNull
  public final PlayerView playerView;

  /**
   * view holds rootView, and playerView holds rootView1. Both are kept as passed.
   */
  public PlayerBinding(@NonNull View rootView, @NonNull PlayerView rootView1) {
    this.view = rootView;
    this.playerView = rootView1;
  }
}
