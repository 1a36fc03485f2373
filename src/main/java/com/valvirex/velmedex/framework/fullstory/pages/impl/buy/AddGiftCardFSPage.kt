/*
 * Fixed page setup for the accelerated add-gift-card screen, pairing its page name with a single
 * screen-type property; as an object it is one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_ADD_GIFT_CARD = "Add Gift Card"
private const val PROPERTY_ACCELERATED_ADD_GIFT_CARD = "Accelerated Add Gift Card"

object AcceleratedAddGiftCardFSPage: FSPageConfig(NAME_ADD_GIFT_CARD, mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_ACCELERATED_ADD_GIFT_CARD))
