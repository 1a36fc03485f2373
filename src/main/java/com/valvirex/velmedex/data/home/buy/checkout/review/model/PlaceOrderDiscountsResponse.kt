/*
 * Groups six separate discount amounts from a place-order response, each a non-null Double; this
 * class never sums, compares or checks them.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class PlaceOrderDiscountsResponse(
    val single_unit_price_discount: Double,
    val product_line_and_brand_discount: Double,
    val multiple_unit_price_discount: Double,
    val order_level_discount_product_level: Double,
    val plcc_discounts_product_level: Double,
    val pwp_discount_product_level: Double,
)
