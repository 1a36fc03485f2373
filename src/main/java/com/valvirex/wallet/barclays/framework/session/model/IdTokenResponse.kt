/*
 * Holds identity token claims parsed by Gson; only first_name and last_name are renamed, the other
 * keys bind by their exact names, and every property is nullable.
 */
package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IdTokenResponse(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val aud: String?,
    val sub: String?,
    val iss: String?,
    val jti: String?,
    val iat: Long?,
    val exp: Long?,
    val oAuthEnv: String?
)
