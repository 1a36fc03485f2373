/*
 * Chooses creation extras in a fixed order: first the producer's result, then the owner's default
 * extras, then empty extras.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through to the owner's extras.
        extrasProducer?.invoke()?.let { return it }
        
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory has no default extras to offer.
            CreationExtras.Empty
        }
    }
}
