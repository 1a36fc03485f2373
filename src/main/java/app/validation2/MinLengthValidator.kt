/*
 * Fails when the trimmed value is shorter than minimumLength, counting null as 0 characters.
 */
package app.validation2

class MinLengthValidator(
    private val minimumLength: Int,
    val customErrorMessage: Int?
) : Validator {
    override fun validate(fieldValue: String?): Validation {
        // No default message is set, so validationErrorMessage comes only from customErrorMessage.
        // With 2, " L " trims to "L" and fails.
        if ((fieldValue?.trim()?.length ?: 0) < minimumLength) {
            return Validation(
                isValid = false,
                customErrorMessage = customErrorMessage
            )
        }
        return ValidResults.validResult
    }
}
