/*
 * Returns the view model store of a lazily resolved owner, which is first resolved when this is
 * first invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
