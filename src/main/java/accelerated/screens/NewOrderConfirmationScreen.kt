/*
 * Shares its page name with the old confirmation screen, so only screenType tells them apart.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object NewOrderConfirmationScreen : FullStoryPageConfig(
    pageName = "Order Confirmation",
    properties = mapOf("screenType" to "New Order Confirmation")
)
