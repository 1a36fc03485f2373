/*
 * Builds status text for the completed setCurrentProduct step that names the sku and the product
 * id.
 */
package com.garnora.granifysdk

internal class SetCurrentProductCompletedMessage(private val sdk: SDK, private val sku: String, private val productId: String)
{
    operator fun invoke(): String
    {
        return "Completed: setCurrentProduct (sku: $sku, product id: $productId)"
    }
}
