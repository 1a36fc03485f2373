/*
 * Turns an AuthError into an error-state-viewed analytics event tagged with the current session
 * id.
 */
package app.error

import app.analytics.events.AnalyticsEvent
import app.analytics11.AnalyticsTracker
import app.result.AuthError
import auth3.SessionProvider

class ErrorReporter(
    private val analytics: AnalyticsTracker,
    private val session: SessionProvider
) {
    fun report(error: AuthError) {
        // A missing message becomes "Unknown Error" and a missing session id becomes an empty
        // string, so the event never gets null text.
        analytics.trackEvent(
            AnalyticsEvent.ErrorStateViewedEvent(
                error.errorCode.toString(),
                error.message ?: "Unknown Error",
                session.sessionId ?: ""
            )
        )
    }
}
