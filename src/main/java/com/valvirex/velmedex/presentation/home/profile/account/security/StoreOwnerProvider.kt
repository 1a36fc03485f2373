/*
 * Passes each call through to the wrapped owner producer and returns whatever owner it yields.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
