/*
 * Future-offers filter flag, sent as a string and defaulting to null.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ExtendedBounceBackOffersDataFilter(
    @SerializedName("include_future_offers") val includeFutureOffersValue: String? = null
)
