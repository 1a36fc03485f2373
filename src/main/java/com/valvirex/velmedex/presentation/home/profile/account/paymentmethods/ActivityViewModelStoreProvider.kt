/*
 * Returns the hosting activity's ViewModelStore, so view models taken from it are shared with the
 * activity rather than scoped to this fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreProvider(private val fragment:Fragment):Function0<ViewModelStore>{
    override fun invoke():ViewModelStore{
        val owner:ViewModelStoreOwner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
