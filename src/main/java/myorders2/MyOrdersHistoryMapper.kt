/*
 * Turns order-history records into the flat list of rows the order-history screen shows: each
 * order becomes a spacer, a header, one or more status rows and another spacer. mapOrderHistory
 * finds the first in-process order and decides whether to pass the orders to the base class as one
 * list or as two sublists, together with renneMex. shouldOrdersUseWismo and isStoreOrder choose
 * the status-row shape: one legacy row per order, or one row per grouped status, built differently
 * for store orders and shipped orders. Status text and icons come from MyOrdersStatusUiMapper, and
 * strings are resolved through the base class's context reference.
 */
package myorders2

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.capitalizeWords
import app.ext.toTitleCase
import app.ui.common2.BrandConfig
import checkout.Checkout
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistoryGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistoryGroupProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.MyOrdersHistoryItemImage
import com.valvirex.mobile.bananarepublic.R
import orderhistory.CommonOrderHistoryItem
import orderhistory.OrderHistoryItem
import ordermappers.BaseMyOrdersMapper
import ordermappers.MyOrdersFooterMapper
import ordermappers.MyOrdersStatusUiMapper
import resources.getFormattedStringSafely
import resources.getStringSafely
import units.dpToPx
import java.util.Locale

class MyOrdersHistoryMapper(
    context: Context,
    myOrdersFooterMapper: MyOrdersFooterMapper,
    selfServiceCancelOrderEnabled: Boolean,
    private val shouldOrdersUseWismo: Boolean,
    private val myOrdersStatusUiMapper: MyOrdersStatusUiMapper
) : BaseMyOrdersMapper(context, myOrdersFooterMapper, selfServiceCancelOrderEnabled) {

    /**
     * Returns the position of the first order whose status matches the in-process status, ignoring
     * case, or -1 if none matches; for example, statuses [Shipped, in process, In Process] give 1.
     */
    private fun findInProcessOrderIndex(myOrders: List<MyOrderHistory>): Int {
        var index = 0
        for (order in myOrders) {
            if (order.status.equals(MyOrderStatus.OrderStatus.IN_PROCESS.status, ignoreCase = true)) {
                return index
            }
            index++
        }
        return -1
    }

    private fun mapItemImages(products: List<MyOrderHistoryGroupProduct>): List<MyOrdersHistoryItemImage> {
        val images = ArrayList<MyOrdersHistoryItemImage>()
        // Banana Republic, Athleta and GAP get a null corner-radius resource, and every other
        // brand gets radius_corner_6; the same value goes on every tile in the list.
        val cornerRadius: Int? = when (BrandConfig.current.brand) {
            Brand.BananaRepublic, Brand.Athleta, Brand.GAP -> null
            else -> R.dimen.radius_corner_6
        }
        // Products without a usable image are collapsed into one trailing tile with their count
        var missingImageCount = 0
        for (product in products) {
            val imageUrl = product.imageUrl
            // Null, empty and placeholder-URL products are counted instead of shown; for example,
            // [a.jpg qty 2, null qty 3, placeholder qty 1] yields [a.jpg/2, ""/2].
            if (!imageUrl.isNullOrEmpty() && imageUrl != "https://placeholder.example/1.jpeg") {
                images.add(MyOrdersHistoryItemImage(imageUrl, cornerRadius, product.quantity))
                continue
            }
            missingImageCount++
        }
        if (missingImageCount > 0) {
            // The trailing tile has an empty URL, and its count is the number of image-less
            // products, not the sum of their quantities.
            images.add(MyOrdersHistoryItemImage("", cornerRadius, missingImageCount))
        }
        return images
    }

    private fun getShippingText(orderGroup: MyOrderHistoryGroup): String? {
        val pickupStoreName = orderGroup.pickupStoreName
        // A non-empty pickup store name is lowercased with the root locale before capitalizeWords,
        // so all-caps names are normalised; without one, the group's shipment method is returned
        // and may be null.
        return if (!pickupStoreName.isNullOrEmpty()) {
            getFormattedStringSafely(
                getContextReference(),
                R.string.text_my_orders_pickup_at_store,
                pickupStoreName.lowercase(Locale.ROOT).capitalizeWords()
            )
        } else {
            orderGroup.shipmentMethod
        }
    }

    /**
     * The legacy row has no tracking URL and no images, and it always uses the standard-shipping
     * text whatever the order's actual method.
     */
    private fun mapLegacyStatusItem(order: MyOrderHistory): MyOrderItem.StatusItem {
        val status = myOrdersStatusUiMapper.mapStatus(order.status)
        val buttonType = getButtonType(status.orderStatus, order.cancellationWindowLimit)
        val shippingText = getStringSafely(getContextReference(), R.string.text_my_orders_standard_shipping)
        return MyOrderItem.StatusItem(
            "#" + order.id,
            null,
            status.orderStatus.status,
            status.iconRes,
            shippingText,
            buttonType,
            null,
            order.orderPurchaseType
        )
    }

    private fun getStoreAddress(order: MyOrderHistory): String {
        // Gives an empty string when there is no store address or address1, and otherwise prefixes
        // address1 with the checkout provider's display name if a provider is set.
        val address1 = order.storeAddress?.address1 ?: return ""
        return order.checkoutProvider?.let {
            Checkout.Provider.fromValue(it).displayName + " " + address1
        } ?: address1
    }

    private fun getStoreName(order: MyOrderHistory): String? {
        // A null result here makes mapStoreGroupStatusItem fall back to getStoreAddress.
        val name = order.storeAddress?.name?.toTitleCase() ?: return null
        return order.checkoutProvider?.let {
            Checkout.Provider.fromValue(it).displayName + " " + name
        } ?: name
    }

    private fun getButtonType(
        orderStatus: MyOrderStatus.OrderStatus,
        cancellationWindowLimit: String?
    ): OrdersVisualTrackerButtonType {
        // Shipped or partially shipped is checked first, so such orders show tracking even if they
        // are still in the cancellation window; a null window limit reaches isOrderCancellable as
        // an empty string.
        return when {
            orderStatus.isOrderShippedOrPartiallyShipped() -> OrdersVisualTrackerButtonType.TRACK_ORDER
            isOrderCancellable(orderStatus.status, cancellationWindowLimit ?: "") ->
                OrdersVisualTrackerButtonType.CANCEL_ORDER
            else -> OrdersVisualTrackerButtonType.NONE
        }
    }

    private fun mapGroupStatusItem(
        orderId: String,
        orderGroup: MyOrderHistoryGroup,
        cancellationWindowLimit: String?,
        products: List<MyOrderHistoryGroupProduct>,
        orderPurchaseType: String?
    ): MyOrderItem {
        // Shipped groups take their status from statusDescription, while store groups use the
        // group's status field through mapStatusTextAndIcon.
        val status = myOrdersStatusUiMapper.mapStatus(orderGroup.statusDescription)
        val buttonType = getButtonType(status.orderStatus, cancellationWindowLimit)
        val shippingText = getShippingText(orderGroup)
        val images = mapItemImages(products)
        return MyOrderItem.StatusItem(
            "#" + orderId,
            orderGroup.trackingUrl,
            status.orderStatus.status,
            status.iconRes,
            shippingText,
            buttonType,
            images,
            orderPurchaseType
        )
    }

    /**
     * Appends to the caller's list in order, so each order's rows stay together between two 8dp
     * spacers.
     */
    override fun addOrderItems(myOrders: List<MyOrderHistory>, orderHistoryItems: MutableList<OrderHistoryItem>) {
        for (order in myOrders) {
            orderHistoryItems.add(CommonOrderHistoryItem.Spacer(dpToPx(8)))
            orderHistoryItems.add(mapHeaderItem(order))
            if (shouldOrdersUseWismo) {
                if (order.isStoreOrder) {
                    // A store order with no grouped statuses gets only its header between the
                    // spacers, and the same holds for the shipped branch below.
                    for (group in order.groupedStatuses) {
                        orderHistoryItems.add(mapStoreGroupStatusItem(order, group))
                    }
                } else {
                    for (group in order.groupedStatuses) {
                        orderHistoryItems.add(
                            mapGroupStatusItem(
                                order.id,
                                group,
                                order.cancellationWindowLimit,
                                group.products,
                                order.orderPurchaseType
                            )
                        )
                    }
                }
            } else {
                orderHistoryItems.add(mapLegacyStatusItem(order))
            }
            orderHistoryItems.add(CommonOrderHistoryItem.Spacer(dpToPx(8)))
        }
    }

    override fun mapOrderHistory(
        myOrders: List<MyOrderHistory>,
        renneMex: List<Item>
    ): List<OrderHistoryItem> {
        val items = ArrayList<OrderHistoryItem>()
        // An in-process order at index 2 of 5 makes splitIndex 3, so orders 0 to 2, including the
        // in-process one, form the first sublist and orders 3 to 4 form the second. If the
        // in-process order is last, the second sublist is empty.
        var splitIndex = findInProcessOrderIndex(myOrders)
        if (splitIndex != -1 && splitIndex != 0) {
            splitIndex++
            addSplitOrdersWithRecommendations(
                items,
                myOrders.subList(0, splitIndex),
                renneMex,
                myOrders.subList(splitIndex, myOrders.size)
            )
        } else {
            // Handles the cases where no order is in process or the first order already is,
            // passing all orders as one list.
            addOrdersWithRecommendations(myOrders, items, renneMex)
        }
        return items
    }

    override fun addFooter(orderHistoryItems: MutableList<OrderHistoryItem>) {
        // This mapper adds no footer items
    }

    fun mapHeaderItem(order: MyOrderHistory): MyOrderItem {
        return MyOrderItem.HeaderItem(
            "#" + order.id,
            formatOrderDate(order.orderDate),
            order.orderDate,
            order.orderPurchaseType
        )
    }

    fun mapStoreGroupStatusItem(order: MyOrderHistory, groupedOrder: MyOrderHistoryGroup): MyOrderItem {
        // Resolves the status text with the context, and the row never carries a tracking URL or
        // an action button.
        val (statusText, iconRes) = myOrdersStatusUiMapper.mapStatusTextAndIcon(
            groupedOrder.status,
            getContextReference()
        )
        // The store name is preferred, so the address is shown only when the store has no name.
        val storeText = getStoreName(order) ?: getStoreAddress(order)
        val images = mapItemImages(groupedOrder.products)
        return MyOrderItem.StatusItem(
            "#" + order.id,
            null,
            statusText,
            iconRes,
            storeText,
            OrdersVisualTrackerButtonType.NONE,
            images,
            order.orderPurchaseType
        )
    }

    companion object
}
