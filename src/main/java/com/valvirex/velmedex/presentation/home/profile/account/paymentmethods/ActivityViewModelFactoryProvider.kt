/*
 * Returns the hosting activity's default view-model factory each time it is invoked, and
 * requireActivity throws if the fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment:Fragment):Function0<ViewModelProvider.Factory>{
    override fun invoke():ViewModelProvider.Factory{
        val owner:FragmentActivity = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
