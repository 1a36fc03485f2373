/*
 * Resolves the lazy owner on first call and returns its viewModelStore, so creating the owner
 * waits until a store is needed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
