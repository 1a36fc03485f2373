/*
 * Pairs two optional identifiers, either or both of which may be null.
 */
package com.valvirex.wallet.authentication.domain.session.model

import androidx.annotation.Keep

@Keep
data class SessionResponse(
    val id: String?,
    val unknownShopperId: String?
)
