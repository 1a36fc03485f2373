/*
 * Groups three required strings: the API key, redirect URI and brand market.
 */
package com.valvirex.wallet.authentication.domain.signin.authorizationcode.model

import androidx.annotation.Keep

@Keep
data class AuthorizationCodeRequiredData(
    val apiKey: String,
    val redirectUri: String,
    val brandMarket: String
)
