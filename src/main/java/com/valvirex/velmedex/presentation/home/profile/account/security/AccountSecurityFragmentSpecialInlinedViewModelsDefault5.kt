/*
 * Picks the factory for a view model with a lazily resolved owner. It prefers the owner's default
 * ViewModelProvider.Factory and falls back to the fragment's default factory.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The first read resolves the lazy owner; every later invocation sees the same instance.
        val owner = this.ownerDelegate.value
        val hasDefaultFactory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null

        val factory: ViewModelProvider.Factory = if (hasDefaultFactory != null) {
            val defaultFactory: ViewModelProvider.Factory? = hasDefaultFactory.defaultViewModelProviderFactory
            // Covers an owner that implements HasDefaultViewModelProviderFactory but returns null,
            // so a factory is always returned.
            if (defaultFactory != null) defaultFactory else fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }

        return factory
    }
}
