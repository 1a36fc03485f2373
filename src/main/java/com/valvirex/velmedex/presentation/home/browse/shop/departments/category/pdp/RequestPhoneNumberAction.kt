/*
 * Lambda wrapper that asks ProductDetailActions to request a phone number when invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class RequestPhoneNumberAction(private val actions: ProductDetailActions) : () -> Unit {
    override fun invoke() {
        actions.requestPhoneNumber()
    }
}
