/*
 * Fixed page setup for the accelerated gift-message screen, pairing its page name with a single
 * screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_GIFT_MESSAGE = "Gift Message"
private const val PROPERTY_SCREEN_TYPE_ACCELERATED_GIFT_MESSAGE = "Accelerated Gift Message"

object AcceleratedGiftMessageFSPage: FSPageConfig(NAME_GIFT_MESSAGE, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_ACCELERATED_GIFT_MESSAGE))
