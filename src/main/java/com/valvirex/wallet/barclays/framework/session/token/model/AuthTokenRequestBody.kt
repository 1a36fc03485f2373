/*
 * Token request body; Gson writes redirectUri and grantType under the snake_case keys redirect_uri
 * and grant_type.
 */
package com.valvirex.wallet.barclays.framework.session.token.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthTokenRequestBody(
    val code: String,
    @SerializedName("redirect_uri") val redirectUri: String,
    @SerializedName("grant_type") val grantType: String,
    val scope: String,
)
