/*
 * Returns fixed status text reporting that setChildSiteId completed.
 */
package com.garnora.granifysdk

internal class ChildSiteIdCompletedMessage(private val sdk: SDK)
{
    operator fun invoke(): String
    {
        return "Completed: setChildSiteId"
    }
}
