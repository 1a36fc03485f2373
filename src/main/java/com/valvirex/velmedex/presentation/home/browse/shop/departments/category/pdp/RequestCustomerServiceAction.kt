/*
 * Lambda wrapper that asks ProductDetailActions to show the customer service screen when invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class RequestCustomerServiceAction(private val actions: ProductDetailActions) : () -> Unit {
    override fun invoke() {
        actions.requestCustomerServiceScreen()
    }
}
