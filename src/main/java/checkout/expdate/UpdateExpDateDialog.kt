/*
 * Builds a non-cancelable dialog that asks for a card's new expiry date and CVV. createDialog
 * inflates the layout, wires the update and cancel buttons, fills the message with the card
 * company and last four digits, and caps each input's length. show is a shortcut that creates the
 * dialog and shows it in one call. submitCtaCallback runs only when both fields pass, and the
 * dialog then dismisses itself. Each field's error clears as soon as its text changes.
 */
package checkout.expdate

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import app.ext.DateUtils
import app.ext.addAfterTextChanged
import app.ext.setDebouncedClickListener
import app.ui.extensions2.setMaxLength
import app.ui.formatting.DateTextWatcher
import com.valvirex.velmedex.databinding.DialogCheckoutUpdateExpDateBinding
import com.valvirex.mobile.bananarepublic.R

class UpdateExpDateDialog {
    fun createDialog(
        context: Context,
        cardId: String?,
        cardCompany: String,
        lastFour: String,
        cvvLength: Int,
        submitCtaCallback: (cardId: String?, expDate: String, cvv: String) -> Unit
    ): AlertDialog {
        val binding = DialogCheckoutUpdateExpDateBinding
            .inflate(LayoutInflater.from(context))

        // With setCancelable(false), back presses and outside taps do not close the dialog, so
        // only the cancel button or a successful submit dismisses it.
        val dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(binding.root)
            .create()

        binding.apply {
            buttonUpdate.setDebouncedClickListener {
                val expDate = editTextExpDateInput.text.toString()
                val cvv = cvvInput.text.toString()
                var isValidExpDate = false

                // Both fields are validated so that each shows its own error
                if (expDate.length == 5 && DateUtils.isCardNotExpired(expDate)) {
                    isValidExpDate = true
                } else {
                    expDateLayout.error =
                        context.getString(R.string.text_checkout_update_exp_date_error)
                }

                // The CVV must match cvvLength exactly, so with cvvLength 4 a three-digit entry
                // sets the error. Submission sits in the else-if branch, so a bad CVV blocks it
                // even when the date passed.
                if (cvv.length != cvvLength) {
                    cvvLayout.error =
                        context.getString(R.string.text_checkout_update_exp_date_cvv_error)
                } else if (isValidExpDate) {
                    submitCtaCallback(cardId, expDate, cvv)
                    // The dismiss comes after the callback, so the callback runs while the dialog
                    // is still showing.
                    dialog.dismiss()
                }
            }
            buttonCancel.setDebouncedClickListener {
                dialog.dismiss()
            }

            mainMessage.text = context.getString(
                R.string.text_checkout_update_exp_date_message,
                cardCompany,
                lastFour
            )

            // A cap of 5 matches the exact length the submit check requires.
            editTextExpDateInput.setMaxLength(5)
            editTextExpDateInput.addTextChangedListener(DateTextWatcher(editTextExpDateInput))
            editTextExpDateInput.addAfterTextChanged {
                expDateLayout.error = null
            }

            // Because the field is capped at cvvLength, the CVV length check can fail only for
            // input that is too short.
            cvvInput.setMaxLength(cvvLength)
            cvvInput.addAfterTextChanged {
                cvvLayout.error = null
            }
        }
        return dialog
    }

    companion object {
        fun show(
            context: Context,
            cardId: String?,
            cardCompany: String,
            lastFour: String,
            cvvLength: Int,
            submitCtaCallback: (cardId: String?, expDate: String, cvv: String) -> Unit
        ) {
            // Each call uses a fresh instance, and the class keeps no fields, so dialogs share no
            // state.
            UpdateExpDateDialog().createDialog(
                context,
                cardId,
                cardCompany,
                lastFour,
                cvvLength,
                submitCtaCallback
            )
                .show()
        }
    }
}
