/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared through the activity.
 */
package com.valvirex.velmedex.presentation.giftcards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class GiftCardsInfoFragmentStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
