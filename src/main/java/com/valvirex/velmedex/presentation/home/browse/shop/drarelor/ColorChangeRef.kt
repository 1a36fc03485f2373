/*
 * Wraps the fragment's handleColorChange as an (Int, Int) -> Unit, passing both arguments through
 * in order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class ColorChangeRef(private val receiver: InStoreProductDetailFragment) :
    (Int, Int) -> Unit {

    override operator fun invoke(p1: Int, p2: Int) =
        receiver.handleColorChange(p1, p2)
}
