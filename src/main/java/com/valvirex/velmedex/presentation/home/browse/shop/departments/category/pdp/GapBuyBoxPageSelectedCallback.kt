/*
 * Forwards a carousel page selection, with the page index and its list of pager items, straight to
 * the fragment's onProductPageSelected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

internal class GapBuyBoxPageSelectedCallback(
    private val fragment: ProductDetailFragment
) : Function2<Int, List<ProductViewPagerItem>, Unit> {

    override fun invoke(index: Int, itemList: List<ProductViewPagerItem>) {
        fragment.onProductPageSelected(index, itemList)
    }
}
