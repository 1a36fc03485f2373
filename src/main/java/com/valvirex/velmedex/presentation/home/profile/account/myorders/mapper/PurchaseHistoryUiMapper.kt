/*
 * Forms the base for turning a PurchaseHistory list into adapter rows for the order history
 * screen. toPurchaseHistoryItemList creates an empty mutable list and passes it to the subclass's
 * addOrderItems, which fills it in place. The shared helpers format order dates, decide whether an
 * order can be cancelled, and build the footer row by passing work to MyOrdersFooterMapper.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.convertUtcToLocalDate
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.extensions.isTimeoutExpired
import java.lang.ref.WeakReference

abstract class PurchaseHistoryUiMapper(
    context: Context,
    private val myOrdersFooterMapper: MyOrdersFooterMapper
) {

    /**
     * Protected so subclasses can reach the context weakly while building rows.
     */
    protected val contextRef = WeakReference(context)

    /**
     * Maps a [List] of [PurchaseHistory] into a [List] of [GeneralAdapterItem].
     */
    fun toPurchaseHistoryItemList(myOrders: List<PurchaseHistory>) =
        mutableListOf<GeneralAdapterItem>().apply {
            // The list is created here and filled in place by the subclass, so addOrderItems must
            // append to it and not replace it.
            addOrderItems(myOrders = myOrders, purchaseHistoryItems = this)
        }

    /**
     * Adds a recommendations separator to [purchaseHistoryItems] when needed.
     */
    abstract fun addRecommendationsSeparatorIfNeeded(
        purchaseHistoryItems: MutableList<GeneralAdapterItem>
    )

    /**
     * Appends the items for [myOrders] to [purchaseHistoryItems].
     */
    abstract fun addOrderItems(
        myOrders: List<PurchaseHistory>,
        purchaseHistoryItems: MutableList<GeneralAdapterItem>
    )

    /**
     * Converts a UTC order date string to the local date in REQUIRED_FORMAT.
     */
    protected fun getDate(orderDate: String) = convertUtcToLocalDate(orderDate, REQUIRED_FORMAT)

    /**
     * Returns true only if the cancellation window has not expired, the status is non-empty, and
     * the status is not exactly OrderStatus.Cancelled's status. For example, an empty status gives
     * false even inside the window.
     */
    fun isOrderCancelable(status: String, cancellationWindowLimit: String): Boolean {
        val isTimeoutNotExpired = !cancellationWindowLimit.isTimeoutExpired()
        val isNotEmpty = status.isNotEmpty()

        return isTimeoutNotExpired && isNotEmpty && status != OrderStatus.Cancelled.status
    }

    /**
     * The footer uses the purchase-history text resource, and building it stores this phone number
     * in the shared footer mapper for later taps.
     */
    fun getPurchaseHistoryFooter(
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail
    ) =
        PurchaseHistoryItem.PurchaseHistoryFooter(
            spannable = myOrdersFooterMapper.getMyOrdersFooter(
                customerServicePhoneNumber = customerServicePhoneNumber,
                customerServiceEmail = customerServiceEmail,
                textRes = R.string.text_purchase_history_footer
            )
        )
}

/**
 * Full month name, day without zero padding, then a four-digit year.
 */
private const val REQUIRED_FORMAT = "MMMM d, yyyy"
