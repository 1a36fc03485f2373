/*
 * Wraps the post-login repository call in a cold Flow that emits one Result and keeps only the bag
 * of a successful response. Exceptions thrown by the call become an unknown AuthError rather than
 * reaching the collector, and the call runs on the given dispatcher, IO by default.
 */
package signin.postlogin

import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PostLoginUseCase(
    private val postLoginRepository: PostLoginRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Flow<Result<PostLoginBag, AuthError>> =
        flow {
            // Each new collection runs the repository call again. If the exception has no message,
            // the error text becomes the string "null".
            emit(
                postLoginRepository
                    .postLogin(
                        accessToken,
                        tokenType,
                        sessionId,
                        shouldMergeBagOnPostLogin
                    ).let {
                        // A Failure is passed through as the same object, because its error type
                        // already matches the flow's.
                        when (it) {
                            is Success -> Success(it.value.bag)
                            is Failure -> it
                        }
                    }
            )
        }.catch {
            // Any exception from the upstream flow is reported as an unknown failure
            emit(Failure(AuthError.Unknown(it.message.toString(), throwable = it)))
        }.flowOn(dispatcher)
            .distinctUntilChanged()
}
