/*
 * Reads the host activity's ViewModelStore per call; an unattached fragment makes requireActivity
 * throw IllegalStateException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider6(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
