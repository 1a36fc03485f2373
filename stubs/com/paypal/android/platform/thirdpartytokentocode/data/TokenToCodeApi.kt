/*
 * Stand-in for the PayPal authentication SDK, which the registry doesn't serve: the body and the responses
 * of the token-to-code call.
 */
package com.paypal.android.platform.thirdpartytokentocode.data

data class TokenToCodeApiRequest(
    val appInfo: String,
    val deviceInfo: String,
    val riskData: String,
    val intentName: String?,
    val redirectUri: String,
    val clientId: String
)

data class TokenToCodeApiResponse(
    val result: Result? = null,
    val metadata: Metadata? = null
) {
    data class Result(val authCode: String? = null)

    data class Metadata(val correlationId: String? = null)
}

data class TokenToCodeOperationErrorServerResponse401(
    val error: String? = null,
    val error_description: String? = null
)

data class TokenToCodeOperationErrorServerResponseNon401(
    val result: Result = Result(),
    val metadata: Metadata? = null
) {
    data class Result(val code: String? = null, val message: String? = null)

    data class Metadata(val correlationId: String? = null)
}
