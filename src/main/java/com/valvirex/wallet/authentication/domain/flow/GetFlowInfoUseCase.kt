/*
 * Wraps the repository's two suspend lookups as single-value flows that never end in an exception.
 * Each flow emits one Result, then clears the shared CookieJarManager.extraCookies collection. Any
 * exception becomes a Failure carrying Error.Unknown. The work runs on the injected dispatcher,
 * which defaults to Dispatchers.IO.
 */
package com.valvirex.wallet.authentication.domain.flow

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.framework.utils.cookies.CookieJarManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GetFlowInfoUseCase(
    private val getFlowRepository: GetFlowRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * flowOn moves the flow builder, onEach and catch onto the dispatcher, and conflate buffers
     * only the latest value for the collector. Cookies are cleared only when the repository
     * returns a result. If it throws, onEach never runs and the cookies stay. catch also covers an
     * exception thrown while clearing. A null exception message becomes the text "null".
     */
    fun getFlowInformation(
        username: String,
        password: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Flow<Result<PingResultInfo, Error>> = flow {
        emit(
            getFlowRepository.getFlowInformation(
                username,
                password,
                flowId,
                tmxSessionId,
                additionalHeaders
            )
        )
    }
        .onEach { CookieJarManager.extraCookies.clear() }
        .catch { e ->
            emit(
                Failure(
                    Error.Unknown(
                        e.message.toString(),
                        throwable = e
                    )
                )
            )
        }
        .flowOn(dispatcher)
        .conflate()

    /**
     * Same chain as getFlowInformation, but for a call that passes no password.
     */
    fun getFlowInformationForProgressiveLogin(
        username: String,
        flowId: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String?>
    ): Flow<Result<PingResultInfo, Error>> = flow {
        emit(
            getFlowRepository.getFlowInformationForProgressiveLogin(
                username,
                flowId,
                tmxSessionId,
                additionalHeaders
            )
        )
    }
        .onEach { CookieJarManager.extraCookies.clear() }
        .catch { e ->
            emit(
                Failure(
                    Error.Unknown(
                        e.message.toString(),
                        throwable = e
                    )
                )
            )
        }
        .flowOn(dispatcher)
        .conflate()
}
