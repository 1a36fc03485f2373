/*
 * Supplies the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are built the way the activity builds them. It requires the fragment to be attached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MembershipActivityFactoryProducer(
    val thisActivityViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
