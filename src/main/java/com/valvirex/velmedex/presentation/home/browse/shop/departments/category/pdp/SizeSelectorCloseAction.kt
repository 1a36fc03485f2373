/*
 * Closes the size selector when invoked as a no-argument lambda.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class SizeSelectorCloseAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        // The actions reference is captured before the refresh, so the hide goes to the object
        // held at tap time.
        val actions = fragment.actions
        // Refreshes the selector before hiding it.
        fragment.refreshSizeSelector()
        actions.setSizeSelectorVisible(false)
    }
}
