/*
 * Returns the hosting Activity's ViewModelStore lazily, sharing ViewModels across its fragments.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreSupplier3(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Read on each call; the fragment must be attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
