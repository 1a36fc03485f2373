/*
 * Takes the same steps as MatchRequestResetSession, except that it forces the given campaign
 * instead of clearing it.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal class ShowCampaignRequestUpdater(private val campaignId: String): Function1<MatchRequestModel, Unit>
{
    override fun invoke(it: MatchRequestModel)
    {
        it.resetSession = true
        it.addMatchingGroup(null)
        it.forceMatchCampaign = campaignId
    }
}
