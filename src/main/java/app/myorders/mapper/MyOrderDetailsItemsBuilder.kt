/*
 * Builds the ordered list of items for an order-details screen. Subclasses supply the action,
 * header, tracking and status sections, and buildItems puts them in that fixed order and appends a
 * customer-service footer from CustomerServiceFooterMapper. The Context is held weakly, so the
 * string helpers give an empty string once it has been collected.
 */
package app.myorders.mapper

import android.content.Context
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroupedStatusProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import app.myorders.mapper2.CustomerServiceFooterMapper
import app.support.CustomerServiceEmail

abstract class MyOrderDetailsItemsBuilder(
    context: Context,
    protected val cardValidatorImpl: CardValidatorImpl,
    private val myOrdersFooterMapper: CustomerServiceFooterMapper,
    private val returnItemsText: String,
    private val selfServiceCancelOrderEnabled: Boolean
) {

    /**
     * A WeakReference does not keep the Context alive, which is why every lookup through it falls
     * back to orEmpty.
     */
    protected val contextRef = WeakReference(context)

    protected fun getItemCountText(itemsCount: Int): String {
        return contextRef.get()?.run {
            // The count is passed as text for the first format argument and also chooses the
            // plural form. For 3 items this gives getString(text_my_orders_items, "3", quantity
            // string for 3).
            getString(R.string.text_my_orders_items, "$itemsCount", resources?.getQuantityString(R.plurals.total_items_qty, itemsCount).orEmpty())
        }.orEmpty()
    }

    abstract fun buildHeaderItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>

    abstract fun buildStatusItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>

    abstract fun buildActionItems(
        myOrderDetails: MyOrderDetails,
        selfServiceCancelOrderEnabled: Boolean,
        isChangeShippingAddressEnabled: Boolean
    ): List<MyOrderDetailsItem>

    abstract fun buildTrackingItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem>

    protected fun getString(stringRes: Int): String {
        return contextRef.get()?.getString(stringRes).orEmpty()
    }

    /**
     * This sums quantities rather than counting entries. Lines with quantities 2 and 1 give 3, and
     * an empty list gives 0.
     */
    protected fun countItems(items: List<MyOrderDetailItem>): Int = items.sumOf { it.quantity }

    protected fun countGroupedItems(items: List<MyOrderDetailGroupedStatusProduct>): Int = items.sumOf { it.quantity }

    /**
     * The order of the addAll calls is the order in which sections are shown. Moving a call
     * changes where that section appears in the screen.
     */
    fun buildItems(
        myOrderDetails: MyOrderDetails,
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail,
        isChangeShippingAddressEnabled: Boolean,
        isPurchaseHistoryEnabled: Boolean
    ): List<MyOrderDetailsItem> {
        val items = mutableListOf<MyOrderDetailsItem>()
        // The self-service cancel flag comes from the constructor, while the shipping-address flag
        // comes from the caller.
        items.addAll(buildActionItems(myOrderDetails, selfServiceCancelOrderEnabled, isChangeShippingAddressEnabled))
        items.addAll(buildHeaderItems(myOrderDetails))
        items.addAll(buildTrackingItems(myOrderDetails))
        items.addAll(buildStatusItems(myOrderDetails))
        // The footer is always added last, even when every section above is empty.
        items.add(
            MyOrderDetailsItem.MyOrderDetailsFooter(
                spannable = myOrdersFooterMapper.buildFooterText(
                    customerServicePhoneNumber,
                    customerServiceEmail,
                    isPurchaseHistoryEnabled
                )
            )
        )
        return items
    }

    companion object
}
