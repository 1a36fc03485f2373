/*
 * Declares the Klarna tracking calls; each screen argument defaults to "Checkout" when the caller
 * omits it.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

private const val CHECKOUT_SCREEN = "Checkout"

interface KlarnaEventAnalytics {

    fun trackKlarnaSuccess(screen: String = CHECKOUT_SCREEN)

    fun trackKlarnaError(screen: String = CHECKOUT_SCREEN)

    fun trackKlarnaTapped(screen: String = CHECKOUT_SCREEN)
}
