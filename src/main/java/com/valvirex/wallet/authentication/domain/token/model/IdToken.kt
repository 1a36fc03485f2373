/*
 * Holds the claims read from an ID token; Gson matches each JSON key to its property name, apart
 * from the one key renamed below.
 */
package com.valvirex.wallet.authentication.domain.token.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdToken(
    val firstName: String?,
    val lastName: String?,
    val user_type: String,
    val email: String?,
    val sessionId: String?,
    val sub: String,
    val auth_mode: String?,
    val ssub: String?,
    val unknownshopperid: String?,
    val mustResetPassword: Boolean = false,
    val shouldResetPassword: Boolean = false,
    @SerializedName("pi.sri") val piSri: String?
)
