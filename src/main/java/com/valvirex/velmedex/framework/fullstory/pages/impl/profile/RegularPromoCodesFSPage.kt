/*
 * Singleton config for regular promo codes: the Promo Codes page name with the regular screenType
 * value.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object RegularPromoCodesFSPage : FSPageConfig(
    name = NAME_PROMO_CODES,
    properties = mapOf(
        "screenType" to PROPERTY_REGULAR_PROMO_CODE
    )
)
