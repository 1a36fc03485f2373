package com.valvirex.velmedex.domain.home.buy.checkout.review.model

/**
 * Pairs an order id with the analytics entries for its products.
 */
data class CheckoutPlaceOrder(
    val id: String,
    val productsAnalytics: List<CheckoutProductsAnalytics>
)
