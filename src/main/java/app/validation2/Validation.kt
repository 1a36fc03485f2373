/*
 * Carries one validator's outcome and the message id to show.
 */
package app.validation2

data class Validation(
    val isValid: Boolean = false,
    val customErrorMessage: Int? = null,
    val defaultErrorMessage: Int? = null,
    val validationErrorMessage: Int? = customErrorMessage ?: defaultErrorMessage,
    val validationMessageParameters: Any? = null
)
