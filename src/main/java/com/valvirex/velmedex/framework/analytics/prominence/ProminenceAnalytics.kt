/*
 * Declares the single tracking call for a promo details tap.
 */
package com.valvirex.velmedex.framework.analytics.prominence

interface ProminenceAnalytics {
    // Promo Details Tapped
    fun trackProminenceDetailsTapped()
}
