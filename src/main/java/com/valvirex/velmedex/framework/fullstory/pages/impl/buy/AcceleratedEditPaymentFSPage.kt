/*
 * Fixed page setup for the accelerated edit-payment screen; the constants keep their add-style
 * names, but their values name the edit screen.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_ADD_PAYMENT = "Edit Payment"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_PAYMENT = "Accelerated Edit Payment"

object AcceleratedEditPaymentFSPage: FSPageConfig(NAME_ADD_PAYMENT, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_ADD_PAYMENT))
