/*
 * Reads the view model store from the lazy owner, so the owner is resolved on the first call and
 * not at construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
