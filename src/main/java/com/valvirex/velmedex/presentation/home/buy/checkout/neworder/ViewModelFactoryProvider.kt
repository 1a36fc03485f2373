package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default ViewModel Factory of the activity that the [fragment] is attached to or
 * throws an exception if the [fragment] isn't attached to an activity.
 */

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The factory is looked up per call, so this can be constructed before attachment. Calling it
     * while detached throws.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
