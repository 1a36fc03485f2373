/*
 * Holds the token fields as named in the payload; only id_token may be null.
 */
package com.valvirex.wallet.authentication.framework.token

import androidx.annotation.Keep

@Keep
data class UnauthenticatedTokenResponse(
    val access_token: String,
    val refresh_token: String,
    val token_type: String,
    val id_token: String?,
    val auth_mode: String,
    val expires_in: Long
)
