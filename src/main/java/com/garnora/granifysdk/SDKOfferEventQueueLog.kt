/*
 * Builds the offer-event queueing log message only when invoked, combining the campaign id with
 * the event info.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.OfferEventInfo
import com.garnora.granifysdk.models.campaign.Campaign

internal class SDKOfferEventQueueLog(private val campaign: Campaign, private val info: OfferEventInfo) : Function0<String> {
    override fun invoke(): String {
        return "Queueing offer event for campaign ${campaign.id}: $info"
    }
}
