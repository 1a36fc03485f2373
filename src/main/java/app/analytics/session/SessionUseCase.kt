/*
 * Requests a new session from the repository and reports the outcome as a flow of Result2. When
 * both the session id and the unknown shopper id are present, they are pushed to the registered
 * listeners and the repository before success is emitted. The flow runs on the given dispatcher,
 * turns thrown exceptions into AuthError.Unknown carrying the message and throwable, and is
 * conflated.
 */
package app.analytics.session

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SessionUseCase(
    private val sessionRepository: SessionRepository,
    var sessionIdSetters: List<SessionIdListener> = listOf(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getSessionId() = sessionRepository.sessionId

    fun getUnknownShopperId() = sessionRepository.unknownShopperId

    /**
     * Emits a single result per collection: Success(Unit), the repository's own Failure passed
     * through unchanged, or AuthError.Unknown.
     */
    fun getNewSession(additionalHeaders: Map<String, String>?): Flow<Result2<Unit, AuthError>> =
        flow {
            when (val result = sessionRepository.createSession(additionalHeaders)) {
                is Success -> {
                    val id = result.value.id
                    val unknownShopperId = result.value.unknownShopperId
                    // Both ids are required. A response missing either one is reported as an
                    // unknown failure, and nothing is propagated.
                    if (id != null && unknownShopperId != null) {
                        propagateSessionId(id)
                        propagateUnknownShopperId(unknownShopperId)
                        emit(Success(Unit))
                    } else {
                        emit(Failure(AuthError.Unknown()))
                    }
                }
                is Failure -> {
                    emit(result)
                }
            }
        }
            .catch { error -> emit(Failure(AuthError.Unknown(message = error.message.toString(), throwable = error))) }
            .flowOn(dispatcher)
            .conflate()

    /**
     * Listeners are notified in list order and the repository last. If a listener throws, the
     * remaining listeners are not called, and within getNewSession the exception becomes an
     * unknown failure.
     */
    fun propagateSessionId(id: String) {
        sessionIdSetters.forEach { setter ->
            setter.onSessionIdUpdated(id)
        }
        sessionRepository.onSessionIdUpdated(id)
    }

    /**
     * Only the repository receives the unknown shopper id; the listeners are given session ids
     * alone.
     */
    fun propagateUnknownShopperId(unknownShopperId: String) {
        sessionRepository.setUnknownShopperId(unknownShopperId)
    }
}
