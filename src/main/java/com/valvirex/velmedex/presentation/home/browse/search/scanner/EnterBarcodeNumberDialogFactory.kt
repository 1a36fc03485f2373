/*
 * Builds a non-cancelable dialog where a barcode number is typed by hand and sent to a search
 * callback. buildDialog inflates the binding, applies brand styling and wires the Enter key, the
 * buttons and text changes. It must run before showDialog, closeDialog or isShowing, which read
 * the lateinit dialog. Both submit paths copy the field text into barcode and test it with
 * validateCode.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.DialogEnterBarcodeNumberBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.afterTextChanged
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toTitleCase

private const val EMPTY_STRING = ""
/**
 * Only lengths of exactly 12 or 13 pass; validateCode rejects every other length, including zero.
 */
private const val MIN_CODE_NUMBER_INPUT_LENGTH = 12
private const val MAX_CODE_NUMBER_INPUT_LENGTH = 13

class EnterBarcodeNumberDialogFactory {

    private var _binding: DialogEnterBarcodeNumberBinding? = null
    /**
     * Throws if read before buildDialog or after closeDialog has cleared _binding.
     */
    private val binding: DialogEnterBarcodeNumberBinding get() = _binding!!

    private lateinit var dialog: AlertDialog
    private var barcode = EMPTY_STRING

    fun buildDialog(context: Context, searchCallback: (String) -> Unit): AlertDialog {
        _binding = DialogEnterBarcodeNumberBinding.inflate(LayoutInflater.from(context))
        dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()

        binding.apply {
            // Athleta gets a title-cased heading and its own error style, GAP only an error style;
            // other brands keep the layout defaults.
            if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                textBarcodeTitle.text = context.getString(R.string.enter_barcode_title).toTitleCase()
                textFieldBarcodeNumber.setErrorTextAppearance(R.style.TextAppearance_BarcodeScanner_Error_AT)
            } else if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                textFieldBarcodeNumber.setErrorTextAppearance(R.style.TextAppearance_BarcodeScanner_Error_GAP)
            }

            textFieldCode.requestFocus()
            val window = dialog.window
            // Requests the soft keyboard when the window appears, since the code field already
            // holds focus.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            textFieldBarcodeNumber.setHintTextAppearance(R.style.Search_Manual_Barcode_EditText)
            // Clearing the text also fires afterTextChanged, which removes the error.
            textFieldBarcodeNumber.setErrorIconOnClickListener {
                textFieldCode.setText("")
            }
            // Acts only on key-up of Enter, so one press is handled once; every other key returns
            // false and passes through.
            textFieldCode.setOnKeyListener { _, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                    (event.action == KeyEvent.ACTION_UP)
                ) {
                    with(binding) {
                        barcode = textFieldCode.text.toString()
                        // A true result means invalid: an 11-digit entry shows the error, while a
                        // 12-digit one goes to search and the dialog stays open.
                        if (validateCode()) {
                            showErrorTextField()
                        } else {
                            searchCallback.invoke(barcode)
                        }
                    }
                    true
                } else {
                    false
                }
            }

            buttonSearch.debounceClick {
                with(binding) {
                    barcode = textFieldCode.text.toString()
                    // Unlike the Enter path, a valid code here also closes the dialog after the
                    // callback.
                    if (barcode.isNotEmpty() && !validateCode()) {
                        searchCallback.invoke(barcode)
                        closeDialog()
                    } else {
                        showErrorTextField()
                    }
                }
            }

            buttonCancel.debounceClick {
                closeDialog()
            }

            textFieldCode.afterTextChanged {
                textFieldBarcodeNumber.error = null
            }
        }
        return dialog
    }

    fun closeDialog() {
        dialog.dismiss()
        // Any later read of the binding throws, so buildDialog must run again before the dialog is
        // reused.
        _binding = null
    }

    fun showDialog() = dialog.show()

    private fun validateCode(): Boolean {
        return barcode.length != MIN_CODE_NUMBER_INPUT_LENGTH &&
            barcode.length != MAX_CODE_NUMBER_INPUT_LENGTH
    }

    private fun showErrorTextField() {
        binding.textFieldBarcodeNumber
            .error = binding.root.context.getString(
                R.string.enter_barcode_not_valid_code
            )
    }

    fun isShowing() = dialog.isShowing

    /**
     * Shows a not-found message with brandName on the same field; this needs a live binding.
     */
    fun showErrorDialog(brandName: String) {
        binding.textFieldBarcodeNumber.error = binding.root.context.getString(
            R.string.enter_barcode_not_item_found,
            brandName
        )
    }
}
