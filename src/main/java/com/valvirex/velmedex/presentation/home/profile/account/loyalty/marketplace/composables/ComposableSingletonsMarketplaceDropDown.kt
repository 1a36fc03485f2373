/*
 * Holds one composable lambda, built once, that draws MarketplaceDropDown with a fixed point
 * balance and the Featured sort order; its sendEvent discards every event the drop-down emits.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables

import androidx.compose.runtime.Composable
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder

internal object ComposableSingletonsMarketplaceDropDown {
    val sortDropDownLambda: @Composable () -> Unit =
        @Composable {
            com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.composables.MarketplaceDropDown(
                userPointBalance = "1,490 pts",
                selectedSortFilterValue = SortOrder.Featured,
                sendEvent = { _ -> },
            )
        }
}
