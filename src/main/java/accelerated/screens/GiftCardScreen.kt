/*
 * Gives FullStory page tracking the gift card screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object GiftCardScreen : FullStoryPageConfig(
    pageName = "Gift Card",
    properties = mapOf("screenType" to "Accelerated Gift Card")
)
