/*
 * Adapts a fragment into an Int callback that forwards each index unchanged to selectPickupOption.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class PickupOptionRef(private val fragment: ProductDetailFragment) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        ProductDetailFragment.selectPickupOption(fragment, index)
    }
}
