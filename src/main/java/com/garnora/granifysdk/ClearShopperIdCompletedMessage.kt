/*
 * Returns fixed status text reporting that clearShopperId completed.
 */
package com.garnora.granifysdk

internal class ClearShopperIdCompletedMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Completed: clearShopperId"
    }
}
