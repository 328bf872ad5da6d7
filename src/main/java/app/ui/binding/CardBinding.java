package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltato.animate.R;

/**
 * Fields are mutable; card and cardBack stay typed Object, the others are typed views. After the int constructor,
 * all of them are null.
 */
public final class CardBinding {
  public CardView root;

  public TextView name;

  public Object card;

  public ImageView videoPlay;

  public ImageView videoViewGif;

  public Object cardBack;

  public View volume;

  // Leaves every field unset.
  public CardBinding(int ignored) {}

  /**
   * root and card are separate CardView arguments. bind() sets volume.
   */
  public CardBinding(@NonNull CardView root, @NonNull TextView name,
      @NonNull CardView card, @NonNull ImageView videoPlay, @NonNull ImageView videoViewGif,
      @NonNull ConstraintLayout cardBack) {
    this.root = root;
    this.name = name;
    this.card = card;
    this.videoPlay = videoPlay;
    this.videoViewGif = videoViewGif;
    this.cardBack = cardBack;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View root) {
    CardBinding binding = new CardBinding((CardView) root, root.findViewById(R.id.name), null,
        root.findViewById(R.id.videoPlay), root.findViewById(R.id.videoViewGif), null);
    binding.volume = root.findViewById(R.id.volume);
    return binding;
  }
}
