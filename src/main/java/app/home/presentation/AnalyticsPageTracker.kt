/*
 * Tracks a page by wrapping its type and name in a buy-it-again screen event and sending that
 * event as a view.
 */
package app.home.presentation

import app.analytics11.AnalyticsTracker
import app.analytics3.BuyItAgainEvent

class AnalyticsPageTracker(
    private val analyticsService: AnalyticsTracker,
) : PageTracker {
    override fun trackPage(
        pageType: String,
        pageName: String,
    ) {
        analyticsService.trackView(
            BuyItAgainEvent.BuyItAgainScreen(
                pageType,
                pageName
            )
        )
    }
}
