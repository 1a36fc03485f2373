/*
 * Groups email address, market code and mfaType; unlike RequestOtpOptionsBody, marketCode has no
 * default here.
 */
package com.valvirex.velmedex.domain.home.profile.account.otp

data class RequestSmsResetBody(
    val emailAddress: String,
    val marketCode: String,
    val mfaType: String
)
