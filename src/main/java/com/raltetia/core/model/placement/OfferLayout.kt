/*
 * The layouts counterpart of Offer, held by SlotLayout.offerLayout.
 */
package com.raltetia.core.model.placement

data class OfferLayout(
    val campaignId: String,
    val creativeLayout: CreativeLayout,
)
