/*
 * Switches an EditText between masked and plain text on each click of its button and swaps the
 * button icon to match. The current state is read from the field itself, so this listener keeps no
 * flag of its own.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import designsystem.ColorRes
import designsystem.DrawableRes
import app.ui.extensions2.isPasswordTransformed

/** Toggles masking of [editText], swaps the button icon and keeps the cursor position. */
class PasswordVisibilityToggle2(private val editText: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Saved before the swap because assigning transformationMethod re-applies the text and can
        // move the cursor.
        val end = editText.selectionEnd
        editText.transformationMethod = if (editText.isPasswordTransformed()) {
            // The clicked view must be a MaterialButton, since the plain cast throws for any other
            // view or null.
            val button = view as MaterialButton
            button.icon = AppCompatResources.getDrawable(button.context, DrawableRes.visibilityOn)
            button.setIconTintResource(ColorRes.iconTint)
            // A null method shows the text plainly, which unmasks the field.
            null
        } else {
            val button = view as MaterialButton
            button.icon = AppCompatResources.getDrawable(button.context, DrawableRes.visibilityOff)
            button.setIconTintResource(ColorRes.iconTint)
            PasswordTransformationMethod.getInstance()
        }
        // selectionEnd is -1 when the field has no selection, so the restore is skipped in that
        // case.
        if (end >= 0) editText.setSelection(end)
    }
}
