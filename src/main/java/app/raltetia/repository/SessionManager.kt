package app.raltetia.repository

import app.android.helpers.Clock
import config.SdkConfig

/**
 * The session expires after a configured time without activity
 */
internal class SessionManager(
    private val timeProvider: Clock,
    private val sdkConfig: SdkConfig,
) {
    private var session: String? = null
    private var sessionExpiry = Long.MIN_VALUE

    /**
     * True only while the current time is before sessionExpiry. Because it starts at
     * Long.MIN_VALUE, it stays false until setSession runs.
     */
    private fun isExpired(): Boolean =
        timeProvider.currentTimeMillis() < sessionExpiry

    private fun extendExpiry() {
        sessionExpiry = timeProvider.currentTimeMillis() + sdkConfig.sessionTimeout
    }

    /**
     * Get the active session including the expired one.
     * @return the active session
     * */
    fun getSession(): String? {
        if (isExpired()) {
            extendExpiry()
        }

        return session
    }

    /**
     * Get the active session if the session has not already expired
     * @return the active session; null if the session has expired
     * */
    fun getActiveSession(): String? {
        // Returns the session and pushes expiry forward by sessionTimeout only while that check
        // holds; otherwise returns null.
        return if (isExpired()) {
            extendExpiry()
            return session
        } else null
    }

    /**
     * Set a new session and extend the expiry
     * @param  session the new session
     * */
    fun setSession(session: String) {
        this.session = session
        extendExpiry()
    }
}
