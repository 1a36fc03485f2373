/*
 * Returns the host activity's default ViewModelProvider.Factory, read anew on each call rather
 * than stored.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Throws IllegalStateException when the fragment is detached.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
