/*
 * Singleton config for the new order confirmation screen; it shares its page name with
 * OldOrderConfirmationFSPage and differs only by screenType.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object NewOrderConfirmationFSPage : FSPageConfig(
    name = NAME_ORDER_CONFIRMATION,
    properties = mapOf(
        "screenType" to
                NEW_ORDER_CONFIRMATION_SCREEN_NAME
    )
)
