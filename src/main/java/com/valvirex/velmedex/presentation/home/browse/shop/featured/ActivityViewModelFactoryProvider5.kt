/*
 * Hands out the host activity's default ViewModel factory whenever invoked, so the activity
 * decides how ViewModels get built.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider5(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * Call only while attached, since requireActivity throws.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
