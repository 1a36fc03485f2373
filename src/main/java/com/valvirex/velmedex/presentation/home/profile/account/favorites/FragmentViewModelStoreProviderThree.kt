/*
 * Returns the ViewModelStore of the activity hosting the fragment, scoping view models to that
 * activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreProviderThree(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
