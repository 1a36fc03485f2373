/*
 * Chooses the ViewModelProvider.Factory for a view model whose owner is resolved lazily. The
 * owner's own default factory is used when the owner offers one. Otherwise the fragment's default
 * factory is used.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on first use; later invocations reuse that
        // same owner.
        val owner = this.ownerDelegate.value
        val hasDefaultFactory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null

        val factory: ViewModelProvider.Factory = if (hasDefaultFactory != null) {
            val defaultFactory: ViewModelProvider.Factory? = hasDefaultFactory.defaultViewModelProviderFactory
            // An owner that implements the interface but yields a null factory still falls back to
            // the fragment's factory.
            if (defaultFactory != null) defaultFactory else fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }

        return factory
    }
}
