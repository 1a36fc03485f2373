/*
 * Turns the fragment's image-click handling into a plain two-argument function. The tapped
 * position and the full list of pager items pass through unchanged to onProductImageClicked, so
 * the fragment does all the work.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

internal class ProductImageClickBinder(
    private val fragment: ProductDetailFragment
) : Function2<Int, List<ProductViewPagerItem>, Unit> {
    override fun invoke(position: Int, viewPagerItems: List<ProductViewPagerItem>) {
        handleProductImageClicked(position, viewPagerItems)
    }

    /**
     * Holds no state of its own, so repeated clicks each reach the fragment independently.
     */
    private fun handleProductImageClicked(position: Int, viewPagerItems: List<ProductViewPagerItem>) {
        fragment.onProductImageClicked(position, viewPagerItems)
    }
}
