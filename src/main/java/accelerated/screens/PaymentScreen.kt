/*
 * Gives FullStory page tracking the payment screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object PaymentScreen : FullStoryPageConfig(
    pageName = "Payment",
    properties = mapOf("screenType" to "Accelerated Payment")
)
