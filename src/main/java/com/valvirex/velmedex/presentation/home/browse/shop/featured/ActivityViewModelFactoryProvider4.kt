/*
 * Supplies the activity's default ViewModelProvider.Factory for activity-scoped ViewModel
 * creation, resolved per call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider4(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  /**
   * requireActivity throws when the fragment is detached.
   */
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
