/*
 * Returns the view model store of an owner that is resolved through the Lazy only when the store
 * is first requested.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NavBackStackViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
