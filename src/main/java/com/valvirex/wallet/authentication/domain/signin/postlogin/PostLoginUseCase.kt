/*
 * Wraps the repository's post-login call in a cold Flow that emits one Result, cut down from the
 * full response to its bag. Each collection runs the repository call on the given dispatcher, IO
 * by default. A repository Failure passes through unchanged. A thrown exception becomes an Unknown
 * error, so collectors get a Failure value instead of an exception.
 */
package com.valvirex.wallet.authentication.domain.signin.postlogin

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostLoginUseCase(
    private val postLoginRepository: PostLoginRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Fetches the user's bag metadata using the specified parameters
     *
     * @param accessToken Access token for the current user
     * @param tokenType Type of access token to use
     * @param sessionId Tmx Session ID
     * @param shouldMergeBagOnPostLogin True if the bag should be merged on post login
     *
     */
    fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Flow<Result<PostLoginBag, Error>> {
        return flow {
            val result = postLoginRepository.postLogin(
                accessToken = accessToken,
                tokenType = tokenType,
                sessionId = sessionId,
                shouldMergeBagOnPostLogin = shouldMergeBagOnPostLogin
            )
            // Success is re-wrapped with only the bag, while Failure already has the right error
            // type and is emitted as is.
            emit(
                when (result) {
                    is Success -> Success(result.value.bag)

                    is Failure -> result
                }
            )
        }.catch {
            // Only exceptions from upstream of catch are turned into a Failure here, not those
            // thrown by the collector. A throwable with a null message gives the text "null", and
            // the throwable is kept as the cause.
            emit(Failure(Error.Unknown(it.message.toString(), throwable = it)))
        }.flowOn(dispatcher)
            .conflate()
    }
}
