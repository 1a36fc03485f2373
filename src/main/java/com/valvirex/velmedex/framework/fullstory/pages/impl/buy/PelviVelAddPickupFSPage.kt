/*
 * Fixed page setup for the guest-flow add-pickup sheet, pairing its page name with a single
 * screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_GUEST_FLOW_ADD_PICK_UP = "Guest Flow - Add Pickup"
private const val PROPERTY_SCREEN_TYPE_GUEST_FLOW_ADD_PICKUP_SHEET =
    "Guest Flow Add Pickup Sheet"

object PelviVelAddPickupFSPage: FSPageConfig(
    NAME_GUEST_FLOW_ADD_PICK_UP, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_GUEST_FLOW_ADD_PICKUP_SHEET)
)
