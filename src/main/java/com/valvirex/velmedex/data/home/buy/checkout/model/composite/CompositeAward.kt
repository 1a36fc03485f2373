/*
 * Describes an award for Gson, mapping each property to a JSON key of the same or snake_case name.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * The id, type, amount and applied properties are required at construction, and the rest default
 * to null.
 */
data class CompositeAward (
    @SerializedName("id")
    val id : String,
    @SerializedName("type")
    val type : String,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("amount")
    val amount : Double,
    @SerializedName("applied")
    val applied : Boolean,
    @SerializedName("reason")
    val reason : String? = null,
    @SerializedName("pos_code")
    val posCode : String? = null,
    @SerializedName("future_burn_promo_id")
    val futureBurnPromoId : String? = null
)
