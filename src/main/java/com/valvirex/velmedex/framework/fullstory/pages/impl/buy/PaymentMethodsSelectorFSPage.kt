/*
 * Singleton config that tags the payment methods selector with the Payment page name and a fixed
 * screenType value.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object PaymentMethodsSelectorFSPage : FSPageConfig(
    name = NAME_PAYMENT,
    properties = mapOf(
        "screenType" to PROPERTY_SCREEN_TYPE_PAYMENT_METHODS_SELECTOR
    )
)
