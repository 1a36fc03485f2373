/*
 * Fixed page setup for the accelerated edit-pickup screen, with inline name and screen type.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

object AcceleratedEditPickupFSPage: FSPageConfig("PickUp", mapOf(FS_PROPERTY_SCREEN_TYPE to "Accelerated Edit Pickup"))
