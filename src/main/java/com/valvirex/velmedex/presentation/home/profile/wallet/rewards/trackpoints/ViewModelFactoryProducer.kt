/*
 * Lets a fragment's view model lookup use the activity's default factory, which is fetched afresh
 * on each invocation.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory.
class ViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // This throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
