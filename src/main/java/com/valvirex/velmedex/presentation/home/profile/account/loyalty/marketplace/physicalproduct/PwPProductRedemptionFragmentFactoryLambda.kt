/*
 * Chooses the ViewModelProvider.Factory for the view model: the lazily resolved owner's default
 * factory takes precedence, and the fragment's own default factory is the fallback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory if it has one, otherwise the fragment's
internal class PwPProductRedemptionFragmentFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that is only a ViewModelStoreOwner cannot supply a factory, so the fragment's
        // factory fills in.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
