package com.valvirex.velmedex.presentation.home.browse.shop.filter.price

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * provide the ViewModelProvider.Factory for the ViewModel from the hosting activity's default ViewModel factory
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Uses the activity's factory rather than the fragment's; requireActivity throws while the
     * fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
