package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

import mc0.c_2

/**
 * Every field is nullable, so callers must handle any absent value.
 */
@Keep
data class IdTokenResponse(
    @c_2("first_name")
    val firstName: String?,
    @c_2("last_name")
    val lastName: String?,
    val aud: String?,
    val sub: String?,
    val iss: String?,
    val jti: String?,
    val iat: Long?,
    val exp: Long?,
    val oAuthEnv: String?
)
