/*
 * Fixed page setup for the accelerated shipping-address screen, with inline name and screen type.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

object AcceleratedShippingAddressFSPage: FSPageConfig("Checkout - Shipping", mapOf(FS_PROPERTY_SCREEN_TYPE to "Accelerated Shipping Address"))
