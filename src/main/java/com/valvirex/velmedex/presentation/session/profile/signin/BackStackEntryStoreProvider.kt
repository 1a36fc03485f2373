package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the lazily resolved owner.
 */
class BackStackEntryStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The first read of owner.value resolves the lazy owner; later calls reuse that same owner.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
