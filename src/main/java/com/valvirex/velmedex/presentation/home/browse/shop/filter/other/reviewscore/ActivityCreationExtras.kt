/*
 * Yields CreationExtras for an activity-scoped ViewModel: the optional producer's non-null result,
 * or else the host activity's defaults, which need an attached fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other.reviewscore

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
