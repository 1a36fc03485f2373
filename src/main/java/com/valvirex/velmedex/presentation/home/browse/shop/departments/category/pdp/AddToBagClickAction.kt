/*
 * Wraps the add-to-bag tap as a no-argument lambda that forwards to the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class AddToBagClickAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.onAddToBagClick()
    }
}
