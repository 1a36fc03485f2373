/*
 * Signs the user out inside one cold Flow that runs on the given dispatcher. The steps run in
 * order: a remote logout, a session revocation, a request for a new session and a token
 * revocation, then local sessions and tokens are cleared. Any exception thrown along this chain is
 * caught and emitted as a Failure wrapping Error.Unknown.
 */
package com.valvirex.wallet.authentication.domain.signin.logout

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.session.SessionRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LogoutUseCase(
    private val logoutRepository: LogoutRepository,
    private val localAccessTokenRepository: LocalAccessTokenRepository,
    private val brandMarket: String,
    private val sessionRepository: SessionRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun logout(sessionId: String): Flow<Result<Unit, Error>> {
        // The token and its type are read when logout is called, not when the flow is collected,
        // and these captured values are reused by the later steps; a missing value becomes an
        // empty string.
        val accessToken = localAccessTokenRepository.accessToken
        val tokenType = localAccessTokenRepository.tokenType
        return flow<Result<Unit, Error>> {
            val result = logoutRepository.logout(
                accessToken = accessToken,
                tokenType = tokenType,
                sessionId = sessionId,
                brandMarket = brandMarket
            )
            // Runs only after the logout call returns inside the same flow, so an exception from
            // logout skips every later step and goes straight to catch.
            revokeSessions(accessToken, tokenType)
            // The logout call's own outcome, so a refused logout is not reported as success.
            emit(result)
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString(), throwable = it)))
        }.flowOn(dispatcher).conflate()
    }

    private suspend fun revokeSessions(accessToken: String, tokenType: String) {
        val siPri = localAccessTokenRepository.piSri

        logoutRepository.revokeSessions(
            accessToken = accessToken,
            tokenType = tokenType,
            value = siPri
        )

        // Runs before revokeTokens, which reads the access token again from local storage instead
        // of reusing the value captured in logout.
        sessionRepository.getNewSession(null)
        revokeTokens()
    }

    private suspend fun revokeTokens() {
        localAccessTokenRepository.accessToken.let {
            logoutRepository.revokeToken(it)
        }
        // Local sessions and tokens are removed only after the remote revoke attempt; an exception
        // thrown earlier in the chain leaves them in place.
        localAccessTokenRepository.removeSessions()
        localAccessTokenRepository.removeTokens()
    }

    fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>) {
        sessionRepository.sessionIdSetters = sessionIdSetters
    }
}
