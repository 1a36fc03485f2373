/*
 * Turns the shop fragment's badge-visibility setter into a plain Boolean callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

class BadgeVisibilityFunction(private val receiver: ShopFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setPeldeToBadgeVisibility(p1)
    }
}
