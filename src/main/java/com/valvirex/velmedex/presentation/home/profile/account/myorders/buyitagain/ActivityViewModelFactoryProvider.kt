/*
 * Hands back the host activity's default ViewModel factory, read fresh on each call rather than
 * cached at construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
