/*
 * Renders one birthday offer row for a lazy list index, stretched to the full available width, and
 * passes row events straight to onUpstreamEvent.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem

private class BirthdayOffersContent(
    private val items: List<Any?>,
    private val onUpstreamEvent: (Any?) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a BirthdayOfferItem, or this cast throws while composing.
        val birthdayItem = items[index] as BirthdayOfferItem
        BirthdayOfferRow(
            modifier = Modifier.fillMaxWidth(),
            birthdayOfferItem = birthdayItem,
            onUpstreamEvent = onUpstreamEvent,
        )
    }
}
