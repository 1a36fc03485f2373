/*
 * Supplies the CreationExtras used to build a view model. Extras from the optional producer come
 * first, then the default extras of the lazily resolved owner, then an empty set.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AnimationsViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // A null producer and a producer that returns null both fall through to the owner.
        if (producer != null) {
            val extras: CreationExtras? = producer()
            if (extras != null) {
                return extras
            }
        }

        // Reading the Lazy resolves the owner on the first call. An owner without a default
        // factory gets CreationExtras.Empty.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner
        } else {
            factoryOwner = null
        }

        val result: CreationExtras
        if (factoryOwner != null) {
            result = factoryOwner.defaultViewModelCreationExtras
        } else {
            result = CreationExtras.Empty
        }

        return result
    }
}
