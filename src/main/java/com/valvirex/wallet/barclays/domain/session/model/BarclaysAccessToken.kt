/*
 * Holds a token grant: access, type, ID and refresh tokens, plus an expiresIn lifetime.
 */
package com.valvirex.wallet.barclays.domain.session.model

import androidx.annotation.Keep

@Keep
data class BarclaysAccessToken(
    val accessToken: String,
    val tokenType: String,
    val idToken: String,
    val expiresIn: Int,
    val refreshToken: String
)
