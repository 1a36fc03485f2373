/*
 * Fixed page setup for the promo-codes bottom sheet, with inline name and screen type.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

object BottomSheetPromoCodesFSPage: FSPageConfig(
    "Promo Codes", mapOf(FS_PROPERTY_SCREEN_TYPE to "Sheet Promo Code")
)
