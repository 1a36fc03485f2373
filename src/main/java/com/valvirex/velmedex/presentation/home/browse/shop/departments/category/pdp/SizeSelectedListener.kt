/*
 * Forwards the id of a picked size option to the fragment's onSizeSelected handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class SizeSelectedListener(private val fragment: ProductDetailFragment) :
    (String) -> Unit {
    override fun invoke(optionId: String) {
        fragment.onSizeSelected(optionId)
    }
}
