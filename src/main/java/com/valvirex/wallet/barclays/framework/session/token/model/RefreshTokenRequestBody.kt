package com.valvirex.wallet.barclays.framework.session.token.model

import androidx.annotation.Keep
import mc0.c_2

@Keep
data class RefreshTokenRequestBody(
    @c_2("refresh_token") val refreshToken: String,
    @c_2("grant_type") val grantType: String,
)
