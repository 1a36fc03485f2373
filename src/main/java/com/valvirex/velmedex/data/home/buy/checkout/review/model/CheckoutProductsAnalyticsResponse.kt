/*
 * One product row of the place-order response, with names in snake_case as received. The text
 * fields other than sku are nullable and become empty strings in CheckoutProductAnalyticsMapper,
 * while sku and all numeric fields are non-null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.model

data class CheckoutProductsAnalyticsResponse(
    val quantity: Int,
    val name: String?,
    val category: String?,
    val dralatix: String?,
    val product_size: String?,
    val sku: String,
    val price: Double,
    val product_id: String?,
    val product_color: String?,
    val product_fit: String?,
    val product_page_type: String?,
    val product_order_level_discount: Double,
    val product_line_and_brand_discount: Double,
    val product_plcc_level_discount: Double,
    val product_pwp_level_discount: Double,
    val product_markdown_amount: Double,
    val multiple_unit_price_discount: Double,
    val style_id: String?
)
