/*
 * Turns one domain MyOrderDetails into the list items of the visual-tracker order details screen.
 * It builds a summary block with an optional self-service item and CTA flags, one product section
 * per status group, a charges summary, and the shipping address and payment rows. The overridden
 * entry points each build their own list from the same MyOrderDetails and share no mutable state,
 * so they can be called in any order. Payment helpers append to one mutable list in a fixed order,
 * and a title is put at index 0 only after something was added. Texts resolved through contextRef
 * become empty rather than failing when no context is available.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.extensions.match
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroupedStatusProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsAppliedGiftCards
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsStoreAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentTransactions
import com.valvirex.velmedex.framework.utils.getPresentationBrand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductImage
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsTrackingInfo
import com.valvirex.velmedex.presentation.home.profile.account.myorders.isOrderShippedOrPartiallyShipped
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.convertUtcToLocalDate
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.adjustWordsToUpperForGap
import com.valvirex.velmedex.presentation.utils.extensions.isTimeoutExpired
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.getFormattedDate
import com.valvirex.common.utils.extensions.getFormattedDateFromTimeZone
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.extensions.toCamelCase
import java.text.SimpleDateFormat

/**
 * Works with two different Brand types. currentBrand, the domain Brand, only sets the product
 * image corner radius. BrandManager.INSTANCE.currentBrand, the framework Brand, only decides how
 * the UPS carrier text is cased.
 */
class MyOrderDetailsUiMapperVisualTracker(
    private val context: Context,
    cardValidatorImpl: CardValidatorImpl,
    myOrdersFooterMapper: MyOrdersFooterMapper,
    private val orderStatusMapper: MyOrdersStatusUiMapper,
    private val currentBrand: Brand
) : MyOrdersDetailsUiMapper(context, cardValidatorImpl, myOrdersFooterMapper) {

    /**
     * Items are added in a fixed order: the self-service block if there is one, then the title,
     * then the CTAs. The CTA flags depend on whether self-service was produced, so getSelfService
     * must run first and its null result is passed on as shouldHideSelfService.
     */
    override fun getOrderSummary(
        myOrderDetails: MyOrderDetails,
        isChangeShippingAddressEnabled: Boolean,
        shouldShowMissingItems: Boolean
    ): List<MyOrderDetailsItem> {
        val myOrderDetailsItems = mutableListOf<MyOrderDetailsItem>()
        val selfService = getSelfService(myOrderDetails, isChangeShippingAddressEnabled)
        selfService?.let { myOrderDetailsItems.add(it) }
        myOrderDetailsItems.add(getTitleOrderSummary(myOrderDetails = myOrderDetails))
        myOrderDetailsItems.add(
            getCTAsItem(
                isStoreOrder = myOrderDetails.isStoreOrder,
                status = myOrderDetails.status,
                shouldHideSelfService = selfService == null,
                shouldShowMissingItems = shouldShowMissingItems,
                areAllDropship = areAllProductsDropship(myOrderDetails)
            )
        )
        return myOrderDetailsItems
    }

    /**
     * Returns false when groupedStatuses is null. Because all() is true on an empty collection, an
     * empty group list returns true, and so does a group with no products.
     */
    private fun areAllProductsDropship(myOrderDetails: MyOrderDetails): Boolean {
        return myOrderDetails.groupedStatuses?.all { group ->
            group.products.all { it.isDropship }
        } ?: false
    }


    /**
     * Both status checks ignore case, unlike the exact comparisons used when sorting and placing
     * packages. Worked example: an online order that is not cancelled and has no self-service
     * block shows the cancel CTA. The delivered CTA also needs a delivered status and
     * shouldShowMissingItems set to true. Store orders never show either CTA.
     */
    fun getCTAsItem(
        isStoreOrder: Boolean,
        status: String,
        shouldHideSelfService: Boolean,
        shouldShowMissingItems: Boolean,
        areAllDropship: Boolean
    ): MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas {

        val isOrderCancelled = status.equals(OrderStatus.Cancelled.status, ignoreCase = true)
        val isDeliveredStatus = status.equals(OrderStatus.Delivered.status, ignoreCase = true)

        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas(
            showReturn = !isStoreOrder && !isOrderCancelled &&
                    shouldHideSelfService,
            showMissingItems = !isStoreOrder &&
                    isDeliveredStatus && shouldHideSelfService && shouldShowMissingItems,
            hideScanBarcode = areAllDropship
        )
    }

    private fun getTitleOrderSummary(myOrderDetails: MyOrderDetails):
            MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker {
        // The string resource is chosen by isStoreOrder, and both resources are formatted with the
        // same id. Sentence casing runs first, and adjustWordsToUpperForGap, given the id, runs on
        // that result.
        val orderNumber =
            if (myOrderDetails.isStoreOrder) {
                contextRef.getStringOrEmpty(
                    R.string.text_my_orders_store_order_id,
                    myOrderDetails.id
                )
            } else {
                contextRef.getStringOrEmpty(
                    R.string.text_my_orders_online_order_id,
                    myOrderDetails.id
                )
            }.toCase(CaseType.SENTENCE).adjustWordsToUpperForGap(myOrderDetails.id)

        // The pattern gives an abbreviated month, an unpadded day and a four-digit year.
        val purchasedDate = convertUtcToLocalDate(myOrderDetails.orderDate, "MMM d, yyyy")

        // Stays null when originalOrderId is null, empty or only whitespace, so no original-number
        // line is built in those cases.
        val originalNumber = myOrderDetails.originalOrderId?.takeIf { it.isNotBlank() }?.let {
            contextRef.getStringOrEmpty(
                R.string.text_my_orders_original_number_visual_tracker, it
            ).toCase(CaseType.SENTENCE)
        }

        return MyOrderDetailsItem.MyOrderDetailsSummaryVisualTracker(
            orderId = orderNumber,
            orderDate = purchasedDate,
            originalOrderId = originalNumber
        )
    }

    override fun getOrderItems(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem> {
        val myOrderDetailsItems = mutableListOf<MyOrderDetailsItem>()
        addOrderedItemsByPackages(myOrderDetailsItems, myOrderDetails)
        return myOrderDetailsItems
    }

    private fun addOrderedItemsByPackages(
        myOrderDetailsItems: MutableList<MyOrderDetailsItem>,
        myOrderDetails: MyOrderDetails
    ) {
        // Returned packages go after the rest, cancelled packages go last
        val sortedCategories = myOrderDetails
            .groupedStatuses
            ?.sortedBy { item ->
                when (item.status) {
                    // Status names are compared exactly and with case. sortedBy is stable, so
                    // groups with the same rank keep their incoming order. Example: [Cancelled,
                    // Shipped, Returned] becomes [Shipped, Returned, Cancelled].
                    OrderStatus.Cancelled.status -> 2
                    OrderStatus.Returned.status -> 1
                    else -> 0
                }
            }

        // When groupedStatuses is null nothing is added, and getOrderItems returns an empty list.
        sortedCategories?.forEach { category ->
            val info = category.trackingNumber?.let {
                // Tracking info is built only when the group has a tracking number. A null carrier
                // is formatted into the resource as an empty string, and trackingUrl may still be
                // null here.
                val trackerCarrier = contextRef.getStringOrEmpty(
                    R.string.text_my_orders_visual_tracking_service,
                    category.carrier.orEmpty()
                )
                MyOrderDetailsTrackingInfo(
                    trackingService = getUpsTrackingCarrier(trackerCarrier),
                    trackingNumber = it,
                    trackingUrl = category.trackingUrl
                )
            }
            // Sections are added in the sorted order. Groups with no products add nothing (see
            // item).
            item(
                myOrderDetailsItems = myOrderDetailsItems,
                items = category.products,
                status = category.status,
                statusDescription = category.statusDescription,
                trackingInfo = info,
                isStoreOrder = myOrderDetails.isStoreOrder,
                storeAddress = myOrderDetails.storeAddress,
                checkoutProvider = myOrderDetails.checkoutProvider
            )
        }
    }

    /**
     * Only changes the text when the app brand is GAP. It keeps everything up to the first "UPS"
     * as it is, keeps "UPS" in capitals, and lowercases the rest. Example: "UPS GROUND" becomes
     * "UPS ground". For other brands the text is returned unchanged.
     */
    private fun getUpsTrackingCarrier(trackerCarrier: String): String {
        return if (BrandManager.INSTANCE.currentBrand == com.valvirex.velmedex.framework.utils.Brand.GAP) {
            trackerCarrier.substringBefore("UPS") +
                    "UPS" +
                    trackerCarrier.substringAfter("UPS").lowercase()
        } else {
            trackerCarrier
        }
    }

    /**
     * Adds a section only when the product list is non-null and non-empty, so a status group with
     * no products never shows an empty section.
     */
    private fun item(
        myOrderDetailsItems: MutableList<MyOrderDetailsItem>,
        items: List<MyOrderDetailGroupedStatusProduct>?,
        status: String,
        statusDescription: String,
        trackingInfo: MyOrderDetailsTrackingInfo? = null,
        isStoreOrder: Boolean,
        storeAddress: MyOrderDetailsStoreAddress? = null,
        checkoutProvider: String? = null,
    ) {
        val itemList: List<MyOrderDetailGroupedStatusProduct>? = items
        if (itemList != null && itemList.isNotEmpty()) {
            myOrderDetailsItems.add(
                createItemListSection(
                    status = status,
                    statusDescription = statusDescription,
                    items = itemList,
                    trackingInfo = trackingInfo,
                    isStoreOrder = isStoreOrder,
                    storeAddress = storeAddress,
                    checkoutProvider = checkoutProvider
                )
            )
        }
    }

    /**
     * Returns an empty string when contextRef yields no context or the address is null. Otherwise
     * city, state and zip are passed as they are to the formatted resource.
     */
    private fun getCityAddressLine(myOrderAddress: MyOrderAddress?): String =
        contextRef.get()?.run {
            myOrderAddress?.let {
                getString(
                    R.string.text_my_orders_visual_tracker_address_city_line,
                    myOrderAddress.city,
                    myOrderAddress.state,
                    myOrderAddress.zip
                )
            }
        }.orEmpty()

    /**
     * Always returns exactly one charges item.
     */
    override fun getOrderSummaryOfCharges(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges> {
        return listOf(
            getMyOrderDetailsCharges(myOrderDetails)
        )
    }

    /**
     * Store orders get only the payment block. Online orders get the shipping address first and
     * then the payment block.
     */
    override fun getOrderPaymentAndShipment(myOrderDetails: MyOrderDetails): List<MyOrderDetailsItem> {
        val paymentMethodsList = getPaymentMethodsList(myOrderDetails)
        return if (myOrderDetails.isStoreOrder) {
            listOf(paymentMethodsList)
        } else {
            listOf(
                getMyOrderShippingAddress(myOrderDetails.shippingAddress),
                paymentMethodsList
            )
        }
    }

    /**
     * Uses the per-transaction list when paymentTransactions has entries. When it is null or
     * empty, it falls back to the single paymentMethod object.
     */
    private fun getPaymentMethodsList(myOrderDetails: MyOrderDetails): MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail = if (myOrderDetails.paymentTransactions.isNullOrEmpty()) {
        getMyOrderDetailsPaymentMethod(myOrderDetails)
    } else {
        getMyOrderDetailsPaymentTransactions(myOrderDetails)
    }

    /**
     * Mode strings are matched exactly and with case. Each transaction appends zero, one or more
     * rows, in transaction order. Unknown modes become a generic text row with no image.
     */
    fun getMyOrderDetailsPaymentTransactions(myOrderDetails: MyOrderDetails): MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail {
        val paymentMethodsList = mutableListOf<MyOrderDetailsPaymentMethodUiModels>()
        myOrderDetails.paymentTransactions?.forEach { paymentTransaction ->
            when (paymentTransaction.mode) {
                "CREDIT_CARD" ->
                    addCreditCardInformation(paymentTransaction, paymentMethodsList)

                "GIFT_CARD" ->
                    addGiftCardInformation(
                        paymentTransaction = paymentTransaction,
                        paymentMethodsList = paymentMethodsList,
                        noCardResource = null,
                        myOrderDetails = myOrderDetails
                    )

                "CASH" ->
                    paymentMethodsList.add(
                        MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                            method = paymentTransaction.mode.toCamelCase(),
                            cardResource = null
                        )
                    )

                "DIGITAL_WALLET" -> {
                    // A digital wallet row depends on modeType, not mode. When modeType matches no
                    // known wallet, the row falls back to the generic text built from mode.
                    addDigitalWalletWalletPaymentInformation(
                        paymentMethodsList,
                        paymentTransaction.mode,
                        paymentTransaction.modeType,
                        null
                    )
                }

                else ->
                    addOtherPaymentInformation(
                        paymentMethodsList = paymentMethodsList,
                        paymentMode = paymentTransaction.mode,
                        noCardResource = null
                    )
            }
        }
        // The title is inserted after the loop, at index 0, so it comes before every row. If no
        // row was produced, the list stays empty and no title is shown.
        if (paymentMethodsList.isNotEmpty()) {
            paymentMethodsList.add(
                0,
                MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle(
                    getTextForResource(R.string.text_my_orders_visual_tracker_payment_method)
                        .toCase(CaseType.SENTENCE)
                )
            )
        }
        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail(
            listPaymentMethod = paymentMethodsList
        )
    }

    /**
     * Adds nothing when lastFour is null or empty. A null cardType becomes "", which is used both
     * for the card name and for the card image lookup.
     */
    private fun addCreditCardInformation(
        paymentTransaction: MyOrderPaymentTransactions,
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>
    ) = paymentTransaction.lastFour?.let { lastFour ->
        if (lastFour.isNotEmpty()) {
            val cardType = paymentTransaction.cardType.orEmpty()
            val paymentMethod = getCardInformation(cardType, lastFour)
            paymentMethodsList.add(
                MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                    method = paymentMethod,
                    cardResource = cardValidatorImpl.getCardImageResourceId(cardType)
                )
            )
            val billingAddress = paymentTransaction.billingAddress
            // The billing block is added only when the address and its first name are present. A
            // null billing address counts as empty here.
            if (billingAddress?.firstName.isNullOrEmpty().not()) {
                getDetailAddress(paymentMethodsList, billingAddress)
            }
        }
    }

    /**
     * Uses the first text available, in three steps. First this transaction's own last four
     * digits. If those are missing, the combined text of all applied gift cards on the order. If
     * that is also empty, a generic label built from "GIFT_CARD" with the underscore replaced.
     */
    private fun addGiftCardInformation(
        paymentTransaction: MyOrderPaymentTransactions,
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        @DrawableRes noCardResource: Int?,
        myOrderDetails: MyOrderDetails
    ) =
        paymentTransaction.lastFour.orEmpty().let {
            if (it.isNotEmpty()) {
                val paymentMethod = getGiftCardInformation(it)
                paymentMethodsList.add(
                    MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                        method = paymentMethod,
                        cardResource = noCardResource
                    )
                )
            } else {
                // This reads from the whole order rather than from the transaction, so the text
                // covers every applied gift card that has last four digits.
                val giftCardsLastDigits = getGiftCardsUsed(myOrderDetails.appliedGiftCards)
                if (giftCardsLastDigits.isNotEmpty()) {
                    paymentMethodsList.add(
                        MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                            method = giftCardsLastDigits,
                            cardResource = noCardResource
                        )
                    )
                } else {
                    paymentMethodsList.add(
                        MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                            method = "GIFT_CARD".replace("_", " ").toCamelCase(),
                            cardResource = noCardResource
                        )
                    )
                }
            }
        }

    /**
     * Underscores become spaces before toCamelCase runs. For example, "STORE_CREDIT" is passed on
     * as "STORE CREDIT".
     */
    private fun addOtherPaymentInformation(
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        paymentMode: String,
        @DrawableRes noCardResource: Int?
    ) =
        paymentMethodsList.add(
            MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                method = paymentMode.replace("_", " ").toCamelCase(),
                cardResource = noCardResource
            )
        )

    /**
     * The checks run in order and the first match wins: Klarna, then Afterpay, then PayPal. Each
     * match adds a third-party row with its own text resource and icon.
     */
    private fun addDigitalWalletWalletPaymentInformation(
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        paymentMode: String,
        paymentModeType: String?,
        @DrawableRes noCardResource: Int?
    ) {
        when {
            paymentModeType.match("KLARNA") -> {
                paymentMethodsList.add(
                    createThirdPartyPaymentMethod(
                        R.string.text_my_orders_klarna_payment_mode_type,
                        R.drawable.ic_klarna
                    )
                )
            }

            paymentModeType.match("Afterpay") -> {
                paymentMethodsList.add(
                    createThirdPartyPaymentMethod(
                        R.string.text_my_orders_afterpay_payment_mode_type,
                        R.drawable.ic_afterpay_my_orders
                    )
                )
            }

            paymentModeType.match("PayPal") -> {
                paymentMethodsList.add(
                    createThirdPartyPaymentMethod(
                        R.string.text_my_orders_paypal_payment_mode_type,
                        R.drawable.ic_paypal_my_orders
                    )
                )
            }

            else -> {
                // In this fallback the row text comes from paymentMode, for example
                // "DIGITAL_WALLET", and not from the unmatched modeType.
                addOtherPaymentInformation(paymentMethodsList, paymentMode, noCardResource)
            }
        }
    }

    /**
     * Rows built here are the only ones flagged isThirdParty. Their text comes from the resource,
     * and their image is always a fixed drawable.
     */
    private fun createThirdPartyPaymentMethod(
        @StringRes resId: Int,
        @DrawableRes cardImageId: Int
    ): MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod {
        return MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
            method = getTextForResource(resId),
            cardResource = cardImageId,
            isVendorImage = true
        )
    }

    /**
     * Always appends two rows, a billing title and then the address row, at the end of the list.
     * The name joins first and last name with one space, and the street address and phone may be
     * null.
     */
    private fun getDetailAddress(
        paymentMethodsList: MutableList<MyOrderDetailsPaymentMethodUiModels>,
        billingAddress: MyOrderAddress?
    ) {
        paymentMethodsList.add(
            MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle(
                getTextForResource(R.string.billing)
            )
        )
        paymentMethodsList.add(
            MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress(
                personName = "${billingAddress?.firstName} ${billingAddress?.lastName}",
                addressInfo = billingAddress?.address1,
                cityInfo = getCityAddressLine(billingAddress),
                phoneNumber = billingAddress?.phone
            )
        )
    }

    /**
     * If no context is available, the title falls back to the literal "Shipping Address". The name
     * and city line follow the same rules as the billing address.
     */
    fun getMyOrderShippingAddress(shippingAddress: MyOrderAddress):
            MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress {
        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerAddress(
            title = contextRef.get()?.getString(
                R.string.text_my_orders_visual_tracker_shipping_address
            )?.toCase(CaseType.SENTENCE) ?: "Shipping Address",
            fullName = "${shippingAddress.firstName} ${shippingAddress.lastName}",
            addressFirstLine = shippingAddress.address1,
            addressSecondLine = getCityAddressLine(shippingAddress)
        )
    }

    /**
     * Returns an item only when the status is not cancelled (ignoring case) and a cancellation
     * window exists and has not expired. Trace with a null cancellationWindowLimit: let gives
     * null, onNull(true) gives true (treated as expired), not() gives false, and the method
     * returns null.
     */
    fun getSelfService(
        myOrderDetails: MyOrderDetails,
        isChangeShippingAddressEnabled: Boolean
    ): MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService? {
        val showOrderTime = myOrderDetails.status
            .equals(OrderStatus.Cancelled.status, ignoreCase = true) != true &&
                myOrderDetails.cancellationWindowLimit?.isTimeoutExpired().onNull(true)
                    .not()

        if (showOrderTime) {
            // The edit-until message is built from the cancellation window, not from the
            // change-shipping-address window.
            val orderWindowTime = getTimeEditMessage(
                myOrderDetails.cancellationWindowLimit.orEmpty()
            )
            // The window strings are passed as raw strings, with null turned into "". The
            // visibility of the change-address option is worked out separately by
            // shouldHideChangeSippingAddress.
            return MyOrderDetailsItem.MyOrderDetailsVisualTrackerSelfService(
                orderId = myOrderDetails.id,
                textTimeChangeOrder = orderWindowTime,
                changeShippingAddressWindowLimit =
                myOrderDetails.changeShippingAddressWindowLimit.orEmpty(),
                cancellationWindowLimit = myOrderDetails.cancellationWindowLimit.orEmpty(),
                // Shown only while the cancellation window is open.
                hideCancellationWindowLimit = false,
                hideChangeShippingAddressWindowLimit = shouldHideChangeSippingAddress(
                    changeShippingAddressWindowLimit = myOrderDetails.changeShippingAddressWindowLimit.orEmpty(),
                    shippingAddressChanged = myOrderDetails.shippingAddressChanged.onNull(false),
                    isChangeShippingAddressEnabled = isChangeShippingAddressEnabled
                )
            )
        }
        return null
    }

    /**
     * The option is always hidden once the address has already been changed or the feature is off.
     * Otherwise it is hidden only when the change-address window has expired.
     */
    private fun shouldHideChangeSippingAddress(
        changeShippingAddressWindowLimit: String,
        shippingAddressChanged: Boolean,
        isChangeShippingAddressEnabled: Boolean
    ): Boolean = if (shippingAddressChanged.not() && isChangeShippingAddressEnabled) {
        changeShippingAddressWindowLimit.isTimeoutExpired()
    } else {
        true
    }

    /**
     * This path handles orders without payment transactions. It adds a card row when lastFour is
     * non-empty, then one combined gift card row, then puts the title first. The billing rows are
     * appended later by getBillingAddressOrNull.
     */
    private fun getMyOrderDetailsPaymentMethod(myOrderDetails: MyOrderDetails):
            MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail {
        val paymentMethodsList = mutableListOf<MyOrderDetailsPaymentMethodUiModels>()
        myOrderDetails.paymentMethod
            .paymentObject.lastFour
            .takeIf { it.isNotEmpty() }
            ?.let { lastFour ->
                val cardType = myOrderDetails.paymentMethod.paymentObject.cardType
                paymentMethodsList.add(
                    MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                        method = getCardInformation(cardType, lastFour),
                        cardResource = cardValidatorImpl.getCardImageResourceId(cardType)
                    )
                )
            }
        // All applied gift cards share one row with no image, and their texts are separated by
        // line breaks.
        getGiftCardsUsed(myOrderDetails.appliedGiftCards).takeIf { it.isNotEmpty() }?.let {
            paymentMethodsList.add(
                MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod(
                    method = it,
                    cardResource = null
                )
            )
        }
        if (paymentMethodsList.isNotEmpty()) {
            paymentMethodsList.add(
                0,
                MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle(
                    getTextForResource(R.string.text_my_orders_visual_tracker_payment_method)
                        .toCase(CaseType.SENTENCE)
                )
            )
        }
        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerPaymentDetail(
            listPaymentMethod = getBillingAddressOrNull(
                myOrderDetails,
                myOrderDetails.paymentMethod.paymentObject.billingAddress,
                paymentMethodsList
            )
        )
    }

    /**
     * For store orders this returns null, so paymentMethods is null and any card or gift card rows
     * already built are dropped. For online orders the billing rows are always appended. There is
     * no first-name check here, unlike addCreditCardInformation.
     */
    private fun getBillingAddressOrNull(
        myOrderDetails: MyOrderDetails,
        billingAddress: MyOrderAddress?,
        listPaymentMethod: MutableList<MyOrderDetailsPaymentMethodUiModels>
    ) = if (myOrderDetails.isStoreOrder) {
        null
    } else {
        getDetailAddress(listPaymentMethod, billingAddress)
        listPaymentMethod
    }

    /**
     * Builds one text line for each applied gift card that has non-empty last four digits, joined
     * with "\n". A null list, an empty list, or cards that all have empty digits give "". Example:
     * cards ending 1234 and 5678 give two formatted lines with one line break between them.
     */
    private fun getGiftCardsUsed(appliedGiftCards: List<MyOrderDetailsAppliedGiftCards>?):
            String {
        var giftCardsText = ""
        appliedGiftCards?.listIterator()?.let { cardIterator ->
            if (cardIterator.hasNext()) {
                while (cardIterator.hasNext()) {
                    cardIterator.next().lastFour.takeIf { it.isNotEmpty() }?.let { lastFour ->
                        val giftCardInformation = getGiftCardInformation(lastFour)
                        giftCardsText += "$giftCardInformation\n"
                    }
                }
                if (giftCardsText.isNotEmpty()) {
                    // Removes only the last character, which is the trailing "\n" added after the
                    // final card.
                    giftCardsText = giftCardsText.removeRange(
                        giftCardsText.length - 1,
                        giftCardsText.length
                    )
                }
            }
        }
        return giftCardsText
    }

    /**
     * The card brand name comes from a resource id looked up by card type, and is then formatted
     * together with lastFour. Returns "" when no context is available.
     */
    private fun getCardInformation(type: String, lastFour: String) = contextRef.get()?.getString(
        R.string.text_my_orders_visual_tracker_card_info_generic,
        contextRef.get()?.getString(cardValidatorImpl.getBrandCardNameResourceId(type)),
        lastFour
    ).orEmpty()

    /**
     * Returns "" when no context is available. Otherwise it formats lastFour into the gift card
     * resource.
     */
    private fun getGiftCardInformation(lastFour: String) = contextRef.get()?.getString(
        R.string.text_my_orders_visual_tracker_gift_card_info,
        lastFour
    ).orEmpty()

    /**
     * Expects a UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. The parsed value goes
     * through getFormattedDateFromTimeZone("UTC"), and the time is formatted as "h:mm a" in the
     * app locale and lowercased, so "3:05 PM" becomes "3:05 pm". If parsing yields null, the
     * method returns "".
     */
    fun getTimeEditMessage(cancellationWindowLimit: String): String {
        val dateInUTC = cancellationWindowLimit.getFormattedDate(
            requiredFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )?.getFormattedDateFromTimeZone("UTC")
        return if (dateInUTC != null) {
            contextRef.getStringOrEmpty(
                R.string.text_my_order_details_edit_order_until,
                SimpleDateFormat("h:mm a", appLocale).format(dateInUTC.time).lowercase()
            )
        } else {
            return ""
        }
    }

    private fun getMyOrderDetailsCharges(
        myOrderDetails: MyOrderDetails
    ): MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges {
        // The shipping text is empty for store orders. It is the "free" resource only when
        // shippingAmount is exactly 0.0, and a dollar-formatted amount otherwise.
        val deliveryText = if (myOrderDetails.isStoreOrder) {
            ""
        } else if (myOrderDetails.shippingAmount == 0.0) {
            getTextForResource(R.string.free).toCase(CaseType.SENTENCE)
        } else {
            myOrderDetails.shippingAmount.dollarFormat()
        }
        // The item count falls back to 0 when orderItems is null.
        val totalItem = myOrderDetails.orderItems?.let { getTotalItemAmount(it) } ?: 0
        // A discount appears only when totalAdjustment is positive, and then carries a leading
        // "-". Each isVisible flag here is true when its amount is non-zero, with null amounts
        // counted as 0.0. merchReturnCard stays null when there is no merchandise credit amount.
        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerSummaryOfCharges(
            originalOrderId = myOrderDetails.originalOrderId ?: "",
            totalItems = totalItem,
            subtotalValue = myOrderDetails.subTotal.dollarFormat(),
            savingsValue =
            if (myOrderDetails.totalAdjustment > 0) {
                "-${myOrderDetails.totalAdjustment.dollarFormat()}"
            } else {
                ""
            },
            lantaViaFeeValue = myOrderDetails.retailDeliveryFee.onNull(0.0).dollarFormat(),
            shippingValue = deliveryText,
            taxValue = myOrderDetails.tax.dollarFormat(),
            totalValue = myOrderDetails.total.dollarFormat(),
            totalReturnedValue = myOrderDetails.totalReturned.dollarFormat(),
            homePickupAmount = myOrderDetails.homePickUpFee?.amount.onNull(0.0).dollarFormat(),
            isVisibleHomePickupFeeExcludes = myOrderDetails.homePickUpFee?.amount.onNull(0.0) != 0.0,
            isVisibleRetailDeliveryFee = myOrderDetails.retailDeliveryFee.onNull(0.0) != 0.0,
            isVisibleReturnedItems = myOrderDetails.totalReturned != 0.0,
            merchReturnCard = myOrderDetails.merchandiseCredit?.amount?.dollarFormat(),
            isMerchReturnCard = myOrderDetails.merchandiseCredit?.amount.onNull(0.0) != 0.0
        )
    }

    private fun createItemListSection(
        status: String,
        statusDescription: String,
        items: List<MyOrderDetailGroupedStatusProduct>,
        trackingInfo: MyOrderDetailsTrackingInfo? = null,
        isStoreOrder: Boolean,
        storeAddress: MyOrderDetailsStoreAddress? = null,
        checkoutProvider: String? = null,
    ): MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct {

        // The raw status and description are mapped to a display description and an icon. Both the
        // status text and the button choice below use this mapped description.
        val orderStatusDetail = orderStatusMapper.getMyOrderStatus(
            status = status,
            statusDescription = statusDescription
        )

        // Store orders never get a button, whatever their status or tracking data.
        val buttonType = if (isStoreOrder) {
            OrdersVisualTrackerButtonType.NONE
        } else {
            getVisualTrackerButtonType(
                orderStatus = orderStatusDetail.orderStatusDescription,
                trackingUrl = trackingInfo?.trackingUrl
            )
        }

        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct(
            itemAmount = getItemsHeaderText(getTotalItemAmountGroupedStatus(items))
                .toCase(CaseType.SENTENCE),
            orderStatus = orderStatusDetail.orderStatusDescription.toCase(CaseType.SENTENCE),
            iconRes = orderStatusDetail.iconRes,
            trackingInfo = trackingInfo,
            productItems = getOrderProductItems(items, isStoreOrder),
            buttonType = buttonType,
            storeAddress = when {
                // The store address is dropped for online orders and for the Returned or
                // StatusUnavailable statuses, which are compared exactly. When a checkout provider
                // is given, the store name gets the provider brand's long name as a prefix and is
                // camel-cased. copy leaves the incoming address object unchanged.
                !isStoreOrder ||
                        status == OrderStatus.Returned.status ||
                        status == OrderStatus.StatusUnavailable.status -> null

                checkoutProvider != null -> {
                    storeAddress?.let { address ->
                        val rawStoreName = Brand.Athleta.getBrandCode(checkoutProvider).longName
                        val brandPrefixedName = "$rawStoreName ${address.name}"
                        address.copy(name = brandPrefixedName.toCamelCase())
                    }
                }

                else -> storeAddress
            },
            isInterimItem = false
        )
    }

    /**
     * TRACK_ORDER is returned only when the mapped status counts as shipped or partially shipped
     * and the tracking URL is non-empty. Every other case returns NONE.
     */
    private fun getVisualTrackerButtonType(
        orderStatus: String,
        trackingUrl: String?
    ): OrdersVisualTrackerButtonType {
        val isShipped = orderStatus.isOrderShippedOrPartiallyShipped()
        return when {
            !isShipped -> OrdersVisualTrackerButtonType.NONE
            !trackingUrl.isNullOrEmpty() -> OrdersVisualTrackerButtonType.TRACK_ORDER
            else -> OrdersVisualTrackerButtonType.NONE
        }
    }

    private fun getOrderProductItems(
        items: List<MyOrderDetailGroupedStatusProduct>,
        isStoreOrder: Boolean
    ): List<MyOrderDetailsProductItem> {
        // Maps each brand code to a Brand and a placeholder image, and any unknown code falls back
        // to GAP. BRFS reuses the BR placeholder and GAPFS reuses the GAP placeholder.
        return items.map { item ->
            val (brand, @DrawableRes placeholderImage) = when (item.brand) {
                "AT" -> Brand.Athleta to R.drawable.ic_at_order_details_placeholder_image
                "BR" -> Brand.BananaRepublic to R.drawable.ic_br_order_details_placeholder_image
                "ON" -> Brand.OldNavy to R.drawable.ic_on_order_details_placeholder_image
                "BRFS" -> Brand.BananaRepublicFactory to R.drawable.ic_br_order_details_placeholder_image
                "GAPFS" -> Brand.GapFactory to R.drawable.ic_gap_order_details_placeholder_image
                else -> Brand.GAP to R.drawable.ic_gap_order_details_placeholder_image
            }
            val title = item.name.toCase(CaseType.TITLE)
            val image = getProductImage(item.imageUrl, placeholderImage)
            val sku = item.sku
            val skuText = contextRef.getStringOrEmpty(
                R.string.text_my_orders_sku_text,
                sku.id
            )
            // Stays null when adjustments is null or empty, so no promos text is built. Example: 3
            // adjustments pass 3 twice, once to pick the plural form and once as the format
            // argument.
            val itemCount = item.adjustments?.size.takeIf { it.onNull(0) > 0 }
            val adjustmentCount = itemCount?.let {
                contextRef.getQuantityStringOrEmpty(
                    R.plurals.text_my_orders_promos_applied,
                    it,
                    it
                )
            }
            // Store orders get no brand icon, and isStoreOrder is also passed to the item itself.
            MyOrderDetailsProductItem(
                sku.id,
                skuId = skuText,
                name = title,
                image = image,
                quantity = contextRef.getStringOrEmpty(
                    R.string.text_my_orders_quantity_text,
                    item.quantity
                ),
                sizeAndColor = contextRef.getStringOrEmpty(
                    R.string.text_my_orders_size_and_color,
                    sku.size,
                    sku.color,
                ),
                promoText = adjustmentCount,
                price = sku.price,
                discountedPrice = sku.discountedPrice,
                brand = brand,
                brandIcon = if (isStoreOrder) null else getSquareBrandIcon(brand),
                isFromStoreOrder = isStoreOrder,
                factoryWebViewUrl = item.factoryWebViewUrl
            )
        }
    }

    private fun getProductImage(
        imageUrl: String?,
        @DrawableRes placeholderImage: Int
    ): MyOrderDetailsProductImage {
        // Only Old Navy images get a corner radius resource. For other brands the radius stays
        // null.
        val cornerRadius = if (currentBrand == Brand.OldNavy) {
            R.dimen.radius_corner_6
        } else {
            null
        }
        return MyOrderDetailsProductImage(
            url = imageUrl.orEmpty(),
            placeholderImageRes = placeholderImage,
            cornerRadius = cornerRadius
        )
    }

    /**
     * The brand icon is taken from the presentation form of the domain Brand.
     */
    private fun getSquareBrandIcon(brand: Brand): Int = getPresentationBrand(brand).squareBrandIcon
}
