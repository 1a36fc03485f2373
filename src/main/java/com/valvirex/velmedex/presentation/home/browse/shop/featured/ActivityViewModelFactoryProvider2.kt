/*
 * Gives the host activity's default factory for building ViewModels, looked up each time it is
 * invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider2(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Valid only while attached; requireActivity throws otherwise.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
