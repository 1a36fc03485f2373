/*
 * Forwards a recommendation product click to the fragment as a two-string callback, keeping
 * variantId first and productId second.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

internal class CertonaProductClickAction(
    private val receiver: NewOrderConfirmationFragment
) : (String, String) -> Unit {
    override fun invoke(variantId: String, productId: String) {
        receiver.onCertonaProductClick(variantId, productId)
    }
}
