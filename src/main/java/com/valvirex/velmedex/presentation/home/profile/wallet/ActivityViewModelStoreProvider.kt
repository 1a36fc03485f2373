/*
 * Gives the hosting activity's ViewModelStore, so view models fetched through it are shared with
 * the activity and its other fragments.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/* synthetic class */
class ActivityViewModelStoreProvider(
  private val `$this_activityViewModels`: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return `$this_activityViewModels`.requireActivity().viewModelStore
  }
}
