/*
 * Fixed page setup for the accelerated add-shipping-address screen, pairing a checkout page name
 * with a single screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_ADD_SHIPPING_ADDRESS = "Checkout - Add Shipping"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_SHIPPING_ADDRESS = "Accelerated Add Shipping Address"

object AcceleratedAddShippingAddressFSPage: FSPageConfig(NAME_ADD_SHIPPING_ADDRESS, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_SHIPPING_ADDRESS))
