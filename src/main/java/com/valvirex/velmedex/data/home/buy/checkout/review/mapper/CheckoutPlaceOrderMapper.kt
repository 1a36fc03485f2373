package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.CheckoutPlaceOrderResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder

private const val NO_ID = ""

class CheckoutPlaceOrderMapper (
    private val productAnalyticsMapper: CheckoutProductAnalyticsMapper
){

    /**
     * A null id becomes an empty string. The product list maps one-to-one, keeping its order, so
     * an empty list stays empty.
     */
    fun toCheckoutPlaceOrder(placeOrder: CheckoutPlaceOrderResponse): CheckoutPlaceOrder {
        return CheckoutPlaceOrder(
            id = placeOrder.id.orEmpty(),
            productsAnalytics = productAnalyticsMapper.toProductAnalytics(
                placeOrder.productsAnalytics
            )
        )
    }

}
