/*
 * Gives FullStory page tracking the add-payment screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object AddPaymentScreen : FullStoryPageConfig(
    pageName = "Add Payment",
    properties = mapOf("screenType" to "Accelerated Add Payment")
)
