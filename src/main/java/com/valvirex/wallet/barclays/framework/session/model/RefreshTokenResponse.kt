package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import mc0.c_2

/**
 * Unlike AuthTokenResponse, this holds no id or refresh token.
 */
@Keep
data class RefreshTokenResponse(
    @c_2("access_token")
    val accessToken: String,
    @c_2("token_type")
    val tokenType: String,
    @c_2("expires_in")
    val expiresIn: Int
)
