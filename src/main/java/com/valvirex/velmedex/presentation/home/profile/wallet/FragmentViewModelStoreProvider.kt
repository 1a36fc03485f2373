/*
 * Returns the activity's ViewModelStore, not the fragment's, so view models obtained through it
 * outlive the fragment and are shared.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/* synthetic class */
class FragmentViewModelStoreProvider(
  private val `$this_activityViewModels`: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return `$this_activityViewModels`.requireActivity().viewModelStore
  }
}
