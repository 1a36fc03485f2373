/*
 * Holds an expired bounceback offer's code, brand and points plus an optional nested error; the
 * code is read from either key spelling.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName

data class ExpiredBouncebackOfferResponse(
    @SerializedName(value = "promotionCode", alternate = ["promotion_code"]) val promotionCode: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("points") val points: Int?,
    @SerializedName("error") val error: ErrorResponse?
)
