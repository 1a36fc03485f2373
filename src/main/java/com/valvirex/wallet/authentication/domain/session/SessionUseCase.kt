/*
 * Gives callers one entry point to SessionRepository. Fetching a new session runs as a cold flow
 * on the given dispatcher. Saving, reading cached IDs and registering session-ID setters pass
 * straight through to the repository.
 */
package com.valvirex.wallet.authentication.domain.session

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SessionUseCase(
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Each collection calls the repository once and emits its Result. If that call throws, the
     * flow emits Failure(Error.Unknown) instead of ending with the exception, and a null message
     * becomes the text "null".
     */
    fun getNewSession(additionalHeaders: Map<String, String>?): Flow<Result<Unit, Error>> = flow {
        emit(sessionRepository.getNewSession(additionalHeaders))
    }
        .catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), throwable = e)))
        }
        .flowOn(dispatcher)
        .conflate()

    fun saveSession(id: String) {
        sessionRepository.saveSessionId(id)
    }

    fun saveUnknownShopperId(unknownShopperId: String) {
        sessionRepository.saveUnknownShopperId(unknownShopperId)
    }

    fun getCachedSessionId() = sessionRepository.currentSessionId

    fun getCachedUnknownShopperId() = sessionRepository.unknownShopperId

    /**
     * This replaces the repository's whole list of setters rather than adding to it.
     */
    fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>) {
        sessionRepository.sessionIdSetters = sessionIdSetters
    }
}
