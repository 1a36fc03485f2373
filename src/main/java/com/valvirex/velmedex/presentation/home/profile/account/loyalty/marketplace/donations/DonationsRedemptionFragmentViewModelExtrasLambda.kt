/*
 * Chooses the CreationExtras used to build a view model: an explicit producer comes first, then
 * the owner's default extras, then CreationExtras.Empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DonationsRedemptionFragmentViewModelExtrasLambda(
    private val extrasProducer: (() -> @JvmSuppressWildcards CreationExtras)?,
    private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> @JvmSuppressWildcards CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null, and an owner that is not a
        // HasDefaultViewModelProviderFactory yields null here.
        val factoryPromise =
            extrasProducer?.invoke()
                ?: ownerDelegate.value.let { owner ->
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                }
        return factoryPromise ?: CreationExtras.Empty
    }
}
