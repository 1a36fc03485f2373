/*
 * Yields CreationExtras from the optional producer, falling back to the host activity's default
 * extras when the producer is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider10(
  private val producer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * Only valid while attached, since requireActivity throws otherwise.
   */
  override fun invoke(): CreationExtras = producer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
