/*
 * Forwards the id of a chosen colour option to the fragment's colour-selection handler.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class ColorSelectedListener(private val fragment: ProductDetailFragment) :
    (String) -> Unit {
    override fun invoke(optionId: String) {
        fragment.onColorSelected(optionId)
    }
}
