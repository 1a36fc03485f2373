package com.valvirex.velmedex.domain.home.buy.checkout.review.model

import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData

/**
 * Pairs an order id with the analytics entries for its products, and carries the placed order's
 * discounts, fulfillment groups, billing names and summary.
 */
data class CheckoutPlaceOrder(
    val id: String,
    val productsAnalytics: List<PlaceOrderProductsAnalytics>,
    val orderDiscounts: PlaceOrderDiscounts,
    val orderFulfillmentDetails: List<PlaceOrderFulfillmentDetails>,
    val billingInfo: PlaceOrderBillingInfo,
    val orderSummary: PlaceOrderSummary
) : OrderSummaryData
