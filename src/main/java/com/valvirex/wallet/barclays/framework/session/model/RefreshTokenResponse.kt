/*
 * Holds a refresh response parsed by Gson, binding access_token, token_type and expires_in; it has
 * no id or refresh token field.
 */
package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int
)
