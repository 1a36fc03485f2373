/*
 * Shares its page name with the new confirmation screen, so only screenType tells them apart.
 */
package accelerated.screens

import fullstory.FullStoryPageConfig

object OldOrderConfirmationScreen : FullStoryPageConfig(
    pageName = "Order Confirmation",
    properties = mapOf("screenType" to "Old Order Confirmation")
)
