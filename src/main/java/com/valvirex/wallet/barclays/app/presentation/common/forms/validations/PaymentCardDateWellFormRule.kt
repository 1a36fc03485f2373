/*
 * Checks a card expiry field. The check is skipped when the CardValidator disables the date.
 * Otherwise text of exactly five characters goes to isValidCardExpiryDate, and any other text gets
 * the general date error.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.card.CardValidator
import com.valvirex.wallet.barclays.app.presentation.extensions.isValidCardExpiryDate

class PaymentCardDateWellFormRule(
    private val cardValidator: CardValidator,
    override var customErrorMessage: Int? = null
) : FieldValidationRule {

    override fun validateRule(fieldValue: String?): Validation {
        // Branches are tried in order, so a disabled date passes even when the text is null.
        return when {
            (cardValidator.shouldDisableExpirationDate()) -> trueValidation
            // Null or wrong-length text gets field_error_payment_card_date, while five characters
            // rejected by isValidCardExpiryDate get the separate invalid-date message.
            fieldValue != null && fieldValue.length == 5 -> {
                if (isValidCardExpiryDate(fieldValue)) {
                    trueValidation
                } else {
                    Validation(false, defaultErrorMessage = R.string.field_error_payment_card_invalid_date)
                }
            }
            else -> Validation(false, defaultErrorMessage = R.string.field_error_payment_card_date)
        }
    }
}
