/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity rather
 * than the fragment.
 */
package com.valvirex.velmedex.presentation.giftcards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class GiftCardsInfoViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
