/*
 * Supplies the ViewModelStore of the fragment's host activity. requireActivity throws when the
 * fragment is not attached, so call it only after attachment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MembershipActivityStoreProducer(
    val thisActivityViewModels: Fragment
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
