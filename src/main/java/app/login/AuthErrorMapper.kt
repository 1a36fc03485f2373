/*
 * Logs an authentication error code, then turns it into a session state. Known codes become a
 * SessionError marked as permanent or retryable, and any other code returns Ready.
 */
package app.login

import session2.SessionState
import monitoring.AnalyticsTrackerImpl
import trackingevents.NewRelicEvent

class AuthErrorMapper {

    fun mapLoginError(
        error: String,
        newRelicClient: AnalyticsTrackerImpl
    ): SessionState {
        newRelicClient.logEvent(NewRelicEvent.AuthError(error))
        // Locked, expired or time-restricted accounts are permanent; credential, unknown-user and
        // password problems are not.
        return when (error) {
            "authn.srvr.msg.user.account.locked" -> SessionState.SessionError(isPermanent = true)
            "authn.srvr.msg.account.expired" -> SessionState.SessionError(isPermanent = true)
            "authn.srvr.msg.invalid.credentials" -> SessionState.SessionError(isPermanent = false)
            "authn.srvr.msg.user.not.found" -> SessionState.SessionError(isPermanent = false)
            "authn.srvr.msg.password.expired" -> SessionState.SessionError(isPermanent = false)
            "authn.srvr.msg.password.policy.violated" -> SessionState.SessionError(isPermanent = false)

            "authn.srvr.msg.not.permitted.to.logon.at.this.time" ->
                SessionState.SessionError(isPermanent = true)

            else -> getDefaultError()
        }
    }

    /**
     * getDefaultError and getUnknownError both yield Ready.
     */
    fun getDefaultError(): SessionState.Ready {
        return SessionState.Ready
    }

    fun getUnknownError(): SessionState.Ready {
        return SessionState.Ready
    }
}
