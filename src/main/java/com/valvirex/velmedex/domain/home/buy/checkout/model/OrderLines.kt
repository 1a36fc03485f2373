/*
 * Sealed set of order line variants, each holding an item, line total and quantity.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

sealed interface OrderLines {

    data class OrderLinesAfterpay(

        val item: Item,

        val line_total: Double,

        val quantity: Int,
    ) : OrderLines

    /**
     * Adds unit price, whole-number tax rate and total discount amount.
     */
    data class OrderLinesKlarna(

        val item: Item,

        val line_total: Double,

        val quantity: Int,

        val unit_price: Double,

        val tax_rate: Int,

        val total_discount_amount: Double
    ) : OrderLines
}
