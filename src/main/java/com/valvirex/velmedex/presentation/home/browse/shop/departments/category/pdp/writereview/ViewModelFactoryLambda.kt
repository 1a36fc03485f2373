/*
 * Supplies, when asked, the factory that builds view models for this fragment, choosing it between
 * the lazily resolved owner and the fragment itself.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
    internal val fragment: Fragment,
    internal val owner: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory if it has one, else the fragment's.
        val storeOwner = owner.value
        // The cast yields null when the owner is only a bare ViewModelStoreOwner, which sends the
        // lookup to the fragment's own factory.
        val hasDefaultFactory = storeOwner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
