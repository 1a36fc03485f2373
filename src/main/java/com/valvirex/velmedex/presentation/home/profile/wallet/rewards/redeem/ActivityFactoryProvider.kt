/*
 * Hands out the host activity's default ViewModel factory, looked up on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
