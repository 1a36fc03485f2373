/*
 * Groups four non-null strings: base URL, API key, redirect URI and headerBrandMarket.
 */
package com.valvirex.velmedex.domain.session.shared.signin.model

data class SignInUrlRequiredData(
    val baseUrl: String,
    val apiKey: String,
    val redirectUri: String,
    val headerBrandMarket: String
)
