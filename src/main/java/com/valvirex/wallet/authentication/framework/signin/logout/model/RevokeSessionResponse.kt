/*
 * Holds the sri and status strings returned when a session is revoked.
 */
package com.valvirex.wallet.authentication.framework.signin.logout.model

import androidx.annotation.Keep

@Keep
data class RevokeSessionResponse(
    val sri: String,
    val status: String
)
