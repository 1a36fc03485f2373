/*
 * Pairs a required email address with a phone number that may be null.
 */
package com.valvirex.velmedex.domain.session.otp.model

data class UserResetPasswordOptions(
    val emailAddress: String,
    val phoneNumber: String?,
)
