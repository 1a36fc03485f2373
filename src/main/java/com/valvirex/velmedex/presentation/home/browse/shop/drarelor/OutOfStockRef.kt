/*
 * Callback forwarding a string, unchanged, to the fragment's displayOutOfStock.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class OutOfStockRef(private val receiver: InStoreProductDetailFragment) : (String) -> Unit {

    override operator fun invoke(p1: String) = receiver.displayOutOfStock(p1)
}
