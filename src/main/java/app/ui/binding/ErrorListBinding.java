/*
 * Collects an image, an error stub view, an animation view and a RecyclerView from a
 * ConstraintLayout root. bind() casts the root and looks up only the four ids whose views are
 * kept. It passes null for loader, divider and trailingView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.ErrorStubView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Only four of the views passed in are kept. The field root holds an ImageView, not rootView.
 */
public final class ErrorListBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ErrorStubView errorView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView list;

  /**
   * rootView, loader, divider and trailingView are accepted but never stored.
   */
  public ErrorListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView root,
      @NonNull ImageView loader, @NonNull ErrorStubView errorView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView list, @NonNull ImageView divider,
      @NonNull View trailingView) {
    this.root = root;
    this.errorView = errorView;
    this.animationView = animationView;
    this.list = list;
  }

  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    // The view with id root is an ImageView found under rootView, a separate object from rootView
    // itself. The cast throws if rootView is not a ConstraintLayout, and a missing id leaves its
    // field null.
    return new ErrorListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.root), null,
        rootView.findViewById(R.id.errorView), rootView.findViewById(R.id.animationView),
        rootView.findViewById(R.id.list), null, null);
  }
}
