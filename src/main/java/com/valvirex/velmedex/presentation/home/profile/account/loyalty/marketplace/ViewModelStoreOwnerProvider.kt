/*
 * Each call forwards to the wrapped producer, so the owner is looked up at call time, not at
 * construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provide the ViewModelStoreOwner to get the ViewModelStore from it.
 */
class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
