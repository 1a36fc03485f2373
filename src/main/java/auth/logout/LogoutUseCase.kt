/*
 * Logs the user out through the repository, then revokes sessions and the stored access token and
 * clears the session and tokens in TokenStorage. The caller sees only the logout call's Result2,
 * and any exception becomes a Failure with AuthError.Unknown.
 */
package auth.logout

import app.auth2.TokenStorage
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LogoutUseCase(
    private val logoutRepository: LogoutRepository,
    private val localAccessTokenRepository: TokenStorage,
    private val brandMarket: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private suspend fun revokeSessions(accessToken: String, tokenType: String) {
        // A missing value from getPiSri is sent as an empty string.
        val sessionId = localAccessTokenRepository.getPiSri() ?: ""
        logoutRepository.revokeSessions(accessToken, tokenType, sessionId) // Call revokeSessions API
        revokeTokens()
    }

    private suspend fun revokeTokens(){
        localAccessTokenRepository.getAccessToken()?.let {
            logoutRepository.revokeToken(it)
        }
        // Clearing runs whether or not an access token was stored.
        localAccessTokenRepository.clearSession()
        localAccessTokenRepository.clearTokens()
    }

    fun logout(sessionId: String): Flow<Result2<Unit, AuthError>> {
        // Token values are read when logout is called, not when the flow is collected, and missing
        // ones become empty strings.
        val accessToken = localAccessTokenRepository.getAccessToken() ?: ""
        val tokenType = localAccessTokenRepository.getTokenType() ?: ""
        return flow<Result2<Unit, AuthError>> {
            val result = logoutRepository.logout(accessToken, tokenType, sessionId, brandMarket)
            // Revocation runs once the logout call returns, whatever Result2 it gave.
            revokeSessions(accessToken, tokenType)
            // The logout call's own outcome, once the sessions and tokens are revoked and cleared.
            emit(result)
        }
            .catch { e -> emit(Failure(AuthError.Unknown(e.message.toString(), throwable = e))) }
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }
}
