/*
 * Holds a rule's outcome; validationErrorMessage is resolved at construction from the private
 * message ids, unless passed explicitly.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

data class Validation(
    val isValid: Boolean = false,
    private val customErrorMessage: Int? = null,
    private val defaultErrorMessage: Int? = null,
    // Falls back to the custom message, then to the default one
    val validationErrorMessage: Int? = customErrorMessage ?: defaultErrorMessage,
    val validationMessageParameters: Any? = null
)
