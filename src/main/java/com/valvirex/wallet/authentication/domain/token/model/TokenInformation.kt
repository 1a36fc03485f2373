/*
 * Holds a token response: access and refresh tokens, an optional raw ID token, its type, lifetime
 * and scope.
 */
package com.valvirex.wallet.authentication.domain.token.model

import androidx.annotation.Keep

@Keep
data class TokenInformation(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String?,
    val tokenType: String,
    val expiresIn: Long,
    val scope: String
)
