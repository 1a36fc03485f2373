/*
 * Returns the host activity's default ViewModel factory, and requireActivity throws if the
 * fragment is detached.
 */
package com.valvirex.velmedex.presentation.giftcards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class GiftCardsInfoViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
