/*
 * Picks the ViewModelProvider.Factory for a view model. It uses the default factory of the lazily
 * resolved owner when that owner offers one, and otherwise the given fragment's default factory.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LocationStepViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the Lazy owner on the first call, and later calls reuse that same owner.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner
        } else {
            factoryOwner = null
        }

        var factory: ViewModelProvider.Factory?
        if (factoryOwner != null) {
            factory = factoryOwner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }

        // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
        factory = fragment.defaultViewModelProviderFactory
        return factory
    }
}
