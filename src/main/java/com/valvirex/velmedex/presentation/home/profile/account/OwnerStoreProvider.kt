/*
 * Returns the ViewModelStore of the owner held in a lazy value, forcing it when invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val lazyValue: Lazy<*>) : Function0<ViewModelStore> {
    /**
     * A value that is not a ViewModelStoreOwner makes this cast throw.
     */
    override fun invoke(): ViewModelStore =
        (lazyValue.value as ViewModelStoreOwner).viewModelStore
}
