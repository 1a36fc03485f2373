/*
 * Function value for view model creation extras: it tries the optional producer first, then the
 * lazily resolved owner's defaults, then empty extras.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the produced [CreationExtras], falling back to the owner's defaults or [CreationExtras.Empty].
 */
class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val storeOwner = owner.value
        // The owner is read only when the producer is absent or returns null; an owner without a
        // default factory yields CreationExtras.Empty.
        val factoryOwner = storeOwner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
