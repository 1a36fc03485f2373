/*
 * Supplies the hosting activity's default view model factory, looked up on every call; throws if
 * the fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MemberPerksActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
