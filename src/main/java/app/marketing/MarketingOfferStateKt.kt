/*
 * Builds a MarketingOfferState from the window size and breakpoint index and keeps it across
 * recompositions, recreating it only when windowWidth changes.
 */
package app.marketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize

@Composable
fun rememberMarketingOfferState(
    windowWidth: DpSize,
    breakpointIndex: Int
): MarketingOfferState {
    return remember(
        windowWidth
    ) {
        MarketingOfferState(windowSize = windowWidth, breakpointIndex = breakpointIndex)
    }
}
