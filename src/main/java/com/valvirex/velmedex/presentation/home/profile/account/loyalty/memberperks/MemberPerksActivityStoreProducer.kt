/*
 * Supplies the hosting activity's ViewModelStore, so view models live at activity scope; throws if
 * the fragment is unattached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MemberPerksActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
