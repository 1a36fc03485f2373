/*
 * Adapts a three-argument function type to the fragment's product-click method, passing the
 * string, Brand and string through in order.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import brand.Brand

internal class CertonaClickHandler(private val receiver: Any?) : (String, Brand, String) -> Unit {

    /**
     * The cast requires receiver to be a MyBagNorthStarFragment; null or another type makes it
     * throw.
     */
    override fun invoke(p0: String, p1: Brand, p2: String) {
        (receiver as MyBagNorthStarFragment).onCertonaProductClick(p0, p1, p2)
    }
}
