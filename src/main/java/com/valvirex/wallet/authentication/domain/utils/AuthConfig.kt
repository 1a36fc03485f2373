package com.valvirex.wallet.authentication.domain.utils

import androidx.annotation.Keep

/**
 * Data-class toString prints every field, clientSecret included.
 */
@Keep
data class AuthConfig(
    val clientId: String,
    val clientSecret: String,
    val state: String,
    val scope: String,
    val redirectUri: String,
    val brandMarket: String,
    val clientVersion: String
)
