package app.validation

import app.ext.DateUtils
import card.CardFormatter
import form.Validation as ValidationResult
import resources.ErrorCodes

class ZipCodeValidator(
    private val cardValidator: CardFormatter,
    private val customErrorMessage: Int? = null
) : Validator {

    override fun validate(fieldValue: String?): ValidationResult {
        // The skip check comes first, so null or empty input passes whenever the formatter skips
        // zip codes.
        return if (cardValidator.skipsZipCodeCheck()) {
            ValidResult.valid
        } else if (fieldValue != null && fieldValue.length == 5) {
            if (DateUtils.isCardNotExpired(fieldValue)) {
                ValidResult.valid
            } else {
                ValidationResult(
                    isValid = false,
                    defaultErrorMessage = ErrorCodes.zipCodeInvalid
                )
            }
        } else {
            ValidationResult(
                isValid = false,
                defaultErrorMessage = ErrorCodes.zipCodeRequired
            )
        }
    }
}
