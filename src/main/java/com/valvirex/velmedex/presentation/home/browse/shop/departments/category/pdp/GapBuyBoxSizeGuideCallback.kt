/*
 * Opens the size guide by delegating to the fragment whenever the carousel requests it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class GapBuyBoxSizeGuideCallback(
    private val fragment: ProductDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.openSizeGuide()
    }
}
