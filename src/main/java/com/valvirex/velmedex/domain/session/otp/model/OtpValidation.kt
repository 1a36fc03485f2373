/*
 * Immutable value holding one session identifier string, with data-class equality and copy.
 */
package com.valvirex.velmedex.domain.session.otp.model

data class OtpValidation(
    val sessionId: String
)
