/*
 * Supplies the activity's default ViewModelProvider.Factory, looked up fresh each time it is
 * called.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider7(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws when invoked on a detached fragment.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
