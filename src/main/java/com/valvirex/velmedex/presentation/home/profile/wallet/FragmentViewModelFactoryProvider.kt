/*
 * Returns the hosting activity's default view model factory; the fragment's own factory is never
 * consulted, so this behaves exactly like ActivityViewModelFactoryProvider.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/* synthetic class */
class FragmentViewModelFactoryProvider(
  private val `$this_activityViewModels`: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // This fails with IllegalStateException if it is called while the fragment is detached.
    val defaultViewModelProviderFactory: ViewModelProvider.Factory =
        `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
    return defaultViewModelProviderFactory
  }
}
