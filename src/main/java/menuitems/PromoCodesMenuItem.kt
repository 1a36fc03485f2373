/*
 * Singleton FullStoryPageConfig with pageName "Promo Codes" plus a screenType property of "Regular
 * Promo Code".
 */
package menuitems

import fullstory.FullStoryPageConfig

object PromoCodesMenuItem : FullStoryPageConfig(
  pageName = "Promo Codes",
  properties = mapOf(
    "screenType" to "Regular Promo Code"
  )
)
