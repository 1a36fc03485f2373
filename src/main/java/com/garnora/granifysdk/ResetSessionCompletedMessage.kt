/*
 * Returns fixed status text reporting that resetSession completed.
 */
package com.garnora.granifysdk

internal class ResetSessionCompletedMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Completed: resetSession"
    }
}
