/*
 * Wraps the view model as a no-argument callback; each call triggers storeLocatorLinkSelected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class StoreLocatorRef(private val actions: ProductDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        actions.storeLocatorLinkSelected()
    }
}
