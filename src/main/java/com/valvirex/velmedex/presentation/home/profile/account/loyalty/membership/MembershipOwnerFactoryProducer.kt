/*
 * Chooses the factory for an owner-scoped view model. It uses the owner's default factory when the
 * owner offers one, and otherwise the fragment's own default factory.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class MembershipOwnerFactoryProducer(
    val thisViewModels: Fragment,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        var owner: ViewModelStoreOwner? = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // Stays null when the owner does not implement HasDefaultViewModelProviderFactory, which
        // sends the return to the fallback.
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory =
                hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
        }
        // The fallback reads from the fragment in thisViewModels, not from the owner. For example,
        // a custom owner without defaults still gets the fragment's factory.
        return if (defaultViewModelProviderFactory != null) defaultViewModelProviderFactory else thisViewModels.defaultViewModelProviderFactory
    }
}
