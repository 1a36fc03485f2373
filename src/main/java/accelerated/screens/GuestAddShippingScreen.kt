/*
 * Gives FullStory page tracking the guest add-shipping sheet's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object GuestAddShippingScreen : FullStoryPageConfig(
    pageName = "Guest Flow - Add Shipping",
    properties = mapOf("screenType" to "Guest Flow Add Shipping Address Sheet")
)
