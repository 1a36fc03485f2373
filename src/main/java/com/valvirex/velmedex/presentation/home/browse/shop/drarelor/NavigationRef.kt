/*
 * Passes each InStoreProductDetailViewModel.Navigation value to the fragment's handleNavigation,
 * exposing that method as a one-argument function value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class NavigationRef(private val receiver: InStoreProductDetailFragment) :
    (InStoreProductDetailViewModel.Navigation) -> Unit {

    override operator fun invoke(p1: InStoreProductDetailViewModel.Navigation) = receiver.handleNavigation(p1)
}
