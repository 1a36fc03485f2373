/*
 * Carries an email address; the market code defaults to null when omitted.
 */
package com.valvirex.velmedex.domain.home.profile.account.otp

data class RequestOtpOptionsBody(
    val emailAddress: String,
    val marketCode: String? = null
)
