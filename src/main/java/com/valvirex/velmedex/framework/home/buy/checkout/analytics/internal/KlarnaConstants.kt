/*
 * Event names reported as the name property of the KlarnaEvent subclasses.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics.internal

internal object KlarnaConstants {
    const val KLARNA_SUCCESS_EVENT = "Klarna Success"
    const val KLARNA_ERROR_EVENT = "Klarna Error"
    const val KLARNA_BUTTON_TAPPED_EVENT = "Klarna Tapped"
}
