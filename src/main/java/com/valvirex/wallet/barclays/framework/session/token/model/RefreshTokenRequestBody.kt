/*
 * Refresh request body that Gson serializes under the keys refresh_token and grant_type.
 */
package com.valvirex.wallet.barclays.framework.session.token.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequestBody(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String,
)
