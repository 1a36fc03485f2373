/*
 * Hands out the hosting activity's default ViewModelProvider.Factory. Together with the activity
 * store and extras providers, it lets an activity-scoped view model be created with the activity's
 * own factory.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides a [ViewModelProvider.Factory] for the given [fragment].
 *
 * Retrieves the [ViewModelProvider.Factory] used by the activity associated with the
 * given [fragment]. This allows for the creation of ViewModels that share a ViewModelStore
 * with the activity.
 *
 * @param fragment The fragment for which to retrieve the [ViewModelProvider.Factory].
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

	/**
	 * The factory is resolved through requireActivity at each call, so it throws
	 * IllegalStateException when the fragment is detached.
	 */
	public override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
