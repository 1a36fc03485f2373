/*
 * Returns the store of a lazily supplied owner, reading the Lazy at invoke time so the owner is
 * resolved on first use, not at construction.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerViewModelStore(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
