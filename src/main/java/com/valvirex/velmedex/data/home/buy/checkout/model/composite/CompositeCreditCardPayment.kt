/*
 * Holds one card type entry as Gson reads it, with every field required and named after its
 * snake_case JSON key.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeCreditCardPayment(
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("card_type_id")
    val cardTypeId: String,
    @SerializedName("display_code")
    val displayCode: String,
    @SerializedName("card_brand")
    val cardBrand: String
)
