/*
 * Display data for the marketplace screen: header texts, background, active points, and the item
 * grid with its column count.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground
import com.valvirex.profile.loyalty.domain.model.filter.SortOrder

/**
 * The selected sort order starts at Featured unless the caller gives another.
 */
data class MarketplaceUiModel(
    val imageTitle: String,
    val background: UiBackground,
    val imageSubTitle: String,
    val marketplaceItemsTitle: String,
    val marketplaceItems: List<MarketplaceItemUiModel>,
    val marketplaceItemsGridColumnsSize: Int,
    val activePoints: String,
    val selectedSortOrder: SortOrder = SortOrder.Featured,
)
