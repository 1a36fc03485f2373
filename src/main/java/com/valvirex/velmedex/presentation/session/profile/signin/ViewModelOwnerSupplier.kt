package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] by invoking the given producer.
 */
class ViewModelOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation; the owner is never cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
