package app.marketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import w2.k_2

@Composable
fun rememberMarketingOfferState(
    windowWidth: k_2,
    breakpointIndex: Int
): MarketingOfferState {
    // Keyed on windowWidth only, so a change to breakpointIndex alone reuses the old state.
    return remember(
        windowWidth
    ) {
        MarketingOfferState(windowWidth = windowWidth, breakpointIndex = breakpointIndex)
    }
}
