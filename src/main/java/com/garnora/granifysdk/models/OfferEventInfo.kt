/*
 * Carries an offer event with its offer, product and SKU, where toString leaves out the offer id.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventType

class OfferEventInfo(val event: OfferEventType, val offerId: String, val productId: String?, val sku: String?) {
    override fun toString(): String {
        return "$event (pid=$productId, sku=$sku)"
    }
}
