package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import mc0.c_2

@Keep
data class AuthTokenResponse(
    @c_2("access_token")
    val accessToken: String,
    @c_2("token_type")
    val tokenType: String,
    @c_2("id_token")
    val idToken: String,
    @c_2("expires_in")
    val expiresIn: Int,
    @c_2("refresh_token")
    val refreshToken: String
)
