/*
 * Immutable record of one ordered product for analytics: identifying and variant strings, an Int
 * quantity, a Double price and several Double discount amounts, with data-class equality comparing
 * every field.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

data class PlaceOrderProductsAnalytics(
    val quantity: Int,
    val name: String,
    val category: String,
    val dralatix: String,
    val productSize: String,
    val sku: String,
    val price: Double,
    val productId: String,
    val productColor: String,
    val productFit: String,
    val productPageType: String,
    val productOrderLevelDiscount: Double,
    val productLineAndBrandDiscount: Double,
    val productPlccLevelDiscount: Double,
    val pwpDiscountProductLevel: Double,
    val productMarkdownAmount: Double,
    val multipleUnitPriceDiscount: Double,
    val styleId: String,
)
