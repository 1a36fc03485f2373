/*
 * Returns the factory the host activity uses by default, so ViewModels match the activity's own
 * construction.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider8(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Throws through requireActivity if the fragment is detached.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
