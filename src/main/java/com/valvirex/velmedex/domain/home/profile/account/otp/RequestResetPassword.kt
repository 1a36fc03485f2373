/*
 * Holds otpSession and newPassword plus a brandCode; all three fields are required and non-null.
 */
package com.valvirex.velmedex.domain.home.profile.account.otp

data class RequestResetPassword(
    val otpSession: String,
    val newPassword: String,
    val brandCode: String
)
