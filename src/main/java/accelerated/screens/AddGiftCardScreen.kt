/*
 * Gives FullStory page tracking the add-gift-card screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object AddGiftCardScreen : FullStoryPageConfig(
    pageName = "Add Gift Card",
    properties = mapOf("screenType" to "Accelerated Add Gift Card")
)
