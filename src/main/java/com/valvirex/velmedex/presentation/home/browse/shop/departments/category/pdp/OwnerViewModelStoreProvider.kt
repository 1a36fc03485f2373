/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call initializes the Lazy, and
 * later calls reuse that owner.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }

}
