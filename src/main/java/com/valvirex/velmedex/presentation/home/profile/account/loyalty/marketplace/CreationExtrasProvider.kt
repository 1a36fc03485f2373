/*
 * Extras from the producer win whenever the producer exists and returns non-null, and in that case
 * the lazy owner is never resolved.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Provide the given CreationExtras. If not, return the default
 * extras of the lazy ViewModelStoreOwner if it has a default factory, or
 * empty extras.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory get CreationExtras.Empty, so the result is
                // never null.
                CreationExtras.Empty
            }
        }
}
