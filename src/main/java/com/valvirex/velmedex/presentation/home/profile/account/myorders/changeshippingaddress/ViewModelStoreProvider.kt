/*
 * Returns the view model store of the lazily resolved owner; the first call forces the lazy, and
 * later calls reuse that owner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
