/*
 * Supplies extras for activity-scoped ViewModel creation, preferring the caller's producer and
 * else using the activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider3(
  private val producer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * The fallback path throws if the fragment has no activity yet.
   */
  override fun invoke(): CreationExtras = producer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
