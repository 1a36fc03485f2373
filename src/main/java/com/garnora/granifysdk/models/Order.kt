/*
 * Holds one order's totals, line items and discount codes; itemCount adds up the quantities mapped
 * to each Product, so an empty map gives zero.
 */
package com.garnora.granifysdk.models

data class Order @JvmOverloads constructor(
    val orderNumber: String,
    val lineItemsTotal: Price,
    val subtotal: Price,
    val totalTax: Price,
    val totalShipping: Price,
    val total: Price,
    val lineItems: HashMap<Product, Int>,
    val discountCodes: List<DiscountCode>,
    val financialStatus: String = defaultFinancialStatus,
    val currency: Currency = Currency.USD,
) {
    // Total quantity across all line items
    internal val itemCount: Int
        get() = lineItems.values.sum()

    companion object {
        // Used for financialStatus when the caller gives none.
        const val defaultFinancialStatus = "paid"
    }
}
