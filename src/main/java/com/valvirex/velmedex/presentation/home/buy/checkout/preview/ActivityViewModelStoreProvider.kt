/*
 * Supplies the hosting activity's ViewModelStore on demand. View models stored there outlive the
 * fragment and are shared with other fragments of that activity.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore of the parent activity for a fragment.
 *
 * Used when a ViewModel is shared between the fragment and its parent activity.
 *
 * @param fragment The fragment for which the ViewModel is being created.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

	/**
	 * requireActivity throws IllegalStateException when the fragment is detached, so invoke must
	 * run while it is attached.
	 */
	public override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
