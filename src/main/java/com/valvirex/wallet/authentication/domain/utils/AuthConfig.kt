package com.valvirex.wallet.authentication.domain.utils

import androidx.annotation.Keep
import java.util.Locale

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
    val clientVersion: String,
    // Sent as X-Locale with post-login; the device locale unless the app passes one.
    val locale: String = Locale.getDefault().toString()
)
