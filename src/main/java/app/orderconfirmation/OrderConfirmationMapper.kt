/*
 * Builds the flat list of rows that the order confirmation screen shows, from a checkout and a map
 * of stores. mapToItems drives the work: it resolves the weakly held context, then appends the
 * order-number row, the pickup block, the ship-to block and a button row in that fixed order, with
 * each helper writing into the same mutable list. Cart items whose shipToNode is set count as
 * pickup items and the rest as shipped items. A block is left out entirely when the data it
 * requires is missing.
 */
package app.orderconfirmation

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ext.ContextUtils
import app.ext.DateUtils
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference
import extensions.WeakContextUtils

class OrderConfirmationMapper(
    context: Context,
    private val orderId: String,
    private val spannableStringProvider: PlainTextSpanner
) {

    /**
     * Held weakly so the mapper does not keep the context alive; once the context has been
     * cleared, mapToItems yields nothing.
     */
    private val contextRef = WeakReference(context)

    private fun addPickupItems(
        context: Context,
        checkout: Checkout,
        stores: Map<String, Store>,
        resultList: MutableList<OrderConfirmationItem>
    ) {
        // Without a pickup person, or when either name is null or empty, no pickup rows are added
        // at all, not even the header or the separator.
        val pickupInfo = checkout.pickUp?.person ?: return

        if (pickupInfo.lastName.isNullOrEmpty() || pickupInfo.firstName.isNullOrEmpty()) return

        var hasCurbsideItem = false
        // Counts pickup quantities for the header's plural text: for example, two lines with a
        // store node and quantities 2 and 1 give 3.
        val items = checkout.cartItems.countItemsForFulfillment(false)

        resultList.add(
            OrderConfirmationItem.OrderConfirmationHeader(
                title = context.getString(R.string.text_place_order_confirm_pickup_info_header),
                count = WeakContextUtils.getQuantityStringOrEmpty(
                    contextRef,
                    R.plurals.dralatix_fulfillment_header_item,
                    items,
                    items
                )
            )
        )
        resultList.add(
            OrderConfirmationItem.OrderConfirmationPickupSection(
                userName = "${pickupInfo.firstName} ${pickupInfo.lastName}",
                phoneNumber = pickupInfo.phone
            )
        )

        // Adds one store row per distinct shipToNode. Nodes with no entry in stores, including the
        // null node of shipped items, are skipped silently. Any listed store that offers curbside
        // switches the notification text below to the curbside variant.
        checkout.cartItems?.groupBy { it.shipToNode }?.keys?.forEach { nodeId ->
            val storeInfo = stores[nodeId] ?: return@forEach

            if (storeInfo.pickupTypes.contains(PickupType.Curbside)) {
                hasCurbsideItem = true
            }
            resultList.add(
                OrderConfirmationItem.OrderConfirmationStoreInfo(
                    name = storeInfo.storeName,
                    address = storeInfo.address.addressLines.firstOrNull()?.let { address ->
                        "$address, ${storeInfo.address.city}, ${storeInfo.address.stateProvince} ${storeInfo.address.postalCode}"
                    }.orEmpty(),
                    latitude = storeInfo.latitude,
                    longitude = storeInfo.longitude,
                    phone = storeInfo.phoneNumber,
                    hoursString = buildStoreHours(context, storeInfo)
                )
            )
        }

        val notificationInfoText = if (hasCurbsideItem) {
            context.getString(R.string.text_place_order_confirmation_pickup_notification_info_curbside)
        } else {
            context.getString(R.string.text_place_order_confirmation_pickup_notification_info_non_curbside)
        }

        resultList.add(OrderConfirmationItem.OrderConfirmationNotificationInfo(notificationInfoText))

        // A separator row closes each fulfillment block.
        resultList.add(OrderConfirmationItem.OrderConfirmationSeparator)
    }

    private fun addShipToAddressItems(
        context: Context,
        checkout: Checkout,
        resultList: MutableList<OrderConfirmationItem>
    ) {
        // Both a selected address and a selected shipping method are required; if either is
        // missing, no shipping rows are added.
        val shippingAddress = checkout.shippingAddresses?.find { it.selected } ?: return
        val shippingMethod = checkout.shippingMethods?.find { it.selected } ?: return
        val items = checkout.cartItems.countItemsForFulfillment(true)

        resultList.add(
            OrderConfirmationItem.OrderConfirmationHeader(
                title = context.getString(R.string.text_place_order_ship_to_address_header),
                count = WeakContextUtils.getQuantityStringOrEmpty(
                    contextRef,
                    R.plurals.dralatix_fulfillment_header_item,
                    items,
                    items
                )
            )
        )
        resultList.add(
            OrderConfirmationItem.OrderConfirmationShipToAddressSection(
                userName = "${shippingAddress.firstName} ${shippingAddress.lastName}",
                address = "${shippingAddress.address1}${if (shippingAddress.address2 == null) "" else ", ${shippingAddress.address2}"}",
                cityAndZipCode = "${shippingAddress.city}, ${shippingAddress.state} ${shippingAddress.zip}",
                deliverySpeed = shippingMethod.name
            )
        )

        resultList.add(
            OrderConfirmationItem.OrderConfirmationNotificationInfo(context.getString(R.string.text_place_order_confirmation_shipping_notification_info))
        )

        resultList.add(OrderConfirmationItem.OrderConfirmationSeparator)
    }

    private fun createOrderCodeSection(
        context: Context,
        orderId: String
    ): OrderConfirmationItem.OrderConfirmationCodeSection {
        val baseText = context.getString(R.string.text_place_order_confirmation_number, orderId)
        val styledString = spannableStringProvider.toSpannableString(
            source = baseText
        )

        val primaryColorInt = ContextUtils.getColorFromAttr(context, R.attr.colorPrimary)
        // Relies on the formatted text ending with orderId and spans its last orderId.length
        // characters. For example, the text "Order #12345" (12 chars) with orderId "12345" gives a
        // span from 7 to 12, which is made bold and tinted with the theme's colorPrimary.
        val startIndex = styledString.length.minus(orderId.length)
        val endIndex = styledString.length

        styledString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        styledString.setSpan(
            ForegroundColorSpan(primaryColorInt),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return OrderConfirmationItem.OrderConfirmationCodeSection(styledString)
    }

    private fun buildStoreHours(context: Context, storeInfo: Store): String {
        // currentDay is used as a 1-based index into the rearranged hours, so 3 selects
        // weekDays[2]. A list shorter than currentDay, including the empty list for a store with
        // no operating hours, yields an empty string, and StoreInfoViewHolder then hides the
        // hours.
        val currentDay = DateUtils.currentDayOfWeek()

        val weekDays = if (storeInfo.operationHours.isNotEmpty()) {
            storeInfo.rearrangeOperationHours()
        } else {
            listOf()
        }

        return if (weekDays.size >= currentDay) {
            context.getString(R.string.text_checkout_pickup_location_schedule, weekDays[currentDay - 1])
        } else {
            ""
        }
    }

    /**
     * Splits cart lines by fulfillment and sums their quantities: shipping keeps lines without a
     * shipToNode and pickup keeps lines with one. A null list counts as 0.
     */
    private fun List<CartItem>?.countItemsForFulfillment(isShipping: Boolean): Int {
        return this?.filter {
            if (isShipping) it.shipToNode == null else it.shipToNode != null
        }?.sumOf { it.quantity } ?: 0
    }

    fun mapToItems(
        checkout: Checkout,
        stores: Map<String, Store>,
        isSignedIn: Boolean
    ): List<OrderConfirmationItem> = contextRef.get()?.let { context ->
        val resultItems = mutableListOf<OrderConfirmationItem>()

        resultItems.add(createOrderCodeSection(context, orderId))
        addPickupItems(context, checkout, stores, resultItems)
        addShipToAddressItems(context, checkout, resultItems)

        resultItems.add(OrderConfirmationItem.OrderConfirmationButtonSection(isSignedIn))

        resultItems
    } ?: emptyList()
}
