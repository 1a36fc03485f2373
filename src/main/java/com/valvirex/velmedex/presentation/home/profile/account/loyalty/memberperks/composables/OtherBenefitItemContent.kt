/*
 * Renders the lazy-list row at a given index as a YourOtherBenefitsRow, passing the row's upstream
 * events straight to the supplied callback.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitItem

internal class OtherBenefitItemContent(
    private val items: List<Any>,
    private val onUpstreamEvent: (MemberPerksUpstreamEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the entry at this index is not an
        // OtherBenefitItem, so every rendered index must hold one.
        val item = items[index] as OtherBenefitItem
        YourOtherBenefitsRow(item = item, onRowClick = onUpstreamEvent)
    }
}
