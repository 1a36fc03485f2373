/*
 * Contract for holding shopper and session identifiers and for requesting new sessions, after
 * initialize with a Context and environment.
 */
package auth3

import android.content.Context
import app.analytics.session.SessionIdListener
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

interface SessionProvider {
    fun initialize(context: Context, authenticationEnvironment: AuthenticationEnvironment)
    fun getShopperId(): String?
    fun setUnknownShopperId(unknownShopperId: String)

    /**
     * Headers default to null, so callers may pass none; success carries only Unit.
     */
    fun getNewSession(additionalHeaders: Map<String, String>?=null): Flow<Result2<Unit, AuthError>>
    /**
     * The list type allows null entries.
     */
    fun registerSessionIdSetters(sessionIdSetters: List<SessionIdListener?>)
    fun setSessionId(sessionId: String)
    fun getSessionId(): String?
}
