/*
 * Renders one bounce-cash offer row for a lazy list index, passing row events straight to
 * onUpstreamEvent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI

private class BounceCashOffersContent(
    private val items: List<Any?>,
    private val onUpstreamEvent: (Any?) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a BouncebackOfferUI, or this cast throws while composing.
        val item = items[index] as BouncebackOfferUI
        BounceCashItemsRow(
            item = item,
            onEvent = onUpstreamEvent,
        )
    }
}
