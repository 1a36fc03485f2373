/*
 * Passes a selected option's position and id, unchanged and in that order, to the fragment's
 * selectOption.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class OptionSelectedListener(private val fragment: ProductDetailFragment) :
    (Int, String) -> Unit {
    override fun invoke(position: Int, optionId: String) {
        fragment.selectOption(position, optionId)
    }
}
