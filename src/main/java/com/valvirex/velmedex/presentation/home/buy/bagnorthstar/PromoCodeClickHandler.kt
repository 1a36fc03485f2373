/*
 * Forwards each invocation to the fragment's add-or-edit promo code click handler.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

internal class PromoCodeClickHandler(private val fragment: MyBagNorthStarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onAddOrEditPromoCodeClick()
    }
}
