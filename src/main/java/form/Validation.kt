/*
 * Holds a validation outcome and the string resources for its error message.
 */
package form

import androidx.annotation.StringRes

/**
 * validationErrorMessage takes customErrorMessage, else defaultErrorMessage, only when it is not
 * passed. copy() keeps the old value rather than deriving it again.
 */
data class Validation(val isValid: Boolean = false,
                      @StringRes val customErrorMessage: Int? = null,
                      @StringRes val defaultErrorMessage: Int? = null,
                      @StringRes val validationErrorMessage: Int? = customErrorMessage ?: defaultErrorMessage,
                      val validationMessageParameters: Any? = null)
