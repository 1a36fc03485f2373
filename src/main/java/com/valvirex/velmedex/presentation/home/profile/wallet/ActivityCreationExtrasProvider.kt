/*
 * Supplies CreationExtras for building a view model: the caller's producer wins when it yields a
 * value, otherwise the hosting activity's default extras are used.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/* synthetic class */
class ActivityCreationExtrasProvider(
  private val `$extrasProducer`: Function0<CreationExtras>?,
  private val `$this_activityViewModels`: Fragment,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val local: CreationExtras? = `$extrasProducer`?.invoke()
    // A missing producer, or one returning null, falls through to the activity, and
    // requireActivity throws IllegalStateException if the fragment is not attached.
    if (local != null) {
      return local
    }
    val local1: CreationExtras = `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras;
    return local1;
  }
}
