/*
 * Reads the ViewModelStore from a lazily resolved owner, so the owner is resolved at the first
 * invoke rather than when this object is built.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Used by the by viewModels Fragment delegate
 */
class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>):()->ViewModelStore{
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
