package com.valvirex.wallet.authentication.domain.utils

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class UnauthenticatedConfig(
    val redirectUri: String,
    val brandMarket: String,
    val scope: String,
    val clientVersion: String,
    // Sent as X-Locale with post-login; the device locale unless the app passes one.
    val locale: String = Locale.getDefault().toString(),
)
