/*
 * No-argument callback calling handleCustomerServicePhoneClick on the held view model on every
 * invoke.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

internal class PhoneClickHandlerRef(private val receiver: InStoreProductDetailViewModel) : () -> Unit {

    override operator fun invoke() {
        receiver.handleCustomerServicePhoneClick()
    }
}
