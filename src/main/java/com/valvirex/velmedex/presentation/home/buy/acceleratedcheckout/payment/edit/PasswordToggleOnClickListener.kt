/*
 * Switches masking on an EditText when a MaterialButton is clicked: a masked field turns to plain
 * text and the button shows the hide icon, while a plain field is masked again and shows the show
 * icon. The cursor position is read before the switch and put back after it.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.valvirex.common.ui.R
import com.valvirex.common.ui.extensions.hasPasswordTransformation
import com.google.android.material.button.MaterialButton

class PasswordToggleOnClickListener(private val editText: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read before the transformation method changes, since swapping it can move the cursor; -1
        // means no cursor and is not restored.
        val selectionStart = editText.selectionEnd

        // The view is cast to MaterialButton with no check, so this listener must only be attached
        // to a MaterialButton and never get a null view.
        editText.transformationMethod = if (editText.hasPasswordTransformation()) {
            (view as MaterialButton).let { materialButton ->
                materialButton.icon = AppCompatResources.getDrawable(
                    materialButton.context,
                    R.drawable.ic_hide_password
                )
                materialButton.setIconTintResource(R.color.gp_neutral)
            }
            // A null transformation method shows characters as typed.
            null
        } else {
            (view as MaterialButton).let { materialButton ->
                materialButton.icon = AppCompatResources.getDrawable(
                    materialButton.context,
                    R.drawable.ic_show_password
                )
                materialButton.setIconTintResource(R.color.gp_neutral)
            }
            PasswordTransformationMethod.getInstance()
        }

        if (selectionStart >= 0) {
            editText.setSelection(selectionStart)
        }
    }
}
