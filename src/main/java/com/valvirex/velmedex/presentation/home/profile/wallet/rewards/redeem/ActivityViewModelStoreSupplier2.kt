/*
 * Returns the Activity's ViewModelStore on demand, so ViewModels fetched through it are shared
 * across that Activity's fragments.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Scopes the ViewModel store to the hosting Activity.
class ActivityViewModelStoreSupplier2(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Fetched per call; throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
