/*
 * No-argument callback that calls handleCustomerServiceEmailClick on the held view model each
 * invoke.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class EmailClickHandlerRef(private val receiver: InStoreProductDetailViewModel) : () -> Unit {

    override operator fun invoke() {
        receiver.handleCustomerServiceEmailClick()
    }
}
