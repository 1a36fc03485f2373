/*
 * Holds one session's state: its id, active offers keyed by offer id, matching group, force-match
 * campaign and tracked products capped at 10000.
 */
package com.garnora.granifysdk.state

import com.garnora.granifysdk.campaigns.CampaignWidget
import com.garnora.granifysdk.models.MatchingGroup

class SessionInfo() {
    var sessionId: Long? = null
    var activeOffers: MutableMap<String, CampaignWidget> = mutableMapOf()
    var matchingGroup: MatchingGroup? = null
    /**
     * The holder's value is copied when the session is created; later changes to the holder leave
     * existing sessions unchanged.
     */
    var forceMatchCampaign: String? = forceMatchCampaignHolder
    val trackedProducts = TrackedProducts(TRACKED_PRODUCT_LIMIT)

    internal fun getActiveOffer(offerId: String): CampaignWidget? {
        return this.activeOffers.get(offerId)
    }

    companion object {
        private const val TRACKED_PRODUCT_LIMIT = 10000
        @JvmStatic
        var forceMatchCampaignHolder: String? = null
    }
}
