/*
 * Singleton config for the old order confirmation screen, told apart from the new one only by its
 * screenType value.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object OldOrderConfirmationFSPage : FSPageConfig(
    name = NAME_ORDER_CONFIRMATION,
    properties = mapOf(
        "screenType" to
                OLD_ORDER_CONFIRMATION_SCREEN_NAME
    )
)
