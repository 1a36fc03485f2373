/*
 * Wraps the fragment's product-click method as a (String, Brand, String) function, forwarding all
 * three arguments unchanged and in order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import brand.Brand

internal class CertonaProductClickHandler(
    private val receiver: Any?
) : (String, Brand, String) -> Unit {

    override fun invoke(p0: String, p1: Brand, p2: String) {
        (receiver as MyBagNorthStarFragment).onCertonaProductClick(p0, p1, p2)
    }
}
