/*
 * Supplies the host activity's default ViewModel factory on each call. requireActivity throws when
 * the fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
