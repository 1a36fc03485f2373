/*
 * Builds the ordered rows of the order-details screen. toMyOrdersDetailsItemList calls four
 * abstract section builders that subclasses implement, then adds their rows in a fixed order
 * (summary, items, charges, payment and shipment) and appends a footer. The Context is held only
 * weakly, so the text helpers return an empty string once it is gone.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper

import android.content.Context
import android.text.Spannable
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroupedStatusProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Subclasses supply the section content. cardValidatorImpl is protected so that they can use it,
 * while the footer mapper is used only here.
 */
abstract class MyOrdersDetailsUiMapper(
    context: Context,
    protected val cardValidatorImpl: CardValidatorImpl,
    private val myOrdersFooterMapper: MyOrdersFooterMapper
) {

    /**
     * A WeakReference does not keep the Context from being collected. Each helper reads it with
     * get() and falls back when that returns null.
     */
    protected val contextRef: WeakReference<Context> = WeakReference(context)

    companion object {
        const val NO_ITEMS = 0
        const val NO_VALUE = 0.0
        const val LAST_LINE_BREAK_INDEX = 1
        const val EMPTY_STRING = ""
    }

    /**
     * The display order comes from the addAll sequence below, not from the order in which the
     * builders are called: charges are built before payment and shipment, but they are added in
     * the order summary, items, charges, payment.
     */
    fun toMyOrdersDetailsItemList(
        myOrderDetails: MyOrderDetails,
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail,
        isChangeShippingAddressEnabled: Boolean,
        shouldShowMissingItems: Boolean
    ): List<MyOrderDetailsItem> {

        val myOrdersList = mutableListOf<MyOrderDetailsItem>()
        val summaryItems =
            getOrderSummary(myOrderDetails, isChangeShippingAddressEnabled, shouldShowMissingItems)
        val items = getOrderItems(myOrderDetails)
        val summaryOfCharges = getOrderSummaryOfCharges(myOrderDetails)
        val paymentAndShipment = getOrderPaymentAndShipment(myOrderDetails)

        myOrdersList.addAll(summaryItems)
        myOrdersList.addAll(items)
        myOrdersList.addAll(summaryOfCharges)
        myOrdersList.addAll(paymentAndShipment)

        // The footer row takes a Spannable, so the value returned by the footer mapper must be a
        // Spannable at runtime for this cast to succeed.
        val footer = myOrdersFooterMapper.getMyOrdersFooter(
            customerServicePhoneNumber,
            customerServiceEmail,
            R.string.text_purchase_details_footer
        ) as Spannable

        myOrdersList.add(MyOrderDetailsItem.MyOrderDetailsFooter(footer))

        return myOrdersList
    }

    /**
     * Returns EMPTY_STRING when the Context has already been collected.
     */
    protected fun getTextForResource(@StringRes stringRes: Int): String {
        return contextRef.get()?.getString(stringRes) ?: EMPTY_STRING
    }

    /**
     * For an itemCount of 3, the count text is "3", the label is the total_items_qty plural for 3
     * in sentence case, and both fill text_my_orders_items. With no Context the result is empty,
     * and with no resources only the label is empty.
     */
    protected fun getItemsHeaderText(itemCount: Int): String {
        val context = contextRef.get() ?: return EMPTY_STRING
        val itemCountText = itemCount.toString()
        val itemLabel = context.resources?.getQuantityString(R.plurals.total_items_qty, itemCount)
            ?.toCase(CaseType.SENTENCE) ?: EMPTY_STRING

        return context.getString(R.string.text_my_orders_items, itemCountText, itemLabel)
    }

    /**
     * Sums quantities, not list entries: items with quantities 2 and 3 give 5, and an empty list
     * gives 0.
     */
    protected fun getTotalItemAmount(items: List<MyOrderDetailItem>): Int {
        var total = 0
        items.forEach {
            total += it.quantity
        }
        return total
    }

    /**
     * Works the same way for grouped-status products: quantities 1, 1 and 4 give 6.
     */
    protected fun getTotalItemAmountGroupedStatus(items: List<MyOrderDetailGroupedStatusProduct>): Int {
        var total = 0
        items.forEach {
            total += it.quantity
        }
        return total
    }

    /**
     * Section builders that subclasses must implement. Each returns that section's rows, and an
     * empty list adds nothing to the screen.
     */
    abstract fun getOrderSummary(myOrderDetails: MyOrderDetails, isChangeShippingAddressEnabled: Boolean, shouldShowMissingItems: Boolean): List<MyOrderDetailsItem>
    abstract fun getOrderItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>
    abstract fun getOrderPaymentAndShipment(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>
    abstract fun getOrderSummaryOfCharges(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>
}
