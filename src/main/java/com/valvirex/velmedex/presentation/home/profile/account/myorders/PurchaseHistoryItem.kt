/*
 * Defines the closed set of row types in the purchase history list, each tagged with a fixed
 * integer id. The rows are a separator, an order header, an order status row and a spannable
 * footer.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.text.Spannable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.PurchaseHistoryItemImage
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem

/**
 * Each row kind gets a distinct id, and every instance of that kind shares it.
 */
private const val LEGACY_SEPARATOR_ITEM_ID = 0
private const val ORDER_HISTORY_VISUAL_TRACKER_ITEM_HEADER_ID = 1
private const val ORDER_HISTORY_VISUAL_TRACKER_ITEM_STATUS_ID = 2
private const val FOOTER_ITEM_ID = 3

/**
 * Because the class is sealed, a when over these rows can be exhaustive, and itemId tells the
 * kinds apart without type checks.
 */
sealed class PurchaseHistoryItem(val itemId: Int) : GeneralAdapterItem {
  data object PurchaseHistorySeparator : PurchaseHistoryItem(LEGACY_SEPARATOR_ITEM_ID)

  data class PurchaseHistoryVisualTrackerHeaderItem(
    val id: String,
    val date: String,
    val orderDate: String,
    val orderPurchaseType: String?
  ) : PurchaseHistoryItem(ORDER_HISTORY_VISUAL_TRACKER_ITEM_HEADER_ID)

  data class PurchaseHistoryVisualTrackerStatusItem(
    val id: String,
    val trackUrl: String? = null,
    val orderStatus: String,
    val iconRes: Int,
    val shippingLabel: String,
    val buttonType: OrdersVisualTrackerButtonType,
    val listProducts: List<PurchaseHistoryItemImage>?,
    val orderPurchaseType: String?
  ) : PurchaseHistoryItem(ORDER_HISTORY_VISUAL_TRACKER_ITEM_STATUS_ID)

  data class PurchaseHistoryFooter(
    val spannable: Spannable
  ) : PurchaseHistoryItem(FOOTER_ITEM_ID)
}
