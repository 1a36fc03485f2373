/*
 * Returns the view model store of the lazily supplied owner, and reading the Lazy resolves the
 * owner on the first call and reuses it afterwards.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy:Lazy<ViewModelStoreOwner>):Function0<ViewModelStore>{
    override fun invoke():ViewModelStore{
        val owner:ViewModelStoreOwner = lazy.value
        return owner.viewModelStore
    }
}
