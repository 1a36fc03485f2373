/*
 * Picks the factory for an owner-scoped view model: the owner's default factory when the owner
 * provides one, otherwise the fragment's own default factory. The owner is resolved lazily, only
 * when invoke runs.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelFactoryProducer(private val fragment: Fragment,
                                    private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory

}
