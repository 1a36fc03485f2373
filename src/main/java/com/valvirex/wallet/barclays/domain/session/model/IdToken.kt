/*
 * Models ID token claims with every field nullable, so callers must handle any claim, including
 * iat and exp, being absent.
 */
package com.valvirex.wallet.barclays.domain.session.model

import androidx.annotation.Keep

@Keep
data class IdToken(
    val firstName: String?,
    val lastName: String?,
    val aud: String?,
    val sub: String?,
    val iss: String?,
    val jti: String?,
    val iat: Long?,
    val exp: Long?,
    val oAuthEnv: String?,
)
