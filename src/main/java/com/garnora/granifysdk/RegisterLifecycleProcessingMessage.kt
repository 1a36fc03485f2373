/*
 * Returns fixed status text reporting that registerLifecycleListeners is being processed.
 */
package com.garnora.granifysdk

internal class RegisterLifecycleProcessingMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Processing: registerLifecycleListeners"
    }
}
