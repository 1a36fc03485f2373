/*
 * Gives FullStory page tracking the review screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object ReviewScreen : FullStoryPageConfig(
    pageName = "Review",
    properties = mapOf("screenType" to "Accelerated Review")
)
