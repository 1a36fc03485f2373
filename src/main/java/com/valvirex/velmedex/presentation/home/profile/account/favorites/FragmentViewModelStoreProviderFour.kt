/*
 * Provides the host activity's ViewModelStore, so view models stored through it are shared at
 * activity scope.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProviderFour(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The store is fetched on each call, and requireActivity throws when the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
