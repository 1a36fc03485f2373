/*
 * Pairs a device id with a code; both fields are required and non-null.
 */
package com.valvirex.velmedex.domain.home.profile.account.otp

data class OtpValidationRequestBody(
    val deviceId: String,
    val code: String
)
