/*
 * Wraps each FlowRepository call in a cold Flow that emits its single result, clears the shared
 * PingFederateCookieJar cookie store once a result arrives, and turns any thrown exception into a
 * Failure with AuthError.Unknown. The repository call, the cookie clearing and the error mapping
 * all run on the injected dispatcher, which is Dispatchers.IO by default.
 */
package authflow

import app.cookie.PingFederateCookieJar
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GetFlowInfoUseCase(
    private val flowRepository: FlowRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getFlowInformation(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Flow<Result2<PingResultInfo, AuthError>> {
        // Cold flow: every collect calls the repository again, and a null exception message
        // becomes the text "null" in the error.
        return flow {
            emit(flowRepository.getFlowInformation(username, password, flowId, tmxSessionId, additionalHeaders))
        }.onEach {
            // Runs before the collector sees the result; if the repository throws, this step is
            // skipped and the cookies stay.
            PingFederateCookieJar.cookieStore.clear() // clear the cookies once the flow information has arrived
        }.catch { throwable ->
            emit(Failure(AuthError.Unknown(message = throwable.message.toString(), throwable = throwable)))
        }.flowOn(dispatcher).distinctUntilChanged()
    }

    fun getFlowInformationForProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Flow<Result2<PingResultInfo, AuthError>> {
        return flow {
            emit(flowRepository.getFlowInformationForProgressiveLogin(username, flowId, tmxSessionId, additionalHeaders))
        }.onEach {
            // The cookie store is held on the jar object, so this also empties it for any other
            // code using that jar.
            PingFederateCookieJar.cookieStore.clear() // clear the cookies once the flow information has arrived
        }.catch { throwable ->
            emit(Failure(AuthError.Unknown(message = throwable.message.toString(), throwable = throwable)))
        }.flowOn(dispatcher).distinctUntilChanged()
    }
}
