/*
 * Adapts a ViewModelStoreOwner producer into a function type, calling the producer again on every
 * invocation instead of caching its result.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.lifecycle.ViewModelStoreOwner

class DonationsRedemptionFragmentViewModelOwnerLambda(
    private val ownerProducer: () -> @JvmSuppressWildcards ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
