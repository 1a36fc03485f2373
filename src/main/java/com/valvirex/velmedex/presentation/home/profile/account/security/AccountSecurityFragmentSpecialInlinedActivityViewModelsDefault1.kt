/*
 * Supplies the ViewModelStore of the fragment's hosting activity, so view models obtained through
 * it are shared with that activity.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public class AccountSecurityFragmentSpecialInlinedActivityViewModelsDefault1(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so this must be invoked only
        // while it is attached.
        return fragment.requireActivity().viewModelStore
    }
}
