/*
 * Adapts the find-in-store tap into a no-argument lambda that calls the fragment handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class FindInStoreClickAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.onFindInStoreClick()
    }
}
