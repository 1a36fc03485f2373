/*
 * Outcome of an email reset: success carrying the email, or an error with no data.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

sealed class EmailResetStatus {

    data class SuccessEmailReset(val email: String) : EmailResetStatus()
    data object ErrorEmailReset : EmailResetStatus()
}
