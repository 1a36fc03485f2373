/*
 * Resolves the lazily held owner and returns its ViewModelStore, where that owner's view models
 * live. A value that is not a ViewModelStoreOwner fails the cast.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedViewModelsDefault3(private val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
