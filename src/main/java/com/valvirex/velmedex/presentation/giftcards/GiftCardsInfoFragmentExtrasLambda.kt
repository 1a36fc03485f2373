package com.valvirex.velmedex.presentation.giftcards

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * requireActivity runs only when no producer is given, so only then does a detached fragment
 * throw.
 */
public class GiftCardsInfoFragmentExtrasLambda(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  // Falls back to the activity's default extras when no producer is given
  override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
