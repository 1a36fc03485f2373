/*
 * Holds the values for one checkout product as a read-only record: text fields that identify and
 * describe it, a quantity, a price and six separate discount or markdown amounts, each a Double.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

/**
 * As a data class, its equals, hashCode and copy use all eighteen properties, so two entries with
 * matching values compare equal.
 */
data class CheckoutProductsAnalytics(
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
    val styleId: String
)
