/*
 * Gson request body that names a draft order by id and can carry delivery groups, payment methods
 * and donations; each list defaults to null, so callers set only what they need.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeDraftOrderRequestBody(
    @SerializedName("draft_order_id")
    val draftOrderId: String,
    @SerializedName("delivery_groups")
    val deliveryGroups: List<CompositeDeliveryGroup.CompositeDeliveryGroupRequest>? = null,
    @SerializedName("payment_methods")
    val paymentMethods: List<CompositePaymentMethod.CompositePaymentMethodRequest>? = null,
    @SerializedName("donations")
    val donations: List<CompositeDonation.CompositeDonationRequest>? = null,
)
