package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

/**
 * Adapts the fragment's back action to a no-argument callback.
 */
internal class GoBackRef(private val receiver: InStoreProductDetailFragment) : () -> Unit {

    // goBack() returns a Boolean that is dropped here
    override operator fun invoke() {
        receiver.goBack()
    }
}
