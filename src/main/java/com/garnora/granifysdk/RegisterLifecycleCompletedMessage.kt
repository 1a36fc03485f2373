/*
 * Returns fixed status text reporting that registerLifecycleListeners completed.
 */
package com.garnora.granifysdk

internal class RegisterLifecycleCompletedMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Completed: registerLifecycleListeners"
    }
}
