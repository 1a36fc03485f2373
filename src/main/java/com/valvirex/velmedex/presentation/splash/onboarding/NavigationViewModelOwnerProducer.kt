/*
 * Forwards every call to the wrapped owner lambda and caches nothing, unlike the Lazy-based
 * producers.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.lifecycle.ViewModelStoreOwner

class NavigationViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
