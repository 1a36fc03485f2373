/*
 * Function object that passes its stored restriction state to the accessor's
 * updateRestrictionState each time it is invoked.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.RestrictionState
import com.garnora.granifysdk.state.State

internal class RestrictionStateUpdater(private val restrictionState: RestrictionState): Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        accessor.updateRestrictionState(restrictionState)
    }
}
