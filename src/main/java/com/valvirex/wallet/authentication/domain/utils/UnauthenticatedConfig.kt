package com.valvirex.wallet.authentication.domain.utils

import androidx.annotation.Keep

@Keep
data class UnauthenticatedConfig(
    val redirectUri: String,
    val brandMarket: String,
    val scope: String,
    val clientVersion: String,
)
