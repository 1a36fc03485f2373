/*
 * Holds a checkout shopper that Gson reads from or writes to JSON, with each property bound to a
 * snake_case key.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only the names and the loyalty details may be null, and they default to null when omitted.
 */
data class CompositeCustomer(
    @SerializedName("shopper_id") val shopperId: String,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String,
    @SerializedName("login_type") val loginType: String,
    @SerializedName("loyalty_details") val loyaltyDetails: CompositeLoyaltyDetails? = null
)
