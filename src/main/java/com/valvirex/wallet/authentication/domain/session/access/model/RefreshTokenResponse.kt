/*
 * Carries the tokens returned by a refresh; idToken is nullable, the other three are required.
 */
package com.valvirex.wallet.authentication.domain.session.access.model

import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val idToken: String?
)
