/*
 * Declares the suspending calls for logout, revoking one token and revoking sessions, each giving
 * a Result2 with AuthError on failure.
 */
package auth.logout

import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.framework.signin.logout.model.RevokeSessionResponse

interface LogoutRepository {
    suspend fun logout(accessToken: String, tokenType: String, sessionId: String, brandMarket: String): Result2<Unit, AuthError>
    suspend fun revokeToken(token: String): Result2<Unit, AuthError>
    suspend fun revokeSessions(accessToken: String, tokenType: String, value: String): Result2<RevokeSessionResponse, AuthError>
}
