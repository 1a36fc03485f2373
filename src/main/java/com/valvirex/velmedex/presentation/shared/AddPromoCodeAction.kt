/*
 * Zero-argument callback that, when invoked, records a promo code view for the screen and code it
 * was built with.
 */
package com.valvirex.velmedex.presentation.shared

class AddPromoCodeAction(
    private val model: BagViewModel,
    private val screen: String,
    private val code: String
) : () -> Unit {

    override fun invoke() {
        model.trackPromoCodeView(screen, code)
    }
}
