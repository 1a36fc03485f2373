/*
 * Passes each received boolean straight to the fragment as the badge's visibility flag.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

internal class PromoBadgeVisibilityHandler(private val receiver: FeaturedHeaderFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.setPeldeToBadgeVisibility(p1)
    }
}
