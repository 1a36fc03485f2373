/*
 * Gives the host activity's default ViewModelProvider.Factory on every call, keeping no state
 * besides the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider9(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws IllegalStateException before attachment.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
