/*
 * Passes when the untrimmed text is exactly cvvLength characters or the CardValidator disables the
 * CVV, else reports the CVV resource message.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card.CardValidator

class PaymentCardCvvWellFormRule(private val cvvLength: Int,
                                 private val cardValidator: CardValidator,
                                 override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Null never equals cvvLength, so null passes only when the CVV is disabled; characters
        // are not checked for digits.
        return if ((fieldValue?.length == cvvLength) ||
            cardValidator.shouldDisableCvv()) {
            trueValidation
        } else {
            Validation(false, defaultErrorMessage = R.string.field_error_payment_card_cvv)
        }
    }
}
