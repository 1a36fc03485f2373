/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: a signed request id and the
 * token response of the partner sign-in.
 */
package com.paypal.platform.authsdk.partnerauth.lls.domain

data class SignatureHolder(val requestId: String = "", val signature: String = "")

data class TokenResponse(
    val access_token: String? = null,
    val token_type: String? = null,
    val expires_in: Long? = null,
    val refresh_token: String? = null,
    val scope: String? = null
)
