/*
 * Outcome of an email reset: success carries the email, while error carries nothing.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

sealed class EmailResetResult {
    data class SuccessEmailReset(val email: String) : EmailResetResult()

    data object ErrorEmailReset : EmailResetResult()
}
