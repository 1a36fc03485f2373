/*
 * Picks creation extras in order: the optional provider's non-null result, then the default extras
 * of the owner held in the lazy value, then CreationExtras.Empty.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ParentCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let {
            return it
        }

        // Reading the lazy value forces its initializer; the cast throws if it does not yield a
        // ViewModelStoreOwner.
        val owner = lazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
