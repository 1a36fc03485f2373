package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Mirrors activityViewModels(): the store is scoped to the hosting Activity.
class ActivityViewModelStoreSupplier(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so invoke only
     * after attach.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
