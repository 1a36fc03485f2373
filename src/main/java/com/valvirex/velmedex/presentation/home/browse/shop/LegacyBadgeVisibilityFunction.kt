/*
 * Exposes the legacy shop fragment's badge-visibility setter as a plain Boolean callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

class LegacyBadgeVisibilityFunction(private val receiver: ShopLegacyFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setPeldeToBadgeVisibility(p1)
    }
}
