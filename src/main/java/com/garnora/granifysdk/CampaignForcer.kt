/*
 * Sets the given campaign id as the forced match campaign on the accessor's current session.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.state.State

internal class CampaignForcer(private val campaignId: String): Function1<State.Accessor, Unit>
{
    override fun invoke(accessor: State.Accessor)
    {
        // This does nothing when the accessor has no session.
        accessor.session?.let {
            it.forceMatchCampaign = campaignId
        }

    }
}
