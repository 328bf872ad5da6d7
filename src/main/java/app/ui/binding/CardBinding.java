package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Fields are typed Object and are mutable, so readers must cast them. After the int constructor,
 * all of them are null.
 */
public final class CardBinding {
  public Object root;

  public Object title;

  public Object card;

  public Object icon;

  public Object avatar;

  public Object cardBack;

  // Leaves every field unset.
  public CardBinding(int ignored) {}

  /**
   * root and card are separate CardView arguments. Each argument is stored in the field of the
   * same name.
   */
  public CardBinding(@NonNull CardView root, @NonNull TextView title,
      @NonNull CardView card, @NonNull ImageView icon, @NonNull ImageView avatar,
      @NonNull ConstraintLayout cardBack) {
    this.root = root;
    this.title = title;
    this.card = card;
    this.icon = icon;
    this.avatar = avatar;
    this.cardBack = cardBack;
  }
}
