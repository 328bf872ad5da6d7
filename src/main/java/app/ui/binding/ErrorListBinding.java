package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;
import com.taltato.animate.ui.widget.ErrorStubView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The field root holds the ImageView passed as error; the layout's root view is getRoot().
 */
public final class ErrorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView root;

  @NonNull
  public final ErrorStubView errorView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView list;

  public ErrorListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView error,
      @NonNull ErrorStubView root1,
      @NonNull LottieAnimationView root2, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.root = error;
    this.errorView = root1;
    this.animationView = root2;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    return new ErrorListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.root),
        rootView.findViewById(R.id.errorView), rootView.findViewById(R.id.animationView),
        rootView.findViewById(R.id.list));
  }
}
