/*
 * Bundles tokens with a code verifier and expiry value; idToken defaults to null when omitted.
 */
package com.valvirex.wallet.authentication.domain.session.access.model

import androidx.annotation.Keep

@Keep
data class UnauthenticatedTokenInformation(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val codeVerifier: String,
    val expiresIn: Long,
    val idToken: String? = null
)
