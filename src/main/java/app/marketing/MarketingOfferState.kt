package app.marketing

import w2.k_2

/**
 * Holds the window size and breakpoint index passed to renderComponent.
 */
data class MarketingOfferState(val windowSize: k_2, val breakpointIndex: Int)
