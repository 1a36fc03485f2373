package com.valvirex.velmedex.presentation.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Without a producer this reads the activity's extras, so it throws if the fragment is detached.
 */
public class HeaderDefaultExtrasLambda(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment
) :
    Function0<CreationExtras> {
  // Falls back to the activity's default extras when no producer is given
  override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
