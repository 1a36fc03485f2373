/*
 * Renders the recent-purchase section of the loyalty account screen from its UI state. While
 * loading, it shows a fixed-height shimmer placeholder. Once the section is shown, it shows a
 * horizontal RecyclerView embedded through AndroidView. The adapter's three click callbacks are
 * wrapped into upstream events and handed to the caller's handler, so the composable keeps no
 * state of its own. Two brand-parameterised previews render the loading state and an empty
 * section.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyRecentPurchaseUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.AccountRedesignActiveOrdersAdapter
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen103dp as dimen103dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimens80dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

/**
 * Item-count threshold: the list counts as "multiple" only when it holds more than this many
 * purchases.
 */
private const val SIZE_ONE = 1

/**
 * Chooses what to draw purely from the state type. States other than the two handled ones draw
 * nothing and take no space.
 */
@Composable
fun RecentPurchaseComponent(
    modifier: Modifier = Modifier,
    stateUi: AccountLoyaltyRecentPurchaseUiState,
    recentPurchaseEvents: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit,
) {
    when (stateUi) {
        is AccountLoyaltyRecentPurchaseUiState.ShimmerLoading -> {
            // The placeholder reserves a fixed height of dimen103dp. The 16dp spacer followed by
            // an 80dp-wide shimmer card sits top-start inside it.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimen103dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(dimen16dp))
                ShimmerCard(modifier = Modifier.width(dimens80dp))
            }
        }

        is AccountLoyaltyRecentPurchaseUiState.ShowSection -> {
            val items = stateUi.items
            // Worked example: 2 items gives true, while 1 or 0 items gives false. The result sets
            // the adapter's expanded mode.
            val areMultipleRecentPurchases = (items.size > SIZE_ONE)

            // The factory runs only when the view is first created, so the adapter, its callbacks
            // and the expanded flag are fixed at that moment. On each recomposition, the update
            // block recovers the adapter by a safe cast and submits the current items, so the list
            // refreshes without rebuilding the RecyclerView.
            AndroidView(
                factory = { context ->
                    RecyclerView(context).apply {
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        // Tells RecyclerView that adapter content changes do not alter its own
                        // size, so item updates need not trigger a full relayout of the view.
                        setHasFixedSize(true)
                        // Each adapter callback maps one-to-one onto a RecentPurchaseListeners
                        // event: banner taps carry the order id and purchase type, track-order taps
                        // carry the tracking URL, and view-all carries no data.
                        adapter =
                            AccountRedesignActiveOrdersAdapter(
                                onBannerClicked = { orderId, orderType ->
                                    recentPurchaseEvents(
                                        AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnBannerClicked(
                                            orderId = orderId,
                                            orderType = orderType,
                                        ),
                                    )
                                },
                                onTrackOrderClicked = { trackUrl ->
                                    recentPurchaseEvents(
                                        AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnTrackOrderClicked(
                                            trackUrl = trackUrl,
                                        ),
                                    )
                                },
                                onViewAllButtonClicked = {
                                    recentPurchaseEvents(
                                        AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnPurchaseViewAllTapped,
                                    )
                                },
                                showCarouselView = areMultipleRecentPurchases,
                            )
                    }
                },
                modifier =
                    modifier
                        .fillMaxWidth()
                        .clipToBounds(),
                update = { recyclerView ->
                    val recentPurchaseAdapter = recyclerView.adapter as? AccountRedesignActiveOrdersAdapter
                    recentPurchaseAdapter?.submitList(items)
                },
            )
        }

        else -> {}
    }
}

/**
 * Preview of the loading placeholder, rendered once per brand supplied by BrandPreviewProvider.
 */
@Composable
fun RecentPurchaseHistoryShimmerPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    BrandsPreview(brand = brand) {
        RecentPurchaseComponent(
            stateUi = AccountLoyaltyRecentPurchaseUiState.ShimmerLoading,
            recentPurchaseEvents = {},
        )
    }
}

@Composable
fun RecentPurchaseHistoryPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    BrandsPreview(brand = brand) {
        // Uses an empty list, so the ShowSection branch builds the RecyclerView with expanded set
        // to false and no items to show.
        RecentPurchaseComponent(
            stateUi = AccountLoyaltyRecentPurchaseUiState.ShowSection(items = emptyList()),
            recentPurchaseEvents = {},
        )
    }
}
