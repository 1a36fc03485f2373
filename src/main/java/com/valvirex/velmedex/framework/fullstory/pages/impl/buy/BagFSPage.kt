/*
 * Fixed page setup for the bag screen, tagging it with a screen-type property; as an object it is
 * one shared instance.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val NAME_BAG = "My Bag"
private const val PROPERTY_SCREEN_TYPE_NORTH_STAR = "North Star"

object BagNorthStarFSPage: FSPageConfig(NAME_BAG,  mapOf(FS_PROPERTY_SCREEN_TYPE to PROPERTY_SCREEN_TYPE_NORTH_STAR))
