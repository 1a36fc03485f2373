package app.extensions

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.valvirex.wallet.barclays.R

/**
 * A click listener for the password toggle button.
 * Toggles the visibility of the password text in the given EditText.
 *
 * @param editText The EditText to toggle the password visibility for.
 */
class PasswordToggleListener(private val editText: EditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The selection is read before the transformation changes, because changing the
        // transformation can move the cursor.
        val selectionEnd = editText.selectionEnd
        // v must be a Button, or the cast throws. A null transformation shows the plain text.
        val newTransformationMethod = if (editText.isPasswordMasked()) {
            (v as Button).text = v.context.getString(R.string.show)
            null
        } else {
            (v as Button).text = v.context.getString(R.string.hide)
            PasswordTransformationMethod.getInstance()
        }
        editText.transformationMethod = newTransformationMethod
        // selectionEnd is -1 when there is no selection, so only a valid position is restored.
        if (selectionEnd >= 0) editText.setSelection(selectionEnd)
    }
}
