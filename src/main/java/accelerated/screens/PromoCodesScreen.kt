/*
 * Gives FullStory page tracking the promo code sheet's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object PromoCodesScreen : FullStoryPageConfig(
    pageName = "Promo Codes",
    properties = mapOf("screenType" to "Sheet Promo Code")
)
