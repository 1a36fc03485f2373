/*
 * Builds the received-offer-event log message only when invoked, embedding the event info.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.models.OfferEventInfo

internal class SDKOfferEventReceivedLog(private val info: OfferEventInfo) : Function0<String> {
    override fun invoke(): String {
        return "Received offer event: $info"
    }
}
