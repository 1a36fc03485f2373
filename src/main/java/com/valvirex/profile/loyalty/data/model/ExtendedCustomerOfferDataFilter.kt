/*
 * Offer filter by offer types and a future-offers flag, both defaulting to null when omitted.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ExtendedCustomerOfferDataFilter(
    @SerializedName("offer_type") val offerTypeValues: List<String>? = null,
    @SerializedName("include_future_offers") val includeFutureOffersValue: String? = null
)
