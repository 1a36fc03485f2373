/*
 * Calls the producer on each invocation and casts its result to ViewModelStoreOwner; null or other
 * results throw.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke() = ownerProducer() as ViewModelStoreOwner
}
