/*
 * The store is read through the lazy delegate, so the first call resolves the owner and later
 * calls reuse that owner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provide the ViewModelStore from the lazy ViewModelStoreOwner delegate.
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
