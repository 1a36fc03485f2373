/*
 * Produces CreationExtras on demand, using the supplied producer when present and the activity's
 * defaults when it is null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider7(
  private val producer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * requireActivity throws if the fragment is not attached.
   */
  override fun invoke(): CreationExtras = producer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
