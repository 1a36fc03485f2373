/*
 * Turns a MyOrderDetails domain model into the lists of visual-tracker UI items on the order
 * details screen: product groups, shipping address, payment and billing, self-service, summary,
 * calls to action and a charges summary. The four overridden build methods are the entry points.
 * Each one collects private helpers into a fresh list. Payment lines are built either from
 * individual payment transactions or, when there are none, from the single payment method plus
 * applied gift cards. Product groups come from grouped statuses when shouldOrdersUseWismo is set,
 * and otherwise from MyOrderDetailsItemsMapper.
 */
package app.myorders.mapper

import android.content.Context
import app.core3.BrandMapper
import app.ext.DateUtils
import app.ext.formatCurrency
import app.extensions.getUsLocale
import app.ext.toTitleCase
import app.ext.valueOrDefault
import app.myorders.mapper2.CustomerServiceFooterMapper
import app.myorders.mapper2.MyOrderStatusMapper
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import app.ui.extensions.isWithinWindow
import brand.Brand
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroupedStatusProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsAppliedGiftCards
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsStoreAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentTransactions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus.OrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductImage
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsTrackingInfo
import com.valvirex.mobile.bananarepublic.R
import java.text.SimpleDateFormat

/**
 * Fills the item lists requested by MyOrderDetailsItemsBuilder. The card validator, footer mapper,
 * return text and cancel flag are only passed up to that base class. contextRef and cardValidator
 * used below come from the base class as well. currentBrand affects image corners only, and
 * shouldOrdersUseWismo picks how header product groups are built.
 */
@Suppress("LongParameterList")
class MyOrderDetailsVisualTrackerMapper(
    private val context: Context,
    cardValidatorImpl: CardValidatorImpl,
    myOrdersFooterMapper: CustomerServiceFooterMapper,
    returnItemsText: String,
    selfServiceCancelOrderEnabled: Boolean,
    private val orderStatusMapper: MyOrderStatusMapper,
    private val currentBrand: Brand,
    private val shouldOrdersUseWismo: Boolean
) : MyOrderDetailsItemsBuilder(context, cardValidatorImpl, myOrdersFooterMapper, returnItemsText, selfServiceCancelOrderEnabled) {

    // Keeps cancelled groups last and returned groups just before them.
    class StatusDescriptionComparator : Comparator<MyOrderDetailGroup> {
        /**
         * Orders groups by priority alone, so groups with other statuses compare equal. Because
         * sortedWith is a stable sort, they keep their incoming order.
         */
        override fun compare(o1: MyOrderDetailGroup, o2: MyOrderDetailGroup): Int {
            return compareValues(o1.statusDescription.priority(), o2.statusDescription.priority())
        }

        /**
         * Only an exact, case-sensitive match with the status strings counts. For example,
         * "Cancelled" gives 2 and "Returned" gives 1; any other text, including a different
         * casing, gives 0.
         */
        private fun String.priority() = when (this) {
            MyOrderStatus.OrderStatus.CANCELLED.status -> 2
            MyOrderStatus.OrderStatus.RETURNED.status -> 1
            else -> 0
        }
    }

    /**
     * Maps each product to a row. The product's own brand code, not currentBrand, chooses the
     * Brand and the fallback image. Any code outside the companion constants falls back to the Gap
     * brand and Gap placeholder, and BR and BRFS share one placeholder.
     */
    @Suppress("MaxLineLength")
    private fun buildProductItems(items: List<MyOrderDetailGroupedStatusProduct>, isStoreOrder: Boolean) = items.map { item ->
        val (brand, brandIcon) = when (item.brand) {
            AT -> Brand.AthletaBrand to R.drawable.ic_at_order_details_placeholder_image
            GAPFS -> Brand.GapFactoryBrand to R.drawable.ic_gap_order_details_placeholder_image
            ON -> Brand.OldNavyBrand to R.drawable.ic_on_order_details_placeholder_image
            BR -> Brand.BananaRepublicBrand to R.drawable.ic_br_order_details_placeholder_image
            BRFS -> Brand.BananaRepublicFactoryBrand to R.drawable.ic_br_order_details_placeholder_image
            else -> Brand.GapBrand to R.drawable.ic_gap_order_details_placeholder_image
        }

        // promos is null when adjustments is null or empty. With 3 adjustments, the plural string
        // is resolved with count 3 for both the quantity and the format argument. Store-order rows
        // get no square brand icon.
        MyOrderDetailsProductItem(
            id = item.sku.id,
            sku = getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_sku_text, item.sku.id),
            name = item.name,
            image = buildProductImage(item.imageUrl, brandIcon),
            quantity = getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_quantity_text, item.quantity),
            sizeAndColor = getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_size_and_color, item.sku.size, item.sku.color),
            promos = item.adjustments?.size?.takeIf { it > 0 }?.let { count ->
                getQuantityStringOrEmpty(contextRef, R.plurals.text_my_orders_promos_applied, count, count)
            },
            price = item.sku.price,
            discountedPrice = item.sku.discountedPrice,
            brand = brand,
            brandIcon = if (isStoreOrder) null else getSquareBrandIcon(brand),
            isStoreOrder = isStoreOrder,
            factoryWebViewUrl = item.factoryWebViewUrl
        )
    }

    /**
     * An absent image URL becomes an empty string, so the view falls back to errorRes. Rounded
     * corners depend on the app's current brand, not the product's brand: they are applied only
     * for Old Navy.
     */
    private fun buildProductImage(imageUrl: String?, brandIcon: Int) = MyOrderDetailsProductImage(
        url = imageUrl.orEmpty(),
        errorRes = brandIcon,
        cornerRadiusRes = R.dimen.radius_corner_6.takeIf { currentBrand == Brand.OldNavyBrand }
    )

    /**
     * Looks up the square icon from the brand resources held by BrandMapper.
     */
    private fun getSquareBrandIcon(brand: Brand): Int = BrandMapper.getBrandResources(brand).squareBrandIcon

    /**
     * Store and online orders differ only in the format string wrapped around the same order id.
     */
    private fun buildSummaryVisualTracker(myOrderDetails: MyOrderDetails): MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker {
        val orderId = if (myOrderDetails.isStoreOrder) {
            getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_store_order_id, myOrderDetails.id)
        } else {
            getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_online_order_id, myOrderDetails.id)
        }

        // The order date must match the UTC pattern given here to be reformatted to a short
        // month-day-year form. orderOriginalNumber is null when originalOrderId is null or blank,
        // which lets the view leave that line out.
        return MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker(
            orderId = orderId,
            orderDate = DateUtils.reformatDate(
                myOrderDetails.orderDate,
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "MMM d, yyyy"
            ),
            orderOriginalNumber = myOrderDetails.originalOrderId?.takeIf { it.isNotBlank() }
                ?.let { getFormattedStringOrEmpty(contextRef, R.string.text_my_orders_original_number_visual_tracker, it) }
        )
    }

    /**
     * The track button is offered only when both conditions hold: the status counts as shipped or
     * partially shipped, and a non-empty tracking URL exists. A shipped group with no URL gets
     * NONE.
     */
    private fun getVisualTrackerButtonType(
        orderStatus: OrderStatus,
        trackingUrl: String?
    ): OrdersVisualTrackerButtonType = if (orderStatus.isOrderShippedOrPartiallyShipped() && !trackingUrl.isNullOrEmpty()) {
        OrdersVisualTrackerButtonType.TRACK_ORDER
    } else {
        OrdersVisualTrackerButtonType.NONE
    }

    /**
     * Returns true only when the address was not already changed, the feature flag is on, and
     * isWithinWindow() is false for the given limit string.
     */
    private fun isShippingAddressChangeAllowed(
        changeShippingAddressWindowLimit: String,
        shippingAddressChanged: Boolean,
        isChangeShippingAddressEnabled: Boolean
    ) = !(shippingAddressChanged || !isChangeShippingAddressEnabled || changeShippingAddressWindowLimit.isWithinWindow())

    /**
     * Adds nothing at all when lastFour is null or empty, so a card transaction without digits
     * leaves no row and no billing block. The card icon resource comes from the card type, and an
     * absent type is passed as an empty string.
     */
    private fun addCreditCardPayment(
        paymentTransaction: MyOrderPaymentTransactions,
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>
    ) {
        val lastFour = paymentTransaction.lastFour.orEmpty()
        if (lastFour.isNotEmpty()) {
            val cardType = paymentTransaction.cardType.orEmpty()
            paymentMethodsList.add(
                MyOrderDetailsPaymentMethod(
                    info = getCardInfo(cardType, lastFour),
                    iconRes = cardValidator.getBackendCardNameRes(cardType)
                )
            )
            // The billing block follows its card row, and it is only added when the address has a
            // non-empty first name.
            val billingAddress = paymentTransaction.billingAddress
            if (!billingAddress?.firstName.isNullOrEmpty()) {
                addBillingSection(paymentMethodsList, billingAddress)
            }
        }
    }

    /**
     * Chooses the label in three steps. First, the transaction's own last four digits. Second,
     * when those are missing, the combined applied gift card lines from the order, which can span
     * several lines. Third, when neither gives text, a generic title-cased label is built from the
     * mode name. Gift card rows never show billing.
     */
    private fun addGiftCardPayment(
        paymentTransaction: MyOrderPaymentTransactions,
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        noCardResource: Int?,
        myOrderDetails: MyOrderDetails
    ) {
        val lastFour = paymentTransaction.lastFour.orEmpty()
        if (lastFour.isNotEmpty()) {
            paymentMethodsList.add(
                MyOrderDetailsPaymentMethod(getGiftCardInfo(lastFour), noCardResource)
            )
        } else {
            val giftCardInfo = getAppliedGiftCardsText(myOrderDetails.appliedGiftCards)
            if (giftCardInfo.isNotEmpty()) {
                paymentMethodsList.add(
                    MyOrderDetailsPaymentMethod(
                        giftCardInfo,
                        noCardResource
                    )
                )
            } else {
                paymentMethodsList.add(
                    MyOrderDetailsPaymentMethod(
                        "GIFT_CARD".replace("_", " ").toTitleCase(),
                        noCardResource
                    )
                )
            }
        }
    }

    /**
     * Null or empty product lists add no group, so a status with no products never shows an empty
     * card.
     */
    private fun addGroupItemsIfAny(
        itemsList: MutableList<MyOrderDetailsItem>,
        products: List<MyOrderDetailGroupedStatusProduct>?,
        status: String,
        trackingInfo: MyOrderDetailsTrackingInfo?,
        isStoreOrder: Boolean,
        storeAddress: MyOrderDetailsStoreAddress?,
        checkoutProvider: String?
    ) {
        products.takeIf { !it.isNullOrEmpty() }?.let {
            itemsList.add(
                buildBoughtProduct(
                    status,
                    it,
                    trackingInfo,
                    isStoreOrder,
                    storeAddress,
                    checkoutProvider
                )
            )
        }
    }

    /**
     * Cancelled groups end up last and returned groups just before them. Groups are added in that
     * sorted order and the domain list is left as it is. A null groupedStatuses adds nothing.
     */
    private fun addGroupedStatusItems(myOrderDetailsItems: MutableList<MyOrderDetailsItem>, myOrderDetails: MyOrderDetails) {
        val groupedStatuses = myOrderDetails.groupedStatuses?.sortedWith(StatusDescriptionComparator())
        groupedStatuses?.forEach { orderDetail ->
            val trackingInfo = orderDetail.trackingNumber?.let {
                getFormattedStringOrEmpty(
                    contextRef,
                    R.string.text_my_orders_visual_tracking_service,
                    orderDetail.carrier.orEmpty()
                ).let { service ->
                    MyOrderDetailsTrackingInfo(service, it, orderDetail.trackingUrl)
                }
            }
            addGroupItemsIfAny(
                myOrderDetailsItems,
                orderDetail.products,
                orderDetail.statusDescription,
                trackingInfo,
                myOrderDetails.isStoreOrder,
                myOrderDetails.storeAddress,
                myOrderDetails.checkoutProvider
            )
        }
    }

    /**
     * Underscores become spaces before title-casing, so a mode such as "STORE_CREDIT" is shown
     * from "STORE CREDIT". The casing of the result depends on toTitleCase.
     */
    private fun addPaymentMode(
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        paymentMode: String,
        noCardResource: Int?
    ) {
        paymentMethodsList.add(
            MyOrderDetailsPaymentMethod(
                paymentMode.replace("_", " ").toTitleCase(),
                noCardResource
            )
        )
    }

    /**
     * Status text, icon, button type and store address are each assigned exactly once in either
     * branch. Store orders use the mapper's text/icon pair and never a track button. Online orders
     * use the mapped MyOrderStatus and never a store address.
     */
    private fun buildBoughtProduct(
        status: String,
        items: List<MyOrderDetailGroupedStatusProduct>,
        trackingInfo: MyOrderDetailsTrackingInfo?,
        isStoreOrder: Boolean,
        storeAddress: MyOrderDetailsStoreAddress?,
        checkoutProvider: String?
    ): MyOrderDetailsVisualTrackerBoughtProduct {
        val statusText: String
        val iconRes: Int
        val trackOrderVisibility: OrdersVisualTrackerButtonType
        val storeAddressToMap: MyOrderDetailsStoreAddress?

        if (isStoreOrder) {
            val result = orderStatusMapper.getStatusText(status, contextRef)
            statusText = result.first
            iconRes = result.second
            trackOrderVisibility = OrdersVisualTrackerButtonType.NONE
            // The comparison uses the mapper's resolved text. Returned or unavailable store groups
            // therefore hide the pickup address.
            storeAddressToMap = if (statusText == OrderStatus.RETURNED.status || statusText == OrderStatus.UNAVAILABLE.status) {
                null
            } else {
                // With a checkout provider, the store name is prefixed with the display name of
                // the brand that Brand.AthletaBrand.resolve gives for that provider, then
                // title-cased. Without a provider, the store address is used unchanged and may be
                // null.
                checkoutProvider?.let {
                    storeAddress?.copy(name = (Brand.AthletaBrand.resolve(it).displayName + " ${storeAddress.name}").toTitleCase())
                } ?: storeAddress
            }
        } else {
            val myOrderStatus = orderStatusMapper.toMyOrderStatus(status)
            statusText = myOrderStatus.orderStatus.status
            iconRes = myOrderStatus.iconRes
            trackOrderVisibility = getVisualTrackerButtonType(myOrderStatus.orderStatus, trackingInfo?.trackingUrl)
            storeAddressToMap = null
        }

        // The item count text is built from countGroupedItems over the same products that become
        // rows, so the header count and the rows come from one list.
        return MyOrderDetailsVisualTrackerBoughtProduct(
            itemsCount = getItemCountText(countGroupedItems(items)),
            statusText = statusText,
            statusIcon = iconRes,
            trackingInfo = trackingInfo,
            items = buildProductItems(items, isStoreOrder),
            trackOrderVisibility = trackOrderVisibility,
            storeAddress = storeAddressToMap,
            hasBottomPadding = false
        )
    }

    /**
     * For store orders this returns null, which replaces the whole payment list in the caller,
     * title included. For online orders it appends the billing title and address to the caller's
     * list and returns that same list.
     */
    private fun resolveOnlinePaymentMethods(
        myOrderDetails: MyOrderDetails,
        billingAddress: MyOrderAddress?,
        listPaymentMethod: MutableList<MyOrderDetailsPaymentMethodUiModels>
    ): MutableList<MyOrderDetailsPaymentMethodUiModels>? {
        val methods = if (myOrderDetails.isStoreOrder) {
            null
        } else {
            addBillingSection(listPaymentMethod, billingAddress)
            listPaymentMethod
        }
        return methods
    }

    /**
     * Returns an empty string when the context is gone. The card type resolves to a string
     * resource that fills the first format argument, followed by the last four digits.
     */
    private fun getCardInfo(type: String, lastFour: String): String {
        val context = contextRef.get() ?: return ""
        val cardIcon = context.getString(cardValidator.getBackendCardIconRes(type))
        return context.getString(R.string.text_my_orders_visual_tracker_card_info_generic, cardIcon, lastFour)
    }

    /**
     * A null address or a missing context gives an empty city line instead of a failure.
     */
    private fun formatCityLine(myOrderAddress: MyOrderAddress?): String {
        val context = contextRef.get() ?: return ""
        return myOrderAddress?.let { address ->
            context.getString(R.string.text_my_orders_visual_tracker_address_city_line, address.city, address.state, address.zip)
        }.valueOrDefault("")
    }

    /**
     * Always adds two entries, a title and then the address, even when the address is null. The
     * city line then comes out empty.
     */
    private fun addBillingSection(
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        billingAddress: MyOrderAddress?
    ) {
        paymentMethodsList.add(
            MyOrderDetailsPaymentMethodTitle(
                title = R.string.billing.string
            )
        )
        paymentMethodsList.add(
            MyOrderDetailsBillingAddress(
                name = "${billingAddress?.firstName} ${billingAddress?.lastName}",
                street = billingAddress?.address1,
                cityLine = formatCityLine(billingAddress),
                shippingPhone = billingAddress?.phone
            )
        )
    }

    /**
     * Any non-empty transaction list takes priority. Only null or empty transactions fall back to
     * the single payment method and applied gift cards.
     */
    private fun buildPaymentDetail(myOrderDetails: MyOrderDetails): MyOrderDetailsVisualTrackerPaymentDetail {
        return if (myOrderDetails.paymentTransactions.isNullOrEmpty()) {
            buildOnlinePaymentDetail(myOrderDetails)
        } else {
            buildPaymentDetailFromTransactions(myOrderDetails)
        }
    }

    /**
     * Yields an empty string when the context is no longer available.
     */
    private fun getGiftCardInfo(lastFour: String) = contextRef.get()?.getString(R.string.text_my_orders_visual_tracker_gift_card_info, lastFour)
        .orEmpty()

    /**
     * Cards with empty last four digits are skipped. Two cards ending in 1234 and 5678 give two
     * formatted lines separated by one line break. No usable cards, or a null or empty list, give
     * an empty string.
     */
    private fun getAppliedGiftCardsText(appliedGiftCards: List<MyOrderDetailsAppliedGiftCards>?): String {
        var result = ""
        if (appliedGiftCards.isNullOrEmpty().not()) {
            appliedGiftCards?.forEach {
                if (it.lastFour.isNotEmpty()) {
                    result += "${getGiftCardInfo(it.lastFour)}\n"
                }
            }
            // Drops the trailing line break.
            if (result.isNotEmpty()) result = result.removeRange(result.length - 1, result.length)
        }

        return result
    }

    /**
     * Adds rows in transaction order. Cash is title-cased directly, card and gift card go through
     * their helpers, and any other mode goes through addPaymentMode.
     */
    fun buildPaymentDetailFromTransactions(myOrderDetails: MyOrderDetails): MyOrderDetailsVisualTrackerPaymentDetail {
        val listPaymentMethod: MutableList<MyOrderDetailsPaymentMethodUiModels> = mutableListOf()
        myOrderDetails.paymentTransactions?.forEach {
            when (it.mode) {
                "CASH" -> listPaymentMethod.add(MyOrderDetailsPaymentMethod(it.mode.toTitleCase(), null))
                "CREDIT_CARD" -> addCreditCardPayment(it, listPaymentMethod)
                "GIFT_CARD" -> addGiftCardPayment(
                    it,
                    listPaymentMethod,
                    null,
                    myOrderDetails = myOrderDetails
                )
                else -> addPaymentMode(listPaymentMethod, it.mode, null)
            }
        }
        // The title is put at index 0 only after the loop, and only when some row was added.
        // Transactions that added nothing leave no dangling title.
        if (listPaymentMethod.isNotEmpty())
            listPaymentMethod.add(0, MyOrderDetailsPaymentMethodTitle(title = R.string.text_my_orders_visual_tracker_payment_method.string))

        return MyOrderDetailsVisualTrackerPaymentDetail(listPaymentMethod)
    }

    /**
     * Uses the order's single payment method. The card row comes first when last four digits
     * exist, then the applied gift card text, then the title is placed in front of them.
     */
    private fun buildOnlinePaymentDetail(myOrderDetails: MyOrderDetails): MyOrderDetailsVisualTrackerPaymentDetail {
        val listPaymentMethod = mutableListOf<MyOrderDetailsPaymentMethodUiModels>()

        val paymentMethod = myOrderDetails.paymentMethod
        val paymentObject = paymentMethod.paymentObject
        val lastFour = paymentObject.lastFour
        if (lastFour.isNotEmpty()) {
            val cardType = paymentObject.cardType
            listPaymentMethod.add(
                MyOrderDetailsPaymentMethod(
                    info = getCardInfo(cardType, lastFour),
                    iconRes = cardValidator.getBackendCardNameRes(cardType)
                )
            )
        }

        val giftCardText = getAppliedGiftCardsText(myOrderDetails.appliedGiftCards)
        if (giftCardText.isNotEmpty())
            listPaymentMethod.add(
                MyOrderDetailsPaymentMethod(
                    info = giftCardText,
                    iconRes = null
                )
            )

        if (listPaymentMethod.isNotEmpty())
            listPaymentMethod.add(0, MyOrderDetailsPaymentMethodTitle(title = R.string.text_my_orders_visual_tracker_payment_method.string))
        // Online orders get the billing section appended even when no payment row exists, so the
        // list can hold billing without a payment title. Store orders end up with a null list.
        val billingAddress = resolveOnlinePaymentMethods(
            myOrderDetails = myOrderDetails,
            billingAddress = myOrderDetails.paymentMethod.paymentObject.billingAddress,
            listPaymentMethod = listPaymentMethod
        )
        return MyOrderDetailsVisualTrackerPaymentDetail(
            listPaymentMethod = billingAddress
        )
    }

    /**
     * Shares formatCityLine with billing, so both addresses format the city, state and zip line
     * the same way.
     */
    fun buildShippingAddress(shippingAddress: MyOrderAddress) = MyOrderDetailsVisualTrackerAddress(
        name = "${shippingAddress.firstName} ${shippingAddress.lastName}",
        street = shippingAddress.address1,
        cityLine = formatCityLine(shippingAddress)
    )

    /**
     * Returns null for a cancelled order, compared without regard to case, or when the
     * cancellation window counts as open. A null cancellation limit counts as inside the window
     * through valueOrDefault(true), so it also yields null.
     */
    fun buildSelfService(
        myOrderDetails: MyOrderDetails,
        selfServiceCancelOrderEnabled: Boolean,
        isChangeShippingAddressEnabled: Boolean
    ): MyOrderDetailsVisualTrackerSelfService? =
        if (myOrderDetails.status.equals(OrderStatus.CANCELLED.status, true) ||
            myOrderDetails.cancellationWindowLimit?.isWithinWindow().valueOrDefault(true)
        ) {
            null
        } else {
            // Null window limits become empty strings. shouldHideSelfService is the inverse of the
            // cancel flag passed to this call, not the constructor flag.
            MyOrderDetailsVisualTrackerSelfService(
                orderId = myOrderDetails.id,
                cancellationDeadline = formatCancellationDeadline(myOrderDetails.cancellationWindowLimit.orEmpty()),
                changeShippingAddressWindowLimit = myOrderDetails.changeShippingAddressWindowLimit.orEmpty(),
                cancellationWindowLimit = myOrderDetails.cancellationWindowLimit.orEmpty(),
                isChangeShippingAddressAllowed = isShippingAddressChangeAllowed(
                    myOrderDetails.changeShippingAddressWindowLimit.orEmpty(),
                    myOrderDetails.shippingAddressChanged.valueOrDefault(false),
                    isChangeShippingAddressEnabled
                ),
                shouldHideSelfService = !selfServiceCancelOrderEnabled
            )
        }

    /**
     * Parses the limit with the UTC pattern, moves it to the UTC time zone, and formats only the
     * hour and minute in US locale, then lowercases it: for example 17:30 becomes "5:30 pm" inside
     * the "edit until" text. Any parse failure or missing context gives an empty string.
     */
    fun formatCancellationDeadline(cancellationWindowLimit: String): String =
        DateUtils.parseDate(cancellationWindowLimit, "yyyy-MM-dd'T'HH:mm:ss'Z'")?.let {
            DateUtils.toTimeZone(it, "UTC")
        }?.let {
            SimpleDateFormat("h:mm a", getUsLocale()).format(it.time)
        }?.let {
            getFormattedStringOrEmpty(contextRef, R.string.text_my_order_details_edit_order_until, it.lowercase())
        }.orEmpty()

    /**
     * With the flag on, groups come from grouped statuses. Otherwise the items mapper fills
     * regular items and then appends returned and cancelled items in that order.
     */
    override fun buildHeaderItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem> = ArrayList<MyOrderDetailsItem>().also { itemsList ->
        if (shouldOrdersUseWismo) {
            addGroupedStatusItems(itemsList, myOrderDetails)
        } else {
            val itemProductMapper = MyOrderDetailsItemsMapper(context, orderStatusMapper, currentBrand)
            itemProductMapper.populateItems(itemsList, myOrderDetails)
            itemProductMapper.addItems(itemsList, myOrderDetails.returnedItems, OrderStatus.RETURNED.status)
            itemProductMapper.addItems(itemsList, myOrderDetails.cancelledItems, OrderStatus.CANCELLED.status)
        }
    }

    /**
     * Online orders show the shipping address before payment. Store orders show only the payment
     * detail.
     */
    override fun buildStatusItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem> {
        return buildPaymentDetail(myOrderDetails).let { payment ->
            if (myOrderDetails.isStoreOrder) {
                listOf(payment)
            } else {
                listOf(buildShippingAddress(myOrderDetails.shippingAddress), payment)
            }
        }
    }

    /**
     * Items come in a fixed order: the optional self-service card, the summary, then the calls to
     * action. The CTAs are told to hide only when no self-service item was built.
     */
    override fun buildActionItems(
        myOrderDetails: MyOrderDetails,
        selfServiceCancelOrderEnabled: Boolean,
        isChangeShippingAddressEnabled: Boolean
    ): List<MyOrderDetailsItem> {
        val selfService = buildSelfService(
            myOrderDetails = myOrderDetails,
            selfServiceCancelOrderEnabled = selfServiceCancelOrderEnabled,
            isChangeShippingAddressEnabled = isChangeShippingAddressEnabled
        )
        return mutableListOf<MyOrderDetailsItem>().apply {
            selfService?.let {
                add(it)
            }
            add(buildSummaryVisualTracker(myOrderDetails))
            add(
                buildCtas(
                    myOrderDetails.isStoreOrder,
                    myOrderDetails.status,
                    selfService == null
                )
            )
        }
    }

    /**
     * Always returns exactly one item.
     */
    override fun buildTrackingItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsVisualTrackerSummaryOfCharges> {
        return listOf(buildSummaryOfCharges(myOrderDetails))
    }

    private fun buildSummaryOfCharges(myOrderDetails: MyOrderDetails): MyOrderDetailsVisualTrackerSummaryOfCharges {
        val isStoreOrder = myOrderDetails.isStoreOrder
        // Shipping is blank for store orders, shows the "free" string when the amount is exactly
        // 0.0, and otherwise shows the formatted amount.
        val shipping = if (isStoreOrder) {
            ""
        } else if (myOrderDetails.shippingAmount != 0.0) {
            myOrderDetails.shippingAmount.formatCurrency()
        } else {
            R.string.free.string
        }
        // Nullable fees count as 0.0, and each show flag is true only for a non-zero amount.
        // Missing order items count as 0 items, and the discount is always shown with a leading
        // minus sign.
        return MyOrderDetailsVisualTrackerSummaryOfCharges(
            orderNumberAfterReturn = myOrderDetails.originalOrderId.orEmpty(),
            totalItems = myOrderDetails.orderItems?.run(::countItems) ?: 0,
            subtotal = myOrderDetails.subTotal.formatCurrency(),
            discountAmount = "-${myOrderDetails.totalAdjustment.formatCurrency()}",
            pickUpCharges = myOrderDetails.retailDeliveryFee.valueOrDefault(0.0).formatCurrency(),
            shipping = shipping,
            salesTax = myOrderDetails.tax.formatCurrency(),
            total = myOrderDetails.total.formatCurrency(),
            totalRefunded = myOrderDetails.totalReturned.formatCurrency(),
            homePickUp = myOrderDetails.homePickUpFee?.amount.valueOrDefault(0.0).formatCurrency(),
            showHomePickup = myOrderDetails.homePickUpFee?.amount.valueOrDefault(0.0) != 0.0,
            showSalePickUp = myOrderDetails.retailDeliveryFee.valueOrDefault(0.0) != 0.0,
            showTotalRefunded = myOrderDetails.totalReturned != 0.0,
            giftCard = myOrderDetails.merchandiseCredit?.amount?.formatCurrency(),
            showGiftCard = myOrderDetails.merchandiseCredit?.amount.valueOrDefault(0.0) != 0.0
        )
    }

    /**
     * CTAs are hidden only for an online order that is not cancelled (ignoring case) and has
     * self-service hidden. An online, shipped order with no self-service card hides them. A store
     * order or a cancelled order never does.
     */
    fun buildCtas(
        isStoreOrder: Boolean,
        status: String,
        shouldHideSelfService: Boolean
    ) = MyOrderDetailsVisualTrackerCtas(
        shouldHideCtas = isStoreOrder.not() &&
            !status.equals(OrderStatus.CANCELLED.status, true) &&
            shouldHideSelfService
    )

    /**
     * Brand codes matched against each product's brand field. Any code not listed here maps to the
     * Gap brand.
     */
    private companion object {
        const val AT = "AT"
        const val GAPFS = "GAPFS"
        const val ON = "ON"
        const val BR = "BR"
        const val BRFS = "BRFS"
    }
}
