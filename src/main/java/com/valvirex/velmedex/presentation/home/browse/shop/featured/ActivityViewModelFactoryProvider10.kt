/*
 * Supplies the activity's default ViewModelProvider.Factory so ViewModels are built the way the
 * activity builds them.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider10(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws if called before attachment.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
