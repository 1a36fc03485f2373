/*
 * Holds a validity flag and one error message Int, chosen from a custom or a default value.
 */
package com.valvirex.common.utils.validations.models

/**
 * validationErrorMessage is resolved once, at construction, with the custom value winning over the
 * default.
 */
data class Validation(
    val isValid: Boolean = false,
    private val customErrorMessage: Int? = null,
    private val defaultErrorMessage: Int? = null,
    val validationErrorMessage: Int? = customErrorMessage ?: defaultErrorMessage,
    val validationMessageParameters: Any? = null
)
