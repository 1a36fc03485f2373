/*
 * Forwards a section string to the fragment's onProductInfoExpandedSection, as a (String) -> Unit
 * callback.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class ExpandedSectionRef(private val receiver: InStoreProductDetailFragment) :
    (String) -> Unit {

    override operator fun invoke(p1: String) =
        receiver.onProductInfoExpandedSection(p1)
}
