/*
 * Gson model of one fulfillment in a composite order, with a type string, optional pickup or
 * shipping details, an item count, order items and instructions.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeFulfillment(
    @SerializedName("fulfillment_type")
    val fulfillmentType: String,
    @SerializedName("pickup_details")
    val pickupDetails: CompositePickupDetails? = null,
    @SerializedName("shipping_details")
    val shippingDetails: CompositeShippingDetails? = null,
    @SerializedName("total_items")
    val totalItems: Int,
    @SerializedName("order_items")
    val orderItems: List<CompositeOrderItem>,
    @SerializedName("instructions")
    val instructions: List<CompositeInstruction>,
)
