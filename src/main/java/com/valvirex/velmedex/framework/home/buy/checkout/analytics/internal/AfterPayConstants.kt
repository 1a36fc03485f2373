/*
 * Holds the Afterpay event name and property keys; AFTERPAY_ORDER has the same value as
 * CheckoutConstants.ORDER_PAYMENT_TYPE.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics.internal

internal object AfterPayConstants {

    // Props

    const val SCREEN = "screen_app"
    const val AFTERPAY_ORDER = "order_payment_type_app"
    const val FEATURE_APP = "feature_app"

    // Events

    const val AFTERPAY_TAPPED = "Afterpay Tapped"

}
