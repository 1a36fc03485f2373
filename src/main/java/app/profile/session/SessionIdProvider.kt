/*
 * Adapts a SessionProvider to SessionServiceManager, returning the provider's shopper id as the
 * auth token and passing the session id through unchanged.
 */
package app.profile.session

import auth3.SessionProvider
import session.SessionServiceManager

class SessionIdProvider(
    private val sessionServiceManager: SessionProvider
) : SessionServiceManager {

    override fun getAuthToken(): String? {
        return sessionServiceManager.getShopperId()
    }

    override fun getSessionId(): String? {
        return sessionServiceManager.getSessionId()
    }
}
