package auth3

import android.content.Context
import app.analytics.session.SessionIdListener
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import dk0.k0_2
import fn0.h_2

interface SessionProvider {
    fun initialize(context: Context, authenticationEnvironment: AuthenticationEnvironment)
    fun getShopperId(): String?
    fun setUnknownShopperId(unknownShopperId: String)

    /**
     * additionalHeaders defaults to null, unlike the client calls that require a map.
     */
    fun getNewSession(additionalHeaders: Map<String, String>?=null): h_2<Result2<k0_2, AuthError>>
    /**
     * Elements of the list may be null.
     */
    fun registerSessionIdSetters(sessionIdSetters: List<SessionIdListener?>)
    fun setSessionId(sessionId: String)
    fun getSessionId(): String?
}
