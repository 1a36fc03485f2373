/*
 * Passes the tapped store name to the fragment's onStoreAddressClick, so store address taps become
 * a one-argument callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Store address click function
 */
internal class StoreAddressClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (String) -> Unit {
    override fun invoke(storeName: String) {
        receiver.onStoreAddressClick(storeName)
    }
}
