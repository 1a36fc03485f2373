/*
 * Holds one loyalty discount read from JSON, with every field nullable.
 */
package com.valvirex.profile.loyalty.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The barcode is read from bar_code, barCode or barcode, but Gson writes it back only as bar_code.
 */
data class DiscountResponse(
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName(value = "bar_code", alternate = ["barCode", "barcode"]) val barcode: String?,
    @SerializedName("legal_terms") val legalTerms: String?,
    @SerializedName("promotion_code") val promotionCode: String?,
    @SerializedName("promotion_id") val promotionId: String?,
    @SerializedName("type") val type: String?
)
