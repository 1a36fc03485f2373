/*
 * No-argument callback that calls the fragment's goToProductDetailFragment each time it runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class ProductDetailNavigationRef(private val receiver: InStoreProductDetailFragment) : () -> Unit {

    override operator fun invoke() = receiver.goToProductDetailFragment()
}
