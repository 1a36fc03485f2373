/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the auth code a token was
 * exchanged for.
 */
package com.paypal.android.platform.thirdpartytokentocode.domain

data class TokenToCodeData(
    val result: Result = Result(),
    val metadata: Metadata? = null
) {
    data class Result(val authCode: String = "")

    data class Metadata(val correlationId: String? = null)
}
