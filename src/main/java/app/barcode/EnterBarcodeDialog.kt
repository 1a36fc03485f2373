/*
 * Builds a non-cancelable dialog where a barcode is typed and submitted, with errors shown inline
 * on the input layout. The Enter key and the Search button both pass the code to searchCallback
 * only when it has 12 or 13 characters, and otherwise show the invalid-code error. createDialog
 * must run before showDialog, isShowing or dismissDialog, because dialog is lateinit. After
 * dismissDialog clears binding, showItemNotFound throws through getBinding until createDialog is
 * called again.
 */
package app.barcode

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.addAfterTextChanged
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.DialogEnterBarcodeNumberBinding
import com.valvirex.mobile.bananarepublic.R

class EnterBarcodeDialog {
    private var enteredCode: String = ""
    private lateinit var dialog: AlertDialog
    private var binding: DialogEnterBarcodeNumberBinding? = null

    fun createDialog(
        context: Context,
        searchCallback: ((String) -> Unit)
    ): AlertDialog {
        binding = DialogEnterBarcodeNumberBinding.inflate(LayoutInflater.from(context))
        // With setCancelable(false), back press and outside taps do not close it, so only the
        // Cancel button dismisses it.
        dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(getBinding().root)
            .create()

        with(getBinding()) {
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                barcodeNumberLayout.setHintTextAppearance(R.style.TextAppearance_BarcodeScanner_Hint_AT)
                barcodeNumberLayout.setErrorTextAppearance(R.style.TextAppearance_BarcodeScanner_Error_AT)
            } else if (BrandConfig.getInstance().brand == Brand.GAP) {
                barcodeNumberLayout.setErrorTextAppearance(R.style.TextAppearance_BarcodeScanner_Error_GAP)
                textBarcodeDescription.setTextAppearance(R.style.TextAppearance_BarcodeScanner_Description_GAP)
            }

            textFieldCode.requestFocus()

            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Clearing the text also triggers the afterTextChanged listener, which removes the
            // error.
            barcodeNumberLayout.setErrorIconOnClickListener { textFieldCode.setText("") }

            // Only Enter on key-up is handled and consumed. Enter key-down and all other keys
            // return false and reach the field normally.
            textFieldCode.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    enteredCode = textFieldCode.text.toString()
                    // isValidLength returns true for a wrong length. For example, "12345" (5
                    // characters) shows the error, while a 12-character code is searched.
                    if (isValidLength()) {
                        showInvalidCodeError()
                    } else {
                        searchCallback.invoke(enteredCode)
                    }
                    true
                } else false
            }
            buttonSearch.setDebouncedClickListener {
                enteredCode = textFieldCode.text.toString()
                // An empty field has length 0, so it shows the invalid-code error rather than
                // searching.
                if (enteredCode.isNotEmpty() && !isValidLength()) {
                    searchCallback.invoke(enteredCode)
                } else {
                    showInvalidCodeError()
                }
            }
            buttonCancel.setDebouncedClickListener {
                dismissDialog()
            }

            // Any edit clears a previous error message.
            textFieldCode.addAfterTextChanged { barcodeNumberLayout.error = null }
        }
        return dialog
    }

    fun dismissDialog() {
        dialog.dismiss()
        // The dialog object is kept, so isShowing and showDialog still work, but binding-based
        // calls do not.
        binding = null
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun showDialog() {
        dialog.show()
    }

    fun showItemNotFound(brandName: String) {
        getBinding().barcodeNumberLayout.error =
            getBinding().root.context.getString(R.string.enter_barcode_not_item_found, brandName)
    }

    private fun showInvalidCodeError() {
        getBinding().barcodeNumberLayout.error =
            getBinding().root.context.getString(R.string.enter_barcode_not_valid_code)
    }

    // True when the code is neither 12 (UPC) nor 13 (EAN) characters long.
    private fun isValidLength() =
        enteredCode.length != 12 && enteredCode.length != 13

    /**
     * Throws NullPointerException if called before createDialog or after dismissDialog.
     */
    private fun getBinding() = binding!!
}
