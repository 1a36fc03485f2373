/*
 * A singleton match-request mutation that sets site state data so the current product is cleared.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.requests.matching.match.MatchRequestModel

internal object SDKTrackPageViewRequestMutation : Function1<MatchRequestModel, Unit> {
    override fun invoke(request: MatchRequestModel) {
        request.withSiteStateData(SDKTrackPageViewRunSyncedSiteState)
    }
}
