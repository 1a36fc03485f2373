/*
 * Builds status text for the completed setShopperId step that names the shopper id.
 */
package com.garnora.granifysdk

internal class SetShopperIdCompletedMessage(private val sdk: SDK, private val shopperId: String)
{
    operator fun invoke(): String
    {
        return "Completed: setShopperId (shopperId: $shopperId)"
    }
}
