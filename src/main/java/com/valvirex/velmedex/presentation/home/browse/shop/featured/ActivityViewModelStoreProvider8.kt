/*
 * Hands out the host activity's ViewModelStore, giving activity-wide scope to ViewModels resolved
 * through it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider8(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
