/*
 * Gives FullStory page tracking the checkout shipping screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object ShippingScreen : FullStoryPageConfig(
    pageName = "Checkout - Shipping",
    properties = mapOf("screenType" to "Accelerated Shipping Address")
)
