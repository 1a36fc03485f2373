/*
 * @Keep-annotated pair of code and state strings, nested inside PingResultInfo.
 */
package com.valvirex.wallet.authentication.domain.model

import androidx.annotation.Keep

@Keep
data class AuthorizeResponse(
	val code: String,
	val state: String
)
