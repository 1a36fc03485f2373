/*
 * Gives activity-scoped ViewModel storage, looked up at each call through requireActivity on the
 * held fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
