/*
 * Resolves CreationExtras for a lazily obtained ViewModelStoreOwner, falling back through
 * producer, owner defaults, then Empty.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProviderCopy(private val extrasProducer: (() -> CreationExtras)?, private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // An owner without HasDefaultViewModelProviderFactory yields null from the safe cast,
        // which lands on CreationExtras.Empty; the first call also initializes the Lazy.
        return extrasProducer?.invoke() ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
