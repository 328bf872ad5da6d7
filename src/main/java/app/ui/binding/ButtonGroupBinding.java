package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonGroupBinding {
  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  /**
   * rootView is not stored. The four buttons are kept in the order given, button1 through button4.
   */
  public ButtonGroupBinding(@NonNull View rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4) {
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
  }
}
