package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import com.taltato.animate.R;

public final class ButtonGroupBinding {
  @NonNull
  public final MaterialButton btnFailed;

  @NonNull
  public final MaterialButton btnRequestPermissions;

  @NonNull
  public final MaterialButton btnSaving;

  @NonNull
  public final MaterialButton btnSuccess;

  /**
   * rootView is not stored. The four buttons are kept in the order given, button1 through button4.
   * They are stored as btnFailed, btnRequestPermissions, btnSaving and btnSuccess.
   */
  public ButtonGroupBinding(@NonNull View rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4) {
    this.btnFailed = button1;
    this.btnRequestPermissions = button2;
    this.btnSaving = button3;
    this.btnSuccess = button4;
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    return new ButtonGroupBinding(rootView, rootView.findViewById(R.id.btn_failed),
        rootView.findViewById(R.id.btn_request_permissions), rootView.findViewById(R.id.btn_saving),
        rootView.findViewById(R.id.btn_success));
  }
}
