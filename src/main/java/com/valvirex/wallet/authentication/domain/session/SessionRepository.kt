/*
 * Contract for fetching a new session and exposing the cached IDs; because it also inherits both
 * setter roles, it can accept IDs directly.
 */
package com.valvirex.wallet.authentication.domain.session

import com.valvirex.common.utils.domain.Error
import app.result.Result

/**
 * Session interface.
 */
interface SessionRepository : SessionIdSetter, UnknownShopperIdSetter {
    suspend fun getNewSession(additionalHeaders: Map<String, String>?): Result<Unit, Error>
    val currentSessionId: String?
    val unknownShopperId: String?
    fun saveSessionId(id: String)
    var sessionIdSetters: List<SessionIdSetter>
}
