package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class SizeSelectorCloseAction(private val fragment: ProductDetailFragment) : () -> Unit {
    override fun invoke() {
        val actions = fragment.actions
        // Refreshes the selector before setting it visible, so it appears with updated content.
        fragment.refreshSizeSelector()
        actions.setSizeSelectorVisible(true)
    }
}
