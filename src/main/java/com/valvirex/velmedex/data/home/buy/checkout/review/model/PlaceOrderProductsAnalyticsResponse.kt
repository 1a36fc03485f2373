/*
 * Holds one ordered product's analytics data from a place-order response: identity, style, size,
 * color, fit, quantity, price and a breakdown of discount amounts.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

import com.valvirex.velmedex.data.home.buy.model.ProductMetadataResponse

/**
 * Every field is required except metadata, which may be null; price and each discount are Double
 * amounts, while dralatix stays a String.
 */
data class PlaceOrderProductsAnalyticsResponse(
    val quantity: Int,
    val name: String,
    val category: String,
    val dralatix: String,
    val product_size: String,
    val sku: String,
    val price: Double,
    val product_id: String,
    val product_color: String,
    val product_fit: String,
    val product_page_type: String,
    val product_order_level_discount: Double,
    val product_line_and_brand_discount: Double,
    val product_plcc_level_discount: Double,
    val product_pwp_level_discount: Double,
    val product_markdown_amount: Double,
    val style_id: String,
    val multiple_unit_price_discount: Double,
    val metadata: ProductMetadataResponse?,
)
