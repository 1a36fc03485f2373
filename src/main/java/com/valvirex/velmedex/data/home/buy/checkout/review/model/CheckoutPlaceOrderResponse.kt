/*
 * Place-order response; CheckoutPlaceOrderMapper turns a null id into an empty string.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class CheckoutPlaceOrderResponse(
    val id: String?,
    val productsAnalytics: List<CheckoutProductsAnalyticsResponse>
)
