/*
 * Creates and stores a session. getNewSession posts to the session service with a copy of the
 * optional headers and, on success, saves both the session id and the unknown shopper id in the
 * session preference. Saving an id first pushes it to every registered SessionIdSetter and then
 * writes it locally; the getters read back from the same preference.
 */
package com.valvirex.wallet.authentication.data.session

import com.valvirex.common.network.library.framework.utils.handleCall
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.session.SessionPreference
import com.valvirex.wallet.authentication.domain.session.SessionRepository

class SessionRepositoryImpl(
    private val sessionService: SessionService,
    private val sessionPreference: SessionPreference,
    override var sessionIdSetters: List<SessionIdSetter> = emptyList()
) : SessionRepository {

    override suspend fun getNewSession(additionalHeaders: Map<String, String>?): Result<Unit, Error> {
        // A null header map becomes an empty map. A failed call is mapped to Error.Unknown, built
        // from the response message, code and path.
        val result = sessionService.generateNewSession(HashMap<String, String>().apply { additionalHeaders?.let { putAll(it) } })
            .handleCall { code, responseMessage, path, _ ->
                Error.Unknown(responseMessage, code, responseCode = code, path = path)
            }
        return when (result) {
            is Success -> {
                val sessionResponse = result.value
                val sessionId = sessionResponse.id
                val unknownShopperId = sessionResponse.unknownShopperId
                // Both ids must be present. If either one is null, nothing is saved and a Failure
                // is returned.
                if (sessionId != null && unknownShopperId != null) {
                    saveSessionId(sessionId)
                    saveUnknownShopperId(unknownShopperId)
                    Success(Unit)
                } else {
                    Failure(Error.Unknown(SESSION_SHOPPER_ID_ERROR))
                }
            }
            is Failure -> result
        }
    }

    /**
     * Uses the setter list as it stands when called, since the list is a var that can be replaced.
     */
    override fun saveSessionId(id: String) {
        sessionIdSetters.forEach { it.setCurrentSessionId(id) }
        setCurrentSessionId(id)
    }

    override val currentSessionId get() = sessionPreference.sessionId
    override val unknownShopperId get() = sessionPreference.unknownShopperId
    override fun setCurrentSessionId(id: String) {
        sessionPreference.sessionId = id
    }

    override fun saveUnknownShopperId(unknownShopperId: String) {
        sessionPreference.unknownShopperId = unknownShopperId
    }
}

private const val SESSION_SHOPPER_ID_ERROR = "Session ID or Unknown Shopper ID is null"
