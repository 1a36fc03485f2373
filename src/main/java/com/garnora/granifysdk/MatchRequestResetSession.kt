/*
 * Turns a match request into a session reset: it sets resetSession, passes null to
 * addMatchingGroup and clears any forced campaign.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal object MatchRequestResetSession: Function1<MatchRequestModel, Unit>
{
    override fun invoke(it: MatchRequestModel)
    {
        it.resetSession = true
        it.addMatchingGroup(null)
        it.forceMatchCampaign = null
    }
}
