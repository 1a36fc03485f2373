/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving that owner on the first call
 * and reusing it afterwards.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavigationViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
