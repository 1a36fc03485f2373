/*
 * Fixed page setup for the edit-shipping-method screen in checkout, pairing its page name with an
 * accelerated screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_EDIT_SHIPPING_METHOD = "Checkout - Edit Shipping Method"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_EDIT_SHIPPING_METHOD = "Accelerated Edit Shipping Method"

object EditShippingMethodFSPage: FSPageConfig(NAME_EDIT_SHIPPING_METHOD, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_EDIT_SHIPPING_METHOD))
