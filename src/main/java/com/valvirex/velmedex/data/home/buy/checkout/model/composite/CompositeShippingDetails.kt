/*
 * Groups shipping preferences, a store address and a delivery date string, read from JSON under
 * snake_case keys.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeShippingDetails(
        @SerializedName("shipping_preferences")
        val shippingPreferences: List<CompositeShippingPreferences>,
        @SerializedName("shipping_address")
        val shippingAddress: CompositeStoreAddress,
        @SerializedName("delivery_date")
        val deliveryDate: String
)
