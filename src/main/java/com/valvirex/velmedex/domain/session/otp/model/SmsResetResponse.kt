/*
 * Immutable value pairing a device id and external customer id with a success flag.
 */
package com.valvirex.velmedex.domain.session.otp.model

data class SmsResetResponse(
    val deviceId: String,
    val success: Boolean,
    val externalCustomerId: String
)
