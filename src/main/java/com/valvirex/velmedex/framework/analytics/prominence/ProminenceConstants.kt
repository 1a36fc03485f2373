/*
 * Holds the promo-details event name and a marketing asset label.
 */
package com.valvirex.velmedex.framework.analytics.prominence

object ProminenceConstants {
    const val PROMO_DETAILS_TAPPED = "Promo Details Tapped"
    const val MARKETING_ASSET = "Marketing Asset"
}
