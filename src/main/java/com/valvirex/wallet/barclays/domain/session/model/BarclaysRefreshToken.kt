/*
 * Carries only a new access token and its expiresIn lifetime, with no ID or refresh token.
 */
package com.valvirex.wallet.barclays.domain.session.model

import androidx.annotation.Keep

@Keep
data class BarclaysRefreshToken(
    val accessToken: String,
    val expiresIn: Int
)
