/*
 * Pairs a shopper ID and a bag ID with the bag's items, as Gson decodes them from JSON.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeShoppingBag(
    @SerializedName("shopper_id")
    val shopperId: String,
    @SerializedName("bag_id")
    val bagId: String,
    @SerializedName("items")
    val items: List<CompositeBagItem>
)
