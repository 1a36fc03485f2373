/*
 * Function object that passes a chosen model-size option to the fragment's onModelSizeSelected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.size

internal class ModelSizeSelectedFunction(
    private val fragment: CyraLixFragment
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        fragment.onModelSizeSelected(option)
    }
}
