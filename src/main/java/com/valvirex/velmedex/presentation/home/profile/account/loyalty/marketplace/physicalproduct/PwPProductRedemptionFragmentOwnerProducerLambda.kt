/*
 * Passes each invoke straight to the wrapped producer without caching, so repeated calls return
 * whatever the producer returns each time.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the [ViewModelStoreOwner] created by the given producer. */
class PwPProductRedemptionFragmentOwnerProducerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
