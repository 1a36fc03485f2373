/*
 * Picks the ViewModelProvider.Factory to use: the owner's default factory when the owner offers
 * one, otherwise the fragment's own default factory.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DonationsRedemptionFragmentViewModelFactoryLambda(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> @JvmSuppressWildcards ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise =
            ownerDelegate.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            }
        // For example, an owner that is only a ViewModelStoreOwner, with no default factory, makes
        // the cast yield null, so the fragment's factory is returned.
        return factoryPromise ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
