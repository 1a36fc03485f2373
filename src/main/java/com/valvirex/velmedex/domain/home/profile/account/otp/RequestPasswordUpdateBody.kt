/*
 * Pairs an otpSession value with a new password; neither field may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.otp

data class RequestPasswordUpdateBody(
    val otpSession: String,
    val newPassword: String
)
