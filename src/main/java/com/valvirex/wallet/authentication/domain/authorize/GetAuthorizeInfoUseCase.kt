/*
 * Starts an authorization request for the login flow and exposes its outcome as a cold Flow that
 * emits one Result per collection. The returning-customer flag picks between the two repository
 * overloads. Both overloads receive the same fixed response type, response mode and challenge
 * method, plus a freshly fetched code challenge. After a response arrives, the shared
 * CookieJarManager extra cookies are cleared. Any exception thrown upstream becomes an
 * Error.Unknown failure instead of reaching the collector, and all of this work runs on the
 * injected dispatcher.
 */
package com.valvirex.wallet.authentication.domain.authorize

import androidx.annotation.VisibleForTesting
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import com.valvirex.wallet.authentication.domain.challenge.CodeChallengeRepository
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

/**
 * This is sent as the response type on both paths and, under OAuth, asks for an authorization
 * code.
 */
private const val RESPONSE_TYPE_VALUE = "code"
/**
 * This is passed unchanged as the response mode on both paths.
 */
private const val RESPONSE_MODE_VALUE = "pi.flow"
/**
 * This tells the server that the code challenge is a SHA-256 derived value, as PKCE defines for
 * S256.
 */
private const val CODE_CHALLENGE_METHOD_VALUE = "S256"

/**
 * Use case class to provide authorize info session for ping login using the code challenge and code verifier
 *
 * @param[getAuthorizeInfoRepository] represents the GetAuthorizeInfoRepository instance
 * @param[codeChallengeRepository] represents the CodeChallengeRepository instance
 * @param[dispatcher] represents the CoroutineDispatcher instance with default value of Dispatchers.IO
 * */
class GetAuthorizeInfoUseCase constructor(
    private val getAuthorizeInfoRepository: GetAuthorizeInfoRepository,
    private val codeChallengeRepository: CodeChallengeRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Execute the logic to call the endpoint to login with ping and return the information for the login flow.
     *
     * @param[clientId] represents the client id key value
     * @param[scope] represents the Ping scope key value
     * @param[state] represents the state value
     * @param[redirectUri] represents the redirect uri value
     * @param[tmxSessionId] represents the tmx session id value
     * @param[isReturningCustomer] represents the isReturningCustomer value
     * @param[isProgressiveLogin] represents the isProgressiveLogin value
     * @return [Flow] emitting the authorize info result
     * */
    @SuppressWarnings("TooGenericExceptionCaught")
    fun getAuthorizeInformation(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        tmxSessionId: String,
        isReturningCustomer: Boolean = false,
        isProgressiveLogin: Boolean = false,
    ): Flow<Result<PingResultInfo, Error>> =
        flow {
            // With false, the request goes out with isProgressiveLogin and tmxSessionId is
            // ignored. With true, tmxSessionId is sent and isProgressiveLogin is dropped. For
            // example, isReturningCustomer = true with isProgressiveLogin = true sends no
            // progressive flag.
            val result = if (!isReturningCustomer) {
                // The code challenge is fetched from codeChallengeRepository at the moment of each
                // call, so every collection of the flow asks for it again.
                getFirstSessionAuthorizeInformationResult(
                    clientId = clientId,
                    scope = scope,
                    state = state,
                    redirectUri = redirectUri,
                    isProgressiveLogin = isProgressiveLogin
                )
            } else {
                // The named tmxSessionId argument is what makes this call resolve to the
                // repository overload that takes a session id instead of the progressive login
                // flag.
                getReturningCustomerAuthorizeInformationResult(
                    clientId = clientId,
                    scope = scope,
                    state = state,
                    redirectUri = redirectUri,
                    tmxSessionId = tmxSessionId
                )
            }
            // Exactly one value is emitted for each collection. onEach clears the extra cookies
            // only when this emission happens. If the repository or the challenge lookup throws,
            // the clearing is skipped and catch emits Error.Unknown carrying e.message.toString(),
            // which is "null" when the exception has no message. flowOn runs the flow block,
            // onEach and catch on the dispatcher, which is IO by default. conflate affects only
            // how a slow collector receives values, and here there is a single value per
            // collection.
            emit(result)
        }.onEach {
            // Clear extra cookies after we get a response
            CookieJarManager.extraCookies.clear()
        }.catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), throwable = e)))
        }.flowOn(dispatcher)
            .conflate()

    /**
     * Function to get the authorize information in case of the login call being the first one (or no session available)
     *
     * @param[clientId] represents the client id key value
     * @param[scope] represents the Ping scope key value
     * @param[state] represents the state value
     * @param[redirectUri] represents the redirect uri value
     * @param[isProgressiveLogin] represents the progressive login value
     * @return [Result] returning the authorize info result
     * */
    @VisibleForTesting
    internal suspend fun getFirstSessionAuthorizeInformationResult(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        isProgressiveLogin: Boolean
    ) = getAuthorizeInfoRepository.getAuthorizeInformation(
        clientId = clientId,
        scope = scope,
        state = state,
        responseType = RESPONSE_TYPE_VALUE,
        responseMode = RESPONSE_MODE_VALUE,
        codeChallenge = codeChallengeRepository.getCodeChallenge(),
        codeChallengeMethod = CODE_CHALLENGE_METHOD_VALUE,
        redirectUri = redirectUri,
        isProgressiveLogin = isProgressiveLogin
    )

    /**
     * Function to get the authorize information for a returning customer, aka. customer on an already existing session.
     *
     * @param[clientId] represents the client id key value
     * @param[scope] represents the Ping scope key value
     * @param[state] represents the state value
     * @param[redirectUri] represents the redirect uri value
     * @param[tmxSessionId] represents the tmx session id value
     * @return [Result] returning the authorize info result
     * */
    @VisibleForTesting
    internal suspend fun getReturningCustomerAuthorizeInformationResult(
        clientId: String,
        scope: String,
        state: String,
        redirectUri: String,
        tmxSessionId: String
    ) = getAuthorizeInfoRepository.getAuthorizeInformation(
        clientId = clientId,
        scope = scope,
        state = state,
        responseType = RESPONSE_TYPE_VALUE,
        responseMode = RESPONSE_MODE_VALUE,
        codeChallenge = codeChallengeRepository.getCodeChallenge(),
        codeChallengeMethod = CODE_CHALLENGE_METHOD_VALUE,
        redirectUri = redirectUri,
        tmxSessionId = tmxSessionId
    )
}
