/*
 * Function object that passes its stored child site identifier to the accessor's updateChildSiteId
 * each time it is invoked.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.state.State

internal class ChildSiteIdUpdater(private val childSiteId: SiteIdentifier): Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        accessor.updateChildSiteId(childSiteId)
    }
}
