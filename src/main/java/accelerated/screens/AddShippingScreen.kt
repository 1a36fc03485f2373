/*
 * Gives FullStory page tracking the checkout add-shipping screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object AddShippingScreen : FullStoryPageConfig(
    pageName = "Checkout - Add Shipping",
    properties = mapOf("screenType" to "Accelerated Add Shipping Address")
)
