/*
 * Pairs an optional client token with a session id, and both are null unless given.
 */
package com.valvirex.wallet.barclays.framework.session.model

import androidx.annotation.Keep

@Keep
data class ObserverRefreshTokenDto(
    val clientToken: String? = null,
    val sessionId: String? = null
)
