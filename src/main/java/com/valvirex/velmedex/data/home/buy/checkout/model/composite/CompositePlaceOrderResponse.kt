/*
 * Gson-mapped model of a composite place-order response, gathering customer, order, summary
 * totals, discounts, payment confirmation, fulfillment groups and product analytics into one
 * immutable value.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null properties reflectively, so a key absent from the JSON can still leave
 * null here.
 */
data class CompositePlaceOrderResponse(
    @SerializedName("type") val type: String,
    @SerializedName("customer") val customer: CompositePlaceOrderCustomer,
    @SerializedName("order") val order: CompositeOrder,
    @SerializedName("order_summary") val orderSummary: CompositeOrderSummary,
    @SerializedName("order_discounts") val orderDiscounts: CompositeOrderDiscounts,
    @SerializedName("payments") val payments: CompositePaymentConfirmation,
    @SerializedName("fulfillment_details") val fulfillmentDetails: List<CompositeFulfillment>,
    @SerializedName("product_analytics") val productAnalytics: List<CompositeProductData>
)
