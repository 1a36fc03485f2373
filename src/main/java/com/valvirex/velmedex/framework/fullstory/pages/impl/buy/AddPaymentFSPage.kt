/*
 * Fixed page setup for the accelerated add-payment screen, pairing its page name with a single
 * screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_ADD_PAYMENT = "Add Payment"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_PAYMENT = "Accelerated Add Payment"

object AcceleratedAddPaymentFSPage: FSPageConfig(NAME_ADD_PAYMENT, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_PAYMENT))
