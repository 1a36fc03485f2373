/*
 * Supplies the ViewModelStore of the fragment's host activity, so view models placed in it are
 * scoped to the activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProviderCopy(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Read on every invoke; requireActivity throws while the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
