/*
 * Builds a non-cancelable AlertDialog that asks the user to re-enter a card's expiry date and CVV.
 * Update checks both fields, shows an inline error on each failing field, and only when both pass
 * hands the values to the callback and closes the dialog. Typing in a field clears that field's
 * error. showDialog builds the dialog and shows it in one call.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.DialogCheckoutUpdateExpDateBinding
import com.valvirex.common.ui.extensions.maxInputLength
import com.valvirex.common.utils.extensions.afterTextChanged
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.isValidCardExpiryDate
import com.valvirex.common.utils.textwatchers.PaymentCardDateFormattingWatcher

/**
 * Exact length the expiry text must have to pass, and also the input cap on the expiry field.
 */
private const val DATE_INPUT_LENGTH = 5

class UpdateExpDateDialogFactory {

    /**
     * Returns the dialog without showing it, so the caller must call show().
     */
    fun buildDialog(
        context: Context,
        cardId: String?,
        cardCompany: String,
        lastFour: String,
        cvvLength: Int,
        defaultCard: Boolean,
        submitCtaCallback: (cardId: String?, expDate: String, cvvNumber: String, isDefaultCard: Boolean) -> Unit
    ): AlertDialog {

        val binding = DialogCheckoutUpdateExpDateBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()

        binding.buttonUpdate.debounceClick {
            val textExpInput = binding.expDateInput.text.toString()
            val cvvInput = binding.cvvInput.text.toString()

            var isFormValid = true
            // The length check comes first and short-circuits, so isValidCardExpiryDate only sees
            // five-character text. Both kinds of failure show the same message.
            if (textExpInput.length != DATE_INPUT_LENGTH || !isValidCardExpiryDate(textExpInput)) {
                binding.expDateLayout.error =
                    context.getString(R.string.text_checkout_update_exp_date_error)
                isFormValid = false
            }

            // The CVV must match cvvLength exactly: with cvvLength 4, "123" fails. Both checks
            // always run, so both errors can show at once.
            if (cvvInput.length != cvvLength) {
                binding.cvvLayout.error =
                    context.getString(R.string.text_checkout_update_exp_date_cvv_error)
                isFormValid = false
            }

            // On failure the dialog stays open with its errors, and the callback is not called.
            if (isFormValid) {
                submitCtaCallback.invoke(cardId, textExpInput, cvvInput, defaultCard)
                dialog.dismiss()
            }
        }
        // Cancel closes the dialog without calling the callback.
        binding.buttonCancel.debounceClick {
            dialog.dismiss()
        }

        binding.mainMessage.text = context.getString(
            R.string.text_checkout_update_exp_date_message,
            cardCompany,
            lastFour
        )

        with(binding.expDateInput) {
            maxInputLength(DATE_INPUT_LENGTH)
            // The formatting watcher is added before the error-clearing listener, so both react to
            // each edit.
            addTextChangedListener(PaymentCardDateFormattingWatcher(binding.expDateInput))
            afterTextChanged {
                binding.expDateLayout.error = null
            }
        }

        with(binding.cvvInput) {
            // The input cap equals the exact length the CVV check needs, so the only way to fail
            // that check is too few digits.
            maxInputLength(cvvLength)
            afterTextChanged {
                binding.cvvLayout.error = null
            }
        }

        return dialog
    }

    companion object {
        /**
         * Needs a Context that can host a dialog, since it calls show() at once.
         */
        fun showDialog(
            context: Context,
            cardId: String?,
            cardCompany: String,
            lastFour: String,
            cvvLength: Int,
            defaultCard: Boolean,
            submitCtaCallback: (cardId: String?, expDate: String, cvvNumber: String, isDefaultCard: Boolean) -> Unit
        ) {
            val dialog =
                UpdateExpDateDialogFactory().buildDialog(
                    context,
                    cardId,
                    cardCompany,
                    lastFour,
                    cvvLength,
                    defaultCard,
                    submitCtaCallback
                )

            dialog.show()
        }
    }
}
