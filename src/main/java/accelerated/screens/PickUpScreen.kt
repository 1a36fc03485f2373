/*
 * Gives FullStory page tracking the pickup screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object PickUpScreen : FullStoryPageConfig(
    pageName = "PickUp",
    properties = mapOf("screenType" to "Accelerated Edit Pickup")
)
