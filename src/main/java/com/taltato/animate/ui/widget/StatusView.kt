/*
 * Shows the state of an export as at most one visible button, chosen by state. Assigning state
 * runs applyState, which sets the visibility of all four buttons: UNKNOWN hides every button and
 * each other state shows only its own. Kotlin does not call a property's setter for its
 * initializer, so init calls applyState itself once the binding exists. Before that point the
 * binding is unset and applyState could not run.
 */
package com.taltato.animate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltato.animate.R
import app.ui.binding.ButtonGroupBinding
import app.animate.ui.anim.SavingButtonTouchListener
import app.animate.ui.anim.SuccessButtonTouchListener
import app.animate.ui.anim.FailedButtonTouchListener
import com.google.android.material.button.MaterialButton

class StatusView(context: Context, attrs: AttributeSet?)
        : ConstraintLayout(context, attrs, 0) {
    /**
     * Each value except UNKNOWN has one button: IN_PROGRESS the saving button, SUCCESS the success
     * button, FAIL the failed button and NEED_PERMISSIONS the request-permissions button.
     */
    enum class StatusViewState {
        UNKNOWN,
        IN_PROGRESS,
        SUCCESS,
        FAIL,
        NEED_PERMISSIONS
    }

    /**
     * Set in init before anything reads it; applyState depends on it.
     */
    private lateinit var binding: ButtonGroupBinding

    /**
     * Assigning this field calls applyState, so the visible buttons follow it.
     */
    var state: StatusViewState = StatusViewState.UNKNOWN
        set(value) {
            field = value
            applyState()
        }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_export_status, this)
        // Each lookup throws a NullPointerException naming the missing id if the inflated layout
        // lacks it, so construction stops at once instead of failing later in applyState.
        binding = ButtonGroupBinding(
                this,
                findViewById<MaterialButton>(R.id.btn_failed) ?:
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.btn_failed)),
                findViewById<MaterialButton>(R.id.btn_request_permissions) ?:
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.btn_request_permissions)),
                findViewById<MaterialButton>(R.id.btn_saving) ?:
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.btn_saving)),
                findViewById<MaterialButton>(R.id.btn_success) ?:
                throw NullPointerException("Missing required view with ID: "
                        + resources.getResourceName(R.id.btn_success))
        )

       // The saving, success and failed buttons share singleton touch listeners and have their
       // foreground drawable cleared; the request-permissions button keeps its defaults here.
       binding.btnSaving.setOnTouchListener(SavingButtonTouchListener.instance)
       binding.btnSaving.foreground = null
       binding.btnSuccess.setOnTouchListener(SuccessButtonTouchListener.instance)
       binding.btnSuccess.foreground = null
       binding.btnFailed.setOnTouchListener(FailedButtonTouchListener.instance)
       binding.btnFailed.foreground = null

       // state is still UNKNOWN at this point, so every button starts hidden.
       applyState()
    }


    /**
     * Every branch writes all four visibilities, so the result depends only on the current state
     * and never on the one before. GONE also removes the button's space from the layout.
     */
    private fun applyState() {
        when(state) {
            StatusViewState.UNKNOWN -> {
                binding.btnSaving.visibility = View.GONE
                binding.btnRequestPermissions.visibility = View.GONE
                binding.btnSuccess.visibility = View.GONE
                binding.btnFailed.visibility = View.GONE
            }
            StatusViewState.IN_PROGRESS -> {
                binding.btnSaving.visibility = View.VISIBLE
                binding.btnRequestPermissions.visibility = View.GONE
                binding.btnSuccess.visibility = View.GONE
                binding.btnFailed.visibility = View.GONE
            }
            StatusViewState.SUCCESS -> {
                binding.btnSaving.visibility = View.GONE
                binding.btnRequestPermissions.visibility = View.GONE
                binding.btnSuccess.visibility = View.VISIBLE
                binding.btnFailed.visibility = View.GONE
            }
            StatusViewState.FAIL -> {
                binding.btnSaving.visibility = View.GONE
                binding.btnRequestPermissions.visibility = View.GONE
                binding.btnSuccess.visibility = View.GONE
                binding.btnFailed.visibility = View.VISIBLE
            }
            StatusViewState.NEED_PERMISSIONS -> {
                binding.btnSaving.visibility = View.GONE
                binding.btnRequestPermissions.visibility = View.VISIBLE
                binding.btnSuccess.visibility = View.GONE
                binding.btnFailed.visibility = View.GONE
            }
        }
    }
}
