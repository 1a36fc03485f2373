/*
 * Base class that turns order history and an optional recommendation response into the adapter
 * rows of the orders screen. buildOrderHistoryItems takes the items of the first recommendation
 * scheme. If there are any, the subclass builds the rows including a carousel; otherwise only
 * order rows are added. The protected helpers let a subclass place the carousel, each calling back
 * into its addOrderItems and addCarouselHeader. Footer text comes from
 * CustomerServiceFooterMapper.
 */
package app.myorders.mapper2

import adapter.AdapterItem
import android.content.Context
import app.ext.DateUtils
import app.support.CustomerServiceEmail
import app.ui.extensions.isDateInPast
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderHistory
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderHistoryItem
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

/**
 * Subclasses decide how orders become rows and what heading sits above the carousel.
 * selfServiceCancelOrderEnabled is the feature flag checked first by isSelfServiceCancelable.
 */
abstract class MyOrdersMapper(
    context: Context,
    private val myOrdersFooterMapper: CustomerServiceFooterMapper,
    private val selfServiceCancelOrderEnabled: Boolean
) {

    /**
     * Held weakly, so the lookups below fall back to an empty title, or to null view-all text and
     * padding, once the context is gone.
     */
    protected val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Builds the order items when product recommendations are available
     */
    abstract fun buildOrderItemsWithRecommendations(
        myOrders: List<MyOrderHistory>,
        renneMex: List<Item>,
    ): List<AdapterItem>

    /**
     * Called right before the recommendations carousel is added
     */
    abstract fun addCarouselHeader(orderHistoryItems: MutableList<AdapterItem>)

    /**
     * Adds the items representing the given orders
     */
    abstract fun addOrderItems(
        myOrders: List<MyOrderHistory>,
        orderHistoryItems: MutableList<AdapterItem>
    )

    fun buildOrderHistoryItems(
        myOrders: List<MyOrderHistory>,
        biaRecommendation: RenneMex?
    ): List<AdapterItem> {
        val orderItems = mutableListOf<AdapterItem>()
        // Only the first scheme is used. A null response, a null nested field or an empty scheme
        // list gives no products.
        val products = getItemsFromFirstScheme(getSchemes(biaRecommendation))
        // With products, the subclass gets the full order list and its returned rows are appended.
        // Without them, addOrderItems appends order rows straight into the list.
        if (products.isNotEmpty()) {
            orderItems.addAll(
                buildOrderItemsWithRecommendations(myOrders, products)
            )
        } else {
            addOrderItems(myOrders, orderItems)
        }
        return orderItems
    }

    fun createFooter(
        customerServicePhoneNumber: String,
        customerServiceEmail: CustomerServiceEmail,
        isPurchaseHistoryEnabled: Boolean
    ): MyOrderHistoryItem.MyOrderHistoryFooter {
        return MyOrderHistoryItem.MyOrderHistoryFooter(
            myOrdersFooterMapper.buildFooterText(
                customerServicePhoneNumber,
                customerServiceEmail,
                isPurchaseHistoryEnabled
            )
        )
    }

    /**
     * True only when the flag is on, the cancellation limit date is not in the past, and the
     * status is non-empty and not equal to "Cancelled". That check is case-sensitive.
     */
    fun isSelfServiceCancelable(status: String, cancellationWindowLimit: String): Boolean {
        return selfServiceCancelOrderEnabled &&
            !cancellationWindowLimit.isDateInPast() &&
            status.isNotEmpty() &&
            status != "Cancelled"
    }

    private fun getSchemes(biaRecommendation: RenneMex?): List<Scheme>? {
        return biaRecommendation?.resonance?.schemes
    }

    private fun getItemsFromFirstScheme(schemes: List<Scheme>?): List<Item> {
        // Only the first scheme's items are returned; any further schemes are ignored.
        return if (schemes.isNullOrEmpty()) emptyList() else schemes.first().items
    }

    /**
     * Adds the recommendations carousel after its header
     */
    fun addRecommendationCarousel(
        items: List<Item>,
        orderHistoryItems: MutableList<AdapterItem>
    ) {
        // The same title goes on every product model and on the carousel header.
        val carouselTitle = contextRef.get()?.getString(R.string.text_my_order_certona_carousel_title) ?: ""
        val certonaItems = items.map {
            ProductRecommendationUiModel.ProductRecommendationContentsUiModel(it, false, true, carouselTitle)
        }
        // The subclass header is appended first, so it sits directly above the carousel row.
        addCarouselHeader(orderHistoryItems)

        // The end padding is the margin_all_8 dimension in pixels, truncated to a whole number by
        // toInt.
        val viewAllText = contextRef.get()?.getString(R.string.text_my_order_certona_carousel_view_all)
        val paddingEndDimen =
            contextRef.get()?.resources?.getDimension(R.dimen.margin_all_8)?.toInt()

        val carouselModel = ProductRecommendationCarouselUiModel(
            headerTitle = carouselTitle,
            viewAllLabel = viewAllText,
            products = certonaItems,
            paddingEnd = paddingEndDimen,
        )
        orderHistoryItems.add(MyOrderHistoryItem.MyOrderHistoryRecommendationsCarousel(carouselModel))
    }

    /**
     * Shows the first order, then the recommendations, then the remaining orders
     */
    protected fun buildOrderItems(
        myOrders: List<MyOrderHistory>,
        orderHistoryItems: MutableList<AdapterItem>,
        renneMex: List<Item>
    ) {
        val orders = myOrders.toMutableList()
        // removeAt(0) throws on an empty list, so at least one order is required. For orders A, B,
        // C the rows come out as A, then the carousel, then B and C.
        val orderToShow = orders.removeAt(0)

        buildAllItems(
            orderHistoryItems = orderHistoryItems,
            ordersBeforeBia = listOf(orderToShow),
            biaRecommendations = renneMex,
            ordersAfterBia = orders
        )
    }

    /**
     * Adds the orders before the recommendations, the recommendations carousel and then the remaining orders
     */
    protected fun buildAllItems(
        orderHistoryItems: MutableList<AdapterItem>,
        ordersBeforeBia: List<MyOrderHistory>,
        biaRecommendations: List<Item>,
        ordersAfterBia: List<MyOrderHistory>
    ) {
        // All three calls append to the same list, so this call order sets the order of the rows
        // on screen.
        addOrderItems(ordersBeforeBia, orderHistoryItems)
        addRecommendationCarousel(biaRecommendations, orderHistoryItems)
        addOrderItems(ordersAfterBia, orderHistoryItems)
    }

    /**
     * Rewrites a yyyy-MM-dd date with the full month name first, then the day without zero
     * padding, a comma and the year.
     */
    protected fun formatOrderDate(orderDate: String): String {
        return DateUtils.reformatDate(
            orderDate,
            "yyyy-MM-dd",
            "MMMM d, yyyy"
        )
    }

    companion object
}
