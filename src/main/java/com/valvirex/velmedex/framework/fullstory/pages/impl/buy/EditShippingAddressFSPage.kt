/*
 * Fixed page setup for the accelerated edit-shipping-address screen, pairing a checkout page name
 * with a single screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_EDIT_SHIPPING_ADDRESS = "Checkout - Edit Shipping"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_EDIT_SHIPPING_ADDRESS = "Accelerated Edit Shipping Address"

object AcceleratedEditShippingAddressFSPage: FSPageConfig(NAME_EDIT_SHIPPING_ADDRESS, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_EDIT_SHIPPING_ADDRESS))
