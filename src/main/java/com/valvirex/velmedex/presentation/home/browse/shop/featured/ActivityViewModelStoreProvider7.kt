/*
 * Returns the activity's ViewModelStore so ViewModels held there survive this fragment's
 * destruction while the activity lives.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider7(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
