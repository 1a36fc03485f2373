/*
 * Click listener that flips a password field between masked and plain text, swapping the toggle
 * button's icon and keeping the cursor where it was.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import designsystem.R
import app.ui.extensions2.isPasswordTransformed

/**
 * Toggles whether the password field shows its text, updating the button icon and keeping the cursor position.
 */
class PasswordVisibilityToggle(
    private val passwordInput: EditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Captured first so the cursor can be put back after the method is swapped.
        val selectionEnd = passwordInput.selectionEnd
        val transformationMethod: TransformationMethod?
        if (passwordInput.isPasswordTransformed()) {
            val button = view as MaterialButton
            button.icon = AppCompatResources.getDrawable(button.context, R.drawable.ic_password_visible)
            button.setIconTintResource(R.color.password_toggle_tint)
            // The text was masked, so a null method now shows it plainly, paired with the visible
            // icon.
            transformationMethod = null
        } else {
            val button = view as MaterialButton
            button.icon = AppCompatResources.getDrawable(button.context, R.drawable.ic_password_hidden)
            button.setIconTintResource(R.color.password_toggle_tint)
            transformationMethod = PasswordTransformationMethod.getInstance()
        }
        passwordInput.transformationMethod = transformationMethod
        // A negative end means no selection, which setSelection cannot take, so the cursor is then
        // left as it is.
        if (selectionEnd >= 0) {
            passwordInput.setSelection(selectionEnd)
        }
    }
}
