/*
 * Takes the same Lazy owner as the store and extras providers, so one delegate can back all three.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provide the factory from the lazy ViewModelStoreOwner if it has a default factory or
 * the Fragment default factory.
 */
class ViewModelProviderFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Unlike CreationExtrasProvider, this always resolves the owner, since there is no
     * caller-supplied factory to try first.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // The fragment serves only as the fallback factory source.
                fragment.defaultViewModelProviderFactory
            }
        }
}
