/*
 * Adapts the fragment's product click handler into a three-argument function, forwarding sku,
 * brand and source unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import brand.Brand

internal class CertonaProductClickHandler2(private val fragment: MyBagNorthStarFragment) : Function3<String, Brand, String, Unit> {
    override fun invoke(sku: String, brand: Brand, source: String) {
        handleCertonaProductClick(sku, brand, source)
    }

    /**
     * Arguments pass through in the same order the fragment method takes them.
     */
    private fun handleCertonaProductClick(_sku: String, _brand: Brand, _source: String) {
        fragment.onCertonaProductClick(_sku, _brand, _source)
    }
}
