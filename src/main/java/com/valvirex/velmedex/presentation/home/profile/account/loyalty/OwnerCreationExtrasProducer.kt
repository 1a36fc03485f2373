/*
 * Picks creation extras for an owner-scoped view model: caller-supplied extras first, then the
 * owner's defaults when it has a default factory, and CreationExtras.Empty otherwise, so a result
 * always exists.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: run { (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras } ?: CreationExtras.Empty
}
