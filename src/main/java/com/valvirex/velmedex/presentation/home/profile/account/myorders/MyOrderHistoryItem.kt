/*
 * Defines the closed set of rows for an order history list built on AdapterItem: an order's
 * tracker header and status rows, a product recommendation carousel, and a footer of styled text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import adapter.AdapterItem
import android.text.Spannable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.MyOrdersHistoryItemImage
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel

/**
 * Each subtype passes a fixed itemId from 1 to 4, so every header reports 1 whatever its id;
 * itemId marks the row kind, not the order.
 */
sealed class MyOrderHistoryItem(
    override val itemId: Int
) : AdapterItem {

    data class MyOrderHistoryVisualTrackerHeaderItem(
        val id: String,
        val date: String,
        val orderDate: String,
        val orderPurchaseType: String?
    ) : MyOrderHistoryItem(1)

    /**
     * trackUrl, listProducts and orderPurchaseType may be null.
     */
    data class MyOrderHistoryVisualTrackerStatusItem(
        val id: String,
        val trackUrl: String?,
        val orderStatus: String,
        val iconRes: Int,
        val shippingLabel: String,
        val buttonType: OrdersVisualTrackerButtonType,
        val listProducts: List<MyOrdersHistoryItemImage>?,
        val orderPurchaseType: String?,
    ) : MyOrderHistoryItem(2)

    data class MyOrderHistoryRecommendationsCarousel(
        val productRecommendationCarouselUiModel: ProductRecommendationCarouselUiModel
    ): MyOrderHistoryItem(3)

    data class MyOrderHistoryFooter(
        val spannable: Spannable
    ) : MyOrderHistoryItem(4)
}
