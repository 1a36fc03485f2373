/*
 * Keeps a session ID and an unknown shopper ID. init sets the context and environment, and
 * getNewSession obtains a session, with headers optional and null by default. The getters and
 * savers read and write the two IDs.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import kotlinx.coroutines.flow.Flow

interface SessionServiceManager {
    fun init(context: Context, authenticationEnvironment: AuthenticationEnvironment)
    fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>)
    fun getNewSession(additionalHeaders: Map<String, String>? = null): Flow<Result<Unit, Error>>
    fun getSessionId(): String

    fun getUnknownShopperId(): String
    fun saveSessionId(sessionId: String)
    fun saveUnknownShopperId(unknownShopperId: String)
}
