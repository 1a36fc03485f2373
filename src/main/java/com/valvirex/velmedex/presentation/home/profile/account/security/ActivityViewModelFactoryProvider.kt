/*
 * Returns the host activity's default view-model factory each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This fails while the fragment has no activity, so it must be called after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
