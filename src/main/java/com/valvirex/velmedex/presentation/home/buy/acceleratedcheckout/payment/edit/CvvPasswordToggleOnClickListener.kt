/*
 * Switches masking on the CVV EditText when a MaterialButton is clicked, with the same icons, tint
 * and cursor handling as PasswordToggleOnClickListener. A masked field is revealed with the hide
 * icon, and a revealed field is masked again with the show icon.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.valvirex.common.ui.R
import com.valvirex.common.ui.extensions.hasPasswordTransformation
import com.google.android.material.button.MaterialButton

class CvvPasswordToggleOnClickListener(private val editText: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cursor end is saved first because replacing the transformation method can move it; a
        // negative value means there was no cursor.
        val selectionStart = editText.selectionEnd

        // The check runs on the current state, so each click flips it; the view must be a non-null
        // MaterialButton for the cast to hold.
        editText.transformationMethod = if (editText.hasPasswordTransformation()) {
            (view as MaterialButton).let { materialButton ->
                materialButton.icon = AppCompatResources.getDrawable(
                    materialButton.context,
                    R.drawable.ic_hide_password
                )
                materialButton.setIconTintResource(R.color.gp_neutral)
            }
            null
        } else {
            (view as MaterialButton).let { materialButton ->
                materialButton.icon = AppCompatResources.getDrawable(
                    materialButton.context,
                    R.drawable.ic_show_password
                )
                materialButton.setIconTintResource(R.color.gp_neutral)
            }
            // Masking again uses the shared PasswordTransformationMethod instance.
            PasswordTransformationMethod.getInstance()
        }

        if (selectionStart >= 0) {
            editText.setSelection(selectionStart)
        }
    }
}
