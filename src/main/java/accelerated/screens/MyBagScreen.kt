/*
 * Gives FullStory page tracking the My Bag screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object MyBagScreen : FullStoryPageConfig(
    pageName = "My Bag",
    properties = mapOf("screenType" to "North Star")
)
