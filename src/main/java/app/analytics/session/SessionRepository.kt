/*
 * Combines session id listening, unknown shopper id setting, current id reads, and a suspending
 * session call that returns SessionResponse or AuthError.
 */
package app.analytics.session

import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.session.model.SessionResponse

interface SessionRepository : SessionIdListener, UnknownShopperIdSetter {
    val sessionId: String?
    val unknownShopperId: String?

    suspend fun createSession(additionalHeaders: Map<String, String>?): Result2<SessionResponse, AuthError>
}
