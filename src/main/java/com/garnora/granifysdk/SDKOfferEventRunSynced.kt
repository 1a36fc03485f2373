/*
 * Handles one offer event within a synced state access. It logs receipt of the event, looks up the
 * session's active offer by the event's offer id, and hands the event to the queuer with that
 * offer's campaign, the shopper and both site ids.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.OfferEventInfo
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventQueuer
import com.garnora.granifysdk.state.State

internal class SDKOfferEventRunSynced(private val info: OfferEventInfo, private val queuer: OfferEventQueuer) : Function1<State.Accessor, Unit> {
    override fun invoke(runSynced: State.Accessor) {
        Logger.write(SDKOfferEventReceivedLog(info), Level.INFO)
        // If the session, offer, widget data or campaign is null, nothing is queued and only the
        // receipt log is written.
        runSynced.session?.getActiveOffer(info.offerId)?.widgetData?.campaign?.let { campaign ->
            Logger.write(SDKOfferEventQueueLog(campaign, info), Level.INFO)
            queuer.queueRequest(info, campaign, runSynced.shopper, runSynced.siteId, runSynced.childSiteId)
        }
    }
}
