/*
 * Keeps the four buttons found by id under a root view in final fields. bind() looks up each id
 * and passes the results by position, so its argument order must follow the constructor's order:
 * btnFailed, btnRequestPermissions, btnSaving, btnSuccess.
 */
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
   * rootView is not stored. The four buttons are kept in the order given.
   */
  public ButtonGroupBinding(@NonNull View rootView, @NonNull MaterialButton btnFailed,
      @NonNull MaterialButton btnRequestPermissions, @NonNull MaterialButton btnSaving,
      @NonNull MaterialButton btnSuccess) {
    this.btnFailed = btnFailed;
    this.btnRequestPermissions = btnRequestPermissions;
    this.btnSaving = btnSaving;
    this.btnSuccess = btnSuccess;
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // No cast is applied to rootView. An id that is absent from the layout leaves its field null,
    // despite the NonNull mark.
    return new ButtonGroupBinding(rootView, rootView.findViewById(R.id.btn_failed),
        rootView.findViewById(R.id.btn_request_permissions), rootView.findViewById(R.id.btn_saving),
        rootView.findViewById(R.id.btn_success));
  }
}
