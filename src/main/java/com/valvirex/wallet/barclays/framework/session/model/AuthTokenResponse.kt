/*
 * Holds a token endpoint response parsed by Gson, where @SerializedName binds snake_case keys such
 * as access_token to camelCase properties; every property is declared non-null.
 */
package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("id_token")
    val idToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String
)
