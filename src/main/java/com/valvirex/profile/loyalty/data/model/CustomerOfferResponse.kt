/*
 * Maps one entry of customer_offers.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the type and value from either camelCase or snake_case keys.
 */
data class CustomerOfferResponse(
    @SerializedName("offerType", alternate = ["offer_type"]) val offerType: String?,
    @SerializedName("offerValue", alternate = ["offer_value"]) val offerValue: List<OfferValueResponse>?,
    @SerializedName("error") val error: ErrorResponse?
)
