/*
 * Gives FullStory page tracking the checkout edit-shipping screen's name and screenType tag.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object EditShippingScreen : FullStoryPageConfig(
    pageName = "Checkout - Edit Shipping",
    properties = mapOf("screenType" to "Accelerated Edit Shipping Address")
)
