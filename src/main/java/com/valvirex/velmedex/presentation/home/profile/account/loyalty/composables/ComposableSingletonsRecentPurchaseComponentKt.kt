/*
 * Shows the recent purchase section in its two states as shared composable values: one filled with
 * a single sample active order, and one in ShimmerLoading. The sample order's strings are
 * placeholders rather than real order data. Its image pairs a remote URL with a drawable resource
 * id as the placeholder. Its button text is an Android SpannableStringBuilder rather than a plain
 * String. Both lambdas pass an empty loyaltyUpstreamEvent handler, so taps on the section trigger
 * nothing.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyRecentPurchaseUiState
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.ActiveOrderProductImage

/**
 * The trailing unnamed argument of ActiveOrderItem compiles only because every named argument
 * before it sits in its own declared position. Reordering or dropping one of those named arguments
 * would therefore break the call.
 */
object `ComposableSingletons$RecentPurchaseComponentKt` {
    // Recent purchase section filled with one sample order.
    internal val `lambda$_803815451`: @Composable () -> Unit = {
        RecentPurchaseComponent(
            uiState = AccountLoyaltyRecentPurchaseUiState.ShowSection(
                purchaseList = listOf(
                    AccountRedesignActiveOrdersItem.ActiveOrderItem(
                        orderId = "orderId: 12345",
                        productImage = ActiveOrderProductImage(
                            url = "https://cdn.example/webcontent/0057/352/851/cn57352851.jpg",
                            placeholder =
                                R.drawable.ic_gap_order_details_placeholder_image
                        ),
                        orderStatus = "orderStatus",
                        orderPurchaseDate = "orderPurchaseDate",
                        genericUrl = "trackingUrl",
                        buttonText =
                            SpannableStringBuilder("trackingButtonText"),
                        quantity = "1",
                        ""
                    )
                )
            ),
            loyaltyUpstreamEvent = {},
        )
    }

    // Recent purchase section in its shimmer loading state.
    internal val `lambda$_636966312`: @Composable () -> Unit = {
        RecentPurchaseComponent(
            uiState = AccountLoyaltyRecentPurchaseUiState.ShimmerLoading,
            loyaltyUpstreamEvent = {},
        )
    }
}
