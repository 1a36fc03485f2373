/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built with
 * activity defaults; throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
