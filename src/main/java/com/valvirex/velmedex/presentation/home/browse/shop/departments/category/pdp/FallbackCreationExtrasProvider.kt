/*
 * Resolves view model creation extras in three steps. A non-null result from the optional provider
 * is used first. Failing that, the default extras of the owner held in the lazy value are used,
 * and CreationExtras.Empty is returned when that owner has no default factory.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class FallbackCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let { return it }

        // Reading the lazy value creates the owner on first use; the cast throws if the value is
        // not a ViewModelStoreOwner.
        val owner = lazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
