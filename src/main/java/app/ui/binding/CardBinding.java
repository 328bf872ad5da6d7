package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

/**
 * One template card of the gallery (item_gallery_empty): the GIF preview, the name, and the sound
 * button (volume) with its icon (videoPlay).
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView name;

  @NonNull
  public final View volume;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoViewGif;

  public CardBinding(@NonNull CardView root, @NonNull TextView name,
      @NonNull View volume, @NonNull ImageView videoPlay, @NonNull ImageView videoViewGif) {
    this.root = root;
    this.name = name;
    this.volume = volume;
    this.videoPlay = videoPlay;
    this.videoViewGif = videoViewGif;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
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
    return new CardBinding((CardView) root, root.findViewById(R.id.name), root.findViewById(R.id.volume),
        root.findViewById(R.id.videoPlay), root.findViewById(R.id.videoViewGif));
  }
}
