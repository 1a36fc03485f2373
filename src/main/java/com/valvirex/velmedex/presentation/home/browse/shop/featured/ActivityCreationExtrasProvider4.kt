/*
 * Returns the producer's CreationExtras when supplied; with a null producer it reads the host
 * activity's default extras instead.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider4(
  private val producer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * requireActivity throws IllegalStateException when the fragment is detached.
   */
  override fun invoke(): CreationExtras = producer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
