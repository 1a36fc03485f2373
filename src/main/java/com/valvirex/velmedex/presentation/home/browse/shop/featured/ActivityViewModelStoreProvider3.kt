/*
 * Gives the activity's ViewModelStore so ViewModels stored there outlive this fragment and last
 * while the activity does.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider3(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
      fragment.requireActivity().viewModelStore
}
