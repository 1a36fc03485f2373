/*
 * (String) -> Unit callback handing the given link string to the fragment's onHyperLinkClick.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class HyperLinkClickRef(private val receiver: InStoreProductDetailFragment) :
    (String) -> Unit {

    override operator fun invoke(p1: String) = receiver.onHyperLinkClick(p1)
}
