/*
 * Hands out the host activity's ViewModelStore, so view models kept in it are shared across that
 * activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProviderTwo(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Looked up on each invoke; requireActivity throws while detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
