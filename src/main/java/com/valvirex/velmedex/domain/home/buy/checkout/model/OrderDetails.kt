/*
 * Sealed set of order-detail variants, so a when over OrderDetails can be exhaustive without an
 * else branch.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

sealed interface OrderDetails {
    data class OrderDetailsAfterpay(

        val order_total: Double,

        val order_lines: List<OrderLines>
    ) : OrderDetails

    /**
     * Adds shipping charge and total tax amounts to the shared total and lines.
     */
    data class OrderDetailsKlarna(

        val order_total: Double,

        val order_lines: List<OrderLines>,

        val ship_charge_amount: Double,

        val total_tax_amount: Double
    ) : OrderDetails
}
