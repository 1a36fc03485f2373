/*
 * Tracks Afterpay button taps and order placement, each for a named screen.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

interface AfterPayEventAnalytics {
    fun trackAfterPayTapped(screen: String)
    fun trackAfterPayPlaceOrder(screen: String)
}
