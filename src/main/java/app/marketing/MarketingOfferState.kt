/*
 * Holds a window size in dp alongside a breakpoint index.
 */
package app.marketing

import androidx.compose.ui.unit.DpSize

data class MarketingOfferState(val windowSize: DpSize, val breakpointIndex: Int)
