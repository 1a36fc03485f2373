/*
 * Resolves the CreationExtras for view model creation by trying three sources in a fixed order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> Any?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only if the provider is absent or returns null, and an owner
        // without a default factory gives Empty.
        return extrasProvider?.invoke() as CreationExtras?
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
