/*
 * Holds a parsed checkout response, with Gson's SerializedName mapping each snake_case JSON key to
 * a camelCase Kotlin property. Most list sections use the nested Response types of their own
 * composite models.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Only errorMessages and promotions are nullable with null defaults; every other section is
 * declared non-null.
 */
data class CompositeCheckoutResponse(
    @SerializedName("error_messages")
    val errorMessages: List<CompositeErrorMessage>? = null,
    @SerializedName("draft_order_id")
    val draftOrderId: String,
    @SerializedName("order_details")
    val orderDetails: CompositeOrderDetails,
    @SerializedName("customer")
    val customer: CompositeCustomer,
    @SerializedName("delivery_groups")
    val deliveryGroups: List<CompositeDeliveryGroup.CompositeDeliveryGroupResponse>,
    @SerializedName("donations")
    val donations: List<CompositeDonation.CompositeDonationResponse>,
    @SerializedName("order_summary")
    val orderSummary: CompositeOrderSummary,
    @SerializedName("payment_methods")
    val paymentMethods: List<CompositePaymentMethod.CompositePaymentMethodResponse>,
    @SerializedName("promotions")
    val promotions: List<CompositePromotion>? = null,
    @SerializedName("rewards")
    val rewards: CompositeRewards,
    @SerializedName("shipping_addresses")
    val shippingAddresses: List<CompositeShippingAddress.CompositeShippingAddressResponse>,
    @SerializedName("shopping_bag")
    val shoppingBag: CompositeShoppingBag
)
