/*
 * Gives FullStory page tracking the gift message screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object GiftMessageScreen : FullStoryPageConfig(
    pageName = "Gift Message",
    properties = mapOf("screenType" to "Accelerated Gift Message")
)
