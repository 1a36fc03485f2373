/*
 * Reads the host activity's defaultViewModelProviderFactory on each invocation and returns it
 * unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider6(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Throws IllegalStateException if no activity is attached.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
