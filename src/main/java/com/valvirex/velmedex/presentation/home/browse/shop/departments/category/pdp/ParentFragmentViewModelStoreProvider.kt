/*
 * Returns the view model store of the owner held in the lazy value; the cast throws if that value
 * is not a ViewModelStoreOwner.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ParentFragmentViewModelStoreProvider(
    private val lazy: Lazy<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
