/*
 * Returns the host activity's default ViewModel factory on each call.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Fails with an exception if the fragment is not yet attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
