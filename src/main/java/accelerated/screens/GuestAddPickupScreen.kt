/*
 * Gives FullStory page tracking the guest add-pickup sheet's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object GuestAddPickupScreen : FullStoryPageConfig(
    pageName = "Guest Flow - Add Pickup",
    properties = mapOf("screenType" to "Guest Flow Add Pickup Sheet")
)
