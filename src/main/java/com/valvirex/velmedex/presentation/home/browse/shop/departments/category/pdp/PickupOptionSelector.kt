/*
 * Does the same forwarding as PickupOptionRef: each index passed in goes straight to
 * selectPickupOption for this fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class PickupOptionSelector(private val fragment: ProductDetailFragment) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        ProductDetailFragment.selectPickupOption(fragment, index)
    }
}
