/*
 * Fetches authorization information as a cold flow. getAuthorizeInformation picks one of two
 * private helpers, and each helper adds the fixed code response type, pi.flow response mode, S256
 * method and the current code challenge before calling the repository. After a result arrives, the
 * flow clears the shared cookie store. Thrown exceptions become a Failure, and the upstream work
 * runs on the injected dispatcher.
 */
package authorize

import app.cookie.PingFederateCookieJar
import app.result.AuthError
import app.result.Failure
import app.result.Result as Outcome
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import text.LabeledText

/**
 * The dispatcher defaults to Dispatchers.IO and sets where the requests, the cookie clearing and
 * the exception handling run.
 */
class AuthorizeInfoUseCase(
    private val getAuthorizeInfoRepository: AuthorizeInfoRepository,
    private val codeChallengeRepository: LabeledText,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    private suspend fun requestInfo(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        isProgressiveLogin: Boolean
    ): Outcome<PingResultInfo, AuthError> {
        // The challenge text is read at call time, so each request sends whatever the LabeledText
        // holds at that moment.
        return getAuthorizeInfoRepository.fetchAuthorizeInfo(
            clientId = clientId,
            scope = scope,
            state = state,
            responseType = "code",
            responseMode = "pi.flow",
            codeChallenge = codeChallengeRepository.text,
            codeChallengeMethod = "S256",
            redirectUri = redirectUri,
            isProgressiveLogin = isProgressiveLogin,
        )
    }

    private suspend fun requestInfoWithTmx(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        tmxSessionId: String,
    ): Outcome<PingResultInfo, AuthError> {
        // Uses the same fixed parameters as requestInfo, but no progressive-login flag reaches
        // this repository call.
        return getAuthorizeInfoRepository.fetchAuthorizeInfoWithTmx(
            clientId = clientId,
            scope = scope,
            state = state,
            responseType = "code",
            responseMode = "pi.flow",
            codeChallenge = codeChallengeRepository.text,
            codeChallengeMethod = "S256",
            redirectUri = redirectUri,
            tmxSessionId = tmxSessionId,
        )
    }

    /**
     * Each collection makes one repository request. If the request throws, the Outcome never
     * reaches onEach, so the cookies stay in place, and catch emits Failure(AuthError.Unknown)
     * instead. A null exception message becomes the text "null".
     */
    fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        tmxSessionId: String,
        isReturningCustomer: Boolean = false,
        isProgressiveLogin: Boolean = false
    ): Flow<Outcome<PingResultInfo, AuthError>> = flow {
        // Returning customers take the TMX path, which ignores isProgressiveLogin. All other
        // callers take the plain path, which ignores tmxSessionId.
        if (!isReturningCustomer) {
            emit(
                requestInfo(
                    clientId = clientId,
                    scope = scope,
                    state = state,
                    redirectUri = redirectUri,
                    isProgressiveLogin = isProgressiveLogin
                )
            )
        } else {
            emit(
                requestInfoWithTmx(
                    clientId = clientId,
                    scope = scope,
                    state = state,
                    redirectUri = redirectUri,
                    tmxSessionId = tmxSessionId,
                )
            )
        }
    }.onEach {
        // Drop the stored cookies once a response has arrived
        PingFederateCookieJar.cookieStore.clear()
    }.catch { cause ->
        emit(Failure(AuthError.Unknown(cause.message.toString(), throwable = cause)))
    }.flowOn(dispatcher)
        .buffer()
}
