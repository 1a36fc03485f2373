/*
 * Returns the store of the owner kept in the lazy value, reading it on each call; a value that is
 * not a ViewModelStoreOwner makes the cast throw.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ParentViewModelStoreProvider(
    private val lazy: Lazy<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
