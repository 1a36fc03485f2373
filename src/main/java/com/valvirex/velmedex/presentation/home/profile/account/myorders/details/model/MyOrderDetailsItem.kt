/*
 * Holds the entries of an order-details list as one closed set of immutable data types. Each
 * subtype carries the already-formatted strings, flags and lists its entry needs. Because the
 * class is sealed, a when over MyOrderDetailsItem can cover every kind of entry without an else
 * branch.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.text.Spannable

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsStoreAddress
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType

/**
 * Each subclass passes a fixed id from 0 through 7, so id tells the kind of entry and not a
 * particular instance. A new subtype needs an unused number to keep the ids distinct.
 */
sealed class MyOrderDetailsItem(val id: Int) {
    /**
     * originalOrderId defaults to null, so callers may leave it out.
     */
    data class MyOrderDetailsSummaryVisualTracker(
        val orderId: String,
        val orderDate: String,
        val originalOrderId: String? = null
    ) : MyOrderDetailsItem(0)

    data class MyOrderDetailsFooter(
        val spannable: Spannable
    ) : MyOrderDetailsItem(1)

    /**
     * The hide flags are separate from the limit strings, so a limit text is still held when it is
     * hidden.
     */
    data class MyOrderDetailsVisualTrackerSelfService(
        val orderId: String,
        val textTimeChangeOrder: String,
        val changeShippingAddressWindowLimit: String,
        val cancellationWindowLimit: String,
        val hideChangeShippingAddressWindowLimit: Boolean,
        val hideCancellationWindowLimit: Boolean
    ) : MyOrderDetailsItem(2)

    /**
     * The list is nullable, so consumers must treat null and empty as separate cases.
     */
    data class MyOrderDetailsVisualTrackerPaymentDetail(
        val listPaymentMethod: List<MyOrderDetailsPaymentMethodUiModels>?
    ) : MyOrderDetailsItem(3)

    /**
     * Amounts arrive as preformatted strings, and only totalItems is numeric. merchReturnCard and
     * isMerchReturnCard are set independently.
     */
    data class MyOrderDetailsVisualTrackerSummaryOfCharges(
        val originalOrderId: String,
        val totalItems: Int,
        val subtotalValue: String,
        val savingsValue: String,
        val lantaViaFeeValue: String,
        val shippingValue: String,
        val taxValue: String,
        val totalValue: String,
        val totalReturnedValue: String,
        val homePickupAmount: String,
        val isVisibleHomePickupFeeExcludes: Boolean,
        val isVisibleRetailDeliveryFee: Boolean,
        val isVisibleReturnedItems: Boolean,
        val merchReturnCard: String?,
        val isMerchReturnCard: Boolean
    ) : MyOrderDetailsItem(4)

    /**
     * trackingInfo and storeAddress may be null, and productItems may be empty.
     */
    data class MyOrderDetailsVisualTrackerBoughtProduct(
        val itemAmount: String,
        val orderStatus: String,
        val iconRes: Int,
        val trackingInfo: MyOrderDetailsTrackingInfo?,
        val productItems: List<MyOrderDetailsProductItem>,
        val buttonType: OrdersVisualTrackerButtonType,
        val storeAddress: MyOrderDetailsStoreAddress?,
        val isInterimItem: Boolean
    ) : MyOrderDetailsItem(5)

    data class MyOrderDetailsVisualTrackerCtas(
        val showReturn: Boolean,
        val hideScanBarcode: Boolean,
        val showMissingItems: Boolean
    ) : MyOrderDetailsItem(6)

    data class MyOrderDetailsVisualTrackerAddress(
        val title: String,
        val fullName: String,
        val addressFirstLine: String,
        val addressSecondLine: String
    ) : MyOrderDetailsItem(7)
}
