/*
 * Private integer codes for the confirmation list sections, numbered from 1 for the separator up
 * to 10 for the carousel.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model

import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.buy.shared.compose.totalscontainer.breakdown.model.TotalsContainerSavingsBreakdownItem
import com.valvirex.velmedex.presentation.shared.model.CertonaProductUi

private const val CAROUSEL_SECTION = 10

private const val MAKE_CHANGE_SECTION = 9

private const val JOIN_NOW_DONE_SECTION = 8

private const val JOIN_NOW_SECTION = 7

private const val ORDER_SUMMARY_SAVINGS_BREAKDOWN_SECTION = 6

private const val PICKUP_STORE_SECTION = 5

private const val SHIPPING_SECTION = 4

private const val NOTIFICATIONS_SECTION = 3

private const val THANK_YOU_SECTION = 2

private const val SEPARATOR_SECTION = 1
/*
 * Models the rows of an order confirmation screen as a closed set of subtypes, each carrying its
 * own display data plus a fixed integer itemId. Code that renders the screen can build a list of
 * these rows and handle each one exhaustively by subtype.
 */

/**
 * Every subclass passes a constant to this constructor, so all instances of one subtype report the
 * same itemId whatever their data. Ids 1 through 9 each belong to a single subtype.
 */
sealed class NewOrderConfirmationItem(val itemId: Int) {

    /**
     * Both hide flags default to false, so a caller only has to supply dimenRes.
     */
    data class OrderConfirmationSeparatorItem(
        val hideTopSeparator: Boolean = false,
        val hideBottomSeparator: Boolean = false,
        val dimenRes: Dp
    ) : NewOrderConfirmationItem(SEPARATOR_SECTION)

    data class OrderConfirmationThankYouItem(
        val orderText: String,
        val header: String,
        val email: String,
        val icon: Int?
    ) : NewOrderConfirmationItem(THANK_YOU_SECTION)

    data class OrderConfirmationPushNotificationMessageItem(
        val header: Int,
        val description: Int,
        val isCheckBoxChecked: Boolean,
        val isViewClickable: Boolean
    ) : NewOrderConfirmationItem(NOTIFICATIONS_SECTION)

    /**
     * shippedBy is the only optional field and defaults to null; every other field must be
     * supplied.
     */
    data class OrderConfirmationShippingItem(
        val estimatedArrival: String,
        val shippedBy: String? = null,
        val address: String,
        val upsAccessPoint: Boolean,
        val shippingProductCards: List<ThumbnailProduct>,
        val totalItemsLabel: String,
        val buttonText: CharSequence,
        val verticalSpace: Float,
        val totalItemsColor: Int
    ) : NewOrderConfirmationItem(SHIPPING_SECTION)

    data class OrderConfirmationPickupStoreItem(
        val storeNameDetails: String,
        val personName: String,
        val personPhone: String?,
        val storeId: String,
        val storeAddress: String,
        val storePhone: String?,
        val totalItems: String,
        val productCards: List<ThumbnailProduct>
    ) : NewOrderConfirmationItem(PICKUP_STORE_SECTION)

    data class OrderConfirmationOrderSummarySavingsBreakdownItem(
        val totalPaidDescription: String,
        val paymentMethodIcon: Int?,
        val paymentMethodText: String,
        val totalsContainerSavingsBreakdownItem: TotalsContainerSavingsBreakdownItem
    ) : NewOrderConfirmationItem(ORDER_SUMMARY_SAVINGS_BREAKDOWN_SECTION)

    /**
     * A data object holds no data, so there is a single instance, and it compares equal only to
     * itself.
     */
    data object OrderConfirmationJoinNowItem : NewOrderConfirmationItem(JOIN_NOW_SECTION)

    data class OrderConfirmationJoinNowDoneItem(val header: String) : NewOrderConfirmationItem(JOIN_NOW_DONE_SECTION)

    data object OrderConfirmationMakeChangeItem : NewOrderConfirmationItem(MAKE_CHANGE_SECTION)

    data class OrderConfirmationComposeCarousel(
        val params: RecommendationsRequestParams
    ) : NewOrderConfirmationItem(CAROUSEL_SECTION)

    /**
     * Both carousel variants use itemId 10, so the id alone cannot tell them apart; only the
     * subtype distinguishes a Compose carousel from this header-and-items one.
     */
    data class OrderConfirmationXMLCarousel(
        val header: String,
        val items: List<CertonaProductUi>
    ) : NewOrderConfirmationItem(CAROUSEL_SECTION)
}
