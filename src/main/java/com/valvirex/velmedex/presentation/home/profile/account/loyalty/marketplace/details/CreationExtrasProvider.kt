/*
 * Produces the CreationExtras for creating a view model, taking the owner from a lazy delegate
 * that is resolved only when no explicit producer was given.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    // Prefers the supplied extras, then the owner's defaults, then empty extras.
    override operator fun invoke(): CreationExtras {
        // The elvis branch runs only when no producer was passed, since the producer's own result
        // is non-null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
