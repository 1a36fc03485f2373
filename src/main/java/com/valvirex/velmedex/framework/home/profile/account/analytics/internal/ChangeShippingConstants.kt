/*
 * Names the analytics events of the order shipping-address change flow: option shown, option
 * tapped, change confirmed, success, system failure and the too-late error. The values are sent
 * exactly as written.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics.internal

internal object ChangeShippingConstants {
    const val CHANGE_SHIPPING_OPTION_PRESENT = "Address Change Option Present"
    const val CHANGE_SHIPPING_OPTION_TAPPED = "Change Shipping Address - Tapped"
    const val ADDRESS_CHANGE_SUCCESSFUL = "Change Shipping Address - Success"
    const val ADDRESS_CHANGE_FAILURE = "Address Change - System Error"
    const val ADDRESS_CHANGE_SUBMITTED = "Change Shipping Address - Confirmed"
    const val CHANGE_SHIPPING_OUT_OF_TIME = "Address Change - Past Time Error"
}
