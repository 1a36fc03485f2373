/*
 * Returns the host activity's defaultViewModelProviderFactory on every call, holding nothing but
 * the fragment reference.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider3(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Throws IllegalStateException if the fragment has no activity.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
