/*
 * Singleton page config that pairs the guest add-shipping page name with a fixed screenType value,
 * both taken from package constants.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object PelviVelAddShippingAddressFSPage : FSPageConfig(
    name = NAME_GUEST_FLOW_ADD_SHIPPING_ADDRESS,
    properties = mapOf(
        "screenType" to
                PROPERTY_SCREEN_TYPE_GUEST_FLOW_ADD_SHIPPING_ADDRESS_SHEET
    )
)
