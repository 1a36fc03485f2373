/*
 * Builds status text for the completed setRestrictionState step, with the restriction state
 * inserted through its string form.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.RestrictionState

internal class SetRestrictionStateCompletedMessage(private val sdk: SDK, private val restrictionState: RestrictionState)
{
    operator fun invoke(): String
    {
        return "Completed: setRestrictionState (state: $restrictionState)"
    }
}
