/*
 * Gives activity-scoped ViewModels their CreationExtras, from the optional producer or else from
 * the host activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider6(
  private val producer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * The fallback throws IllegalStateException if no activity is attached.
   */
  override fun invoke(): CreationExtras = producer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
