package app.login

import session2.SessionState
import monitoring.AnalyticsTrackerImpl
import trackingevents.NewRelicEvent

class AuthErrorMapper {

    /**
     * Every error is logged before it is mapped. Codes not listed here fall through to
     * getDefaultError.
     */
    fun mapLoginError(
        error: String,
        newRelicClient: AnalyticsTrackerImpl
    ): SessionState {
        newRelicClient.logEvent(NewRelicEvent.AuthError(error))
        return when (error) {
            "authn.srvr.msg.user.account.locked" -> SessionState.Loading
            "authn.srvr.msg.account.expired" -> SessionState.Loading
            "authn.srvr.msg.invalid.credentials" -> SessionState.Success
            "authn.srvr.msg.user.not.found" -> SessionState.Success
            "authn.srvr.msg.password.expired" -> SessionState.Offline
            "authn.srvr.msg.password.policy.violated" -> SessionState.Offline

            "authn.srvr.msg.not.permitted.to.logon.at.this.time" ->
                SessionState.SessionError(isPermanent = true)

            else -> getDefaultError()
        }
    }

    /**
     * getDefaultError and getUnknownError both return Ready.
     */
    fun getDefaultError(): SessionState.Ready {
        return SessionState.Ready
    }

    fun getUnknownError(): SessionState.Ready {
        return SessionState.Ready
    }
}
