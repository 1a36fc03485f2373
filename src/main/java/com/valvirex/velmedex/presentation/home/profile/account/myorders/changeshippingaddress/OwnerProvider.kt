/*
 * Calls the given producer each time, so it may return a different owner on each call.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
