/*
 * Turns each swatch callback into a ColorSwatchEvent for the product ID, tagged with screen
 * "Category", and hands it to the AnalyticsTracker.
 */
package app.analytics7

import analytics.events2.ColorSwatchEvent
import app.analytics11.AnalyticsTracker

class SwatchAnalyticsService(
    private val analyticsService: AnalyticsTracker
) : SwatchAnalytics {

    private fun track(event: ColorSwatchEvent) {
        analyticsService.trackEvent(event)
    }

    override fun onSwatchViewed(productId: String) {
        // A view is reported as the Tapped event, and a selection as Swiped.
        track(ColorSwatchEvent.ColorSwatchTapped(screen = "Category", productIdApp = productId))
    }

    override fun onSwatchSelected(productId: String) {
        track(ColorSwatchEvent.ColorSwatchSwiped(screen = "Category", productIdApp = productId))
    }
}
