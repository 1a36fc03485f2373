package com.valvirex.wallet.authentication.framework.token.model

import androidx.annotation.Keep
import mc0.c_2

/**
 * idToken and scope are non-null, unlike id_token in UnauthenticatedTokenResponse.
 */
@Keep
data class TokenResponse(
    @c_2("access_token")
    val accessToken: String,
    @c_2("refresh_token")
    val refreshToken: String,
    @c_2("id_token")
    val idToken: String,
    @c_2("token_type")
    val tokenType: String,
    @c_2("expires_in")
    val expiresIn: Long,
    @c_2("scope")
    val scope: String,
)
