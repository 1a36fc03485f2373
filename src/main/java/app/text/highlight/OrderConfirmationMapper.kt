/*
 * Turns a completed checkout into the ordered list of OrderConfirmationItem2 rows that the order
 * confirmation screen renders. buildItems is the only public entry point: it reads the Context
 * held in a weak reference once and passes it to private builders, each of which either returns
 * one item or appends rows to a shared mutable list. Those builders read the constructor's
 * currentBrand to choose colors, icons, typefaces and punctuation. They use PlainTextSpanner plus
 * the highlightText extensions to make the order-id and change-order links, and both links are
 * given the onGoToOrderDetails callback.
 */
package app.text.highlight

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import app.checkout.mapper.ThumbnailProductMapper
import app.checkout.util.CheckoutUtils
import app.checkout2.PaymentMethod2
import app.checkout3.CheckoutAccessPointChecker
import com.valvirex.velmedex.framework.utils.Brand
import app.extensions.formatCurrency
import app.extensions.parseAndFormatCurrency
import app.ext.ContextUtils
import app.ext.DateUtils
import app.ext.capitalizeWords
import app.ext.orZeroInt
import app.ext.toTitleCase
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.OrderType
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference
import notification.PushNotificationMessage
import orderconfirmation.OrderConfirmationItem2
import orderconfirmation.OrderConfirmationItem2.CarouselItem
import orderconfirmation.OrderConfirmationItem2.CarouselProductItem
import orderconfirmation.OrderConfirmationItem2.HeaderItem
import orderconfirmation.OrderConfirmationItem2.JoinNowItem
import orderconfirmation.OrderConfirmationItem2.MakeChangeItem
import orderconfirmation.OrderConfirmationItem2.NotificationInfoItem
import orderconfirmation.OrderConfirmationItem2.OrderSummaryItem
import orderconfirmation.OrderConfirmationItem2.PickupItem
import orderconfirmation.OrderConfirmationItem2.PickupStoreItem
import orderconfirmation.OrderConfirmationItem2.PushNotificationMessageItem
import orderconfirmation.OrderConfirmationItem2.SeparatorItem
import orderconfirmation.OrderConfirmationItem2.ShippingItem
import orderconfirmation.OrderConfirmationItem2.SignedInItem
import orderconfirmation.OrderConfirmationItem2.ThankYouItem
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import thumbnail.ThumbnailUtils

/**
 * Holds only injected helpers, the brand, the click callback and a weak Context, so it keeps no
 * per-checkout state between buildItems calls.
 */
class OrderConfirmationMapper(
    context: Context,
    private val currentBrand: Brand,
    private val cardValidatorImpl: CardValidatorImpl,
    private val thumbnailProductsMapper: ThumbnailProductMapper,
    private val thumbnailUtils: ThumbnailUtils,
    private val spannableStringProvider: PlainTextSpanner,
    private val upsUseCase: CheckoutAccessPointChecker,
    private val onGoToOrderDetails: () -> Unit
) {
    /**
     * Weak so the mapper does not keep a Context alive; each buildItems call must dereference it
     * and cope with it being cleared.
     */
    private val contextRef = WeakReference(context)

    /**
     * Builds the rows in display order: thank-you, optional push prompt, one shipping row per cart
     * group, pickup rows, order summary, account row, change-order row and optional carousel.
     * signedIn and hasSignedIn together decide the account row; certonaSection feeds the carousel.
     */
    fun buildItems(
        checkout: Checkout,
        cachedStores: Map<String, Store>,
        signedIn: Boolean,
        pushNotificationMessageState: PushNotificationMessage,
        orderId: String,
        userEmail: String?,
        userName: String?,
        hasSignedIn: Boolean,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        certonaSection: Scheme?
    ): List<OrderConfirmationItem2> {
        // If the Context has been collected, the screen gets no rows at all rather than a partial
        // list.
        val context = contextRef.get() ?: return emptyList()
        val items = mutableListOf<OrderConfirmationItem2>()

        items += buildThankYouItem(
            context,
            userName,
            orderId,
            userEmail,
            signedIn
        )
        buildPushNotificationItem(pushNotificationMessageState)?.let {
            items += it
        }
        addShipmentGroups(
            context,
            isSingleBrandedBagAndMatchesWithCurrentBrand,
            checkout,
            items
        )
        addPickupPerson(context, checkout, cachedStores, items)
        items += buildOrderSummaryItem(context, checkout)
        // With signedIn false the account row is always added, as JoinNowItem unless hasSignedIn
        // is true. With signedIn true it is added only when hasSignedIn is true, as SignedInItem.
        // When signedIn is true and hasSignedIn is false there is no account row.
        if (!signedIn || hasSignedIn) {
            items += buildAccountItem(hasSignedIn)
        }
        items += buildChangeOrderItem(context)
        buildCarouselItem(certonaSection)?.let {
            items += it
        }

        return items
    }

    /**
     * The greeting name is only appended when the user is signed in and firstName is non-null. For
     * example, signedIn with firstName "X" gives ", X!", or ", X." for Athleta, while a guest gets
     * just "!".
     */
    private fun buildThankYouItem(context: Context, firstName: String?, orderId: String, email: String?, signedIn: Boolean): ThankYouItem {
        val name = buildString {
            firstName?.let {
                if (signedIn) append(", $firstName")
            }
        }
        val title = context.getString(
            R.string.text_order_confirmation_thank_you_header,
            "$name${if (currentBrand == Brand.Athleta) "." else "!"}"
        )

        // The order-id link color is resolved from the theme's colorPrimary attribute, so it
        // follows the current theme rather than a fixed color.
        val color = ContextCompat.getColor(
            context,
            ContextUtils.getAttrResourceId(context, com.appsflyer.R.attr.colorPrimary)
        )
        val orderIdMessage = context.getString(R.string.text_order_confirmation_thank_you_order, orderId)
        val orderIdSpannable = spannableStringProvider.toSpannableString(orderIdMessage)
        // The whole formatted order message is passed as the text to highlight, so the link spans
        // the full subtitle and not only the id.
        val subtitle = orderIdSpannable.toString()
            .let {
                orderIdSpannable
                    .highlightText(it, color, currentBrand, onGoToOrderDetails)
            }
        // A null email yields an empty description instead of the text "null.".
        val description = email?.let {
            "$it."
        } ?: ""
        val imageResource = getThankYouIcon()

        return ThankYouItem(
            orderId = subtitle,
            titleText = title,
            emailSentText = description,
            imageResource = imageResource
        )
    }

    /**
     * EnabledNoActionRequired returns null so buildItems adds no push row. The other two states
     * differ in header text and in their two boolean flags: the request state passes statusText
     * false and signedInId true, and the enabled state passes the reverse.
     */
    private fun buildPushNotificationItem(pushNotificationMessageState: PushNotificationMessage): PushNotificationMessageItem? {
        return when (pushNotificationMessageState) {
            PushNotificationMessage.EnabledNoActionRequired -> null
            PushNotificationMessage.RequestToEnableNotifications -> PushNotificationMessageItem(
                headerText = R.string.text_order_confirmation_push_notifications_stay_in_the_know,
                descriptionText = R.string.text_order_confirmation_push_notifications_get_order_updates,
                statusText = false,
                checkboxImage = getCheckboxIcon(),
                signedInId = true
            )
            PushNotificationMessage.EnabledFromSettings -> PushNotificationMessageItem(
                headerText = getSignedInPushText(),
                descriptionText = R.string.text_order_confirmation_push_notifications_you_will_get_order_updated,
                statusText = true,
                checkboxImage = getCheckboxIcon(),
                signedInId = false
            )
        }
    }

    /**
     * Adds one ShippingItem per group returned by CheckoutUtils.groupCartItems. The delivery
     * address comes from the UPS access point group when the checkout has one. Otherwise it comes
     * from the selected shipping address.
     */
    private fun addShipmentGroups(
        context: Context,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        checkout: Checkout,
        items: MutableList<OrderConfirmationItem2>
    ) {
        CheckoutUtils.groupCartItems(checkout).value
            .forEach { group ->
                val cartItems = group.cartItems
                // This check depends only on checkout, not on the group, so every group in one
                // call takes the same address branch.
                val accessGroupFound = upsUseCase.hasAccessPointGroup(checkout.checkoutGroups)
                val address: Pair<String?, String?>
                if (!accessGroupFound) {
                    // A `return` here leaves addShipmentGroups itself, not just this forEach
                    // iteration. Without a selected shipping address, no shipping rows are added
                    // for this group or any later one.
                    val shippingAddress = checkout.shippingAddresses?.find { it.selected }
                        ?: return
                    address = (shippingAddress.address1 to shippingAddress.city)
                        ?: return
                } else {
                    // Missing access-point address parts become empty strings, so the row still
                    // renders, for example as ", " when both are absent.
                    val accessPointGroup = upsUseCase.findAccessPointGroup(checkout.checkoutGroups)?.deliveryInfo?.deliveryAddress
                    val address1 = accessPointGroup?.addressLine1 ?: ""
                    val city = accessPointGroup?.city ?: ""
                    address = address1 to city
                }

                val (address1, city) = address
                // The selected method is looked up by this group's groupType, so each group shows
                // its own estimated arrival date. A missing method gives an arrival text with an
                // empty date.
                val selectedShippingMethod = findSelectedShippingMethod(checkout.checkoutGroups, group.checkoutGroup.groupType)
                val arrival = buildArrivalText(context, selectedShippingMethod?.getItByDate)
                val products = thumbnailUtils.getThumbnailProducts(
                    cartItems,
                    isSingleBrandedBagAndMatchesWithCurrentBrand
                ).map { thumbnailProductsMapper.toThumbnailProduct(it) }
                // The count passes true, so it only sums quantities of cart items whose shipToNode
                // is null across the whole checkout, not just items in this group.
                val totalItems = countItems(cartItems, true)
                val totalItemsLabel = contextRef.getQuantityStringOrEmpty(
                    R.plurals.dralatix_fulfillment_header_item,
                    totalItems,
                    totalItems
                )
                val verticalSpace = context.resources.getDimension(R.dimen.margin_all_4)
                // The when covers every Brand value without an else, so adding a brand requires a
                // color choice here.
                val totalItemsColor = when (currentBrand) {
                    Brand.BananaRepublic,
                    Brand.GAP -> R.color.gp_neutral
                    Brand.OldNavy -> R.color.old_navy_snackbar_color
                    Brand.Athleta -> R.color.boulder
                }

                items += ShippingItem(
                    estimatedArrival = arrival,
                    address = "$address1, $city",
                    shippingProductCards = products,
                    totalItemsLabel = totalItemsLabel,
                    buttonText = styleActionText(context.getString(R.string.edit_cta)),
                    verticalSpace = verticalSpace,
                    totalItemsColor = context.getColor(totalItemsColor)
                )
            }
    }

    /**
     * Spans always cover the whole text, from 0 to its length. The brand comes from the global
     * BrandConfig holder rather than this mapper's currentBrand. Athleta gets normal weight plus
     * underline, BananaRepublic and GAP get bold plus underline, and OldNavy gets bold only.
     */
    private fun styleActionText(buttonText: String): CharSequence {
        val result = spannableStringProvider.toSpannableString(buttonText)
        val count = buttonText.length
        when (BrandConfig.AppConfigHolder.getInstance().brand) {
            Brand.Athleta -> {
                result.setSpan(StyleSpan(Typeface.NORMAL), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                result.setSpan(UnderlineSpan(), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.BananaRepublic, Brand.GAP -> {
                result.setSpan(StyleSpan(Typeface.BOLD), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                result.setSpan(UnderlineSpan(), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.OldNavy -> {
                result.setSpan(StyleSpan(Typeface.BOLD), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return result
    }

    /**
     * Pickup rows appear only when the checkout has a pickUp with both a non-blank first and last
     * name. Otherwise none of the header, person, store, notice or separator rows are added.
     * Order: header, person, divider, stores, notice, divider.
     */
    private fun addPickupPerson(
        context: Context,
        checkout: Checkout,
        cachedStores: Map<String, Store>,
        items: MutableList<OrderConfirmationItem2>
    ) {
        val pickUp = checkout.pickUp ?: return
        val person = pickUp.person
        if (person?.firstName.isNullOrBlank() || person?.lastName.isNullOrBlank()) return
        addPickupInfoHeader(context, checkout, items)
        items += PickupItem(
            "${person?.firstName} ${person?.lastName}",
            person?.phone
        )
        items += SeparatorItem(showDivider = true)
        addStoreLocations(context, checkout, cachedStores, items)
        addCurbsideNotice(context, cachedStores, items)
        items += SeparatorItem(showDivider = true)
    }

    /**
     * Emits one PickupStoreItem per distinct shipToNode among the cart items, including a null
     * key. Nodes with no entry in cachedStores produce no row.
     */
    private fun addStoreLocations(
        context: Context,
        checkout: Checkout,
        cachedStores: Map<String, Store>,
        items: MutableList<OrderConfirmationItem2>
    ) {
        // Only BananaRepublic and Athleta get a highlight color. Other brands pass null to
        // highlightNullable.
        val highlightColor = when (currentBrand) {
            Brand.BananaRepublic -> context.getColor(R.color.banana_republic_store_info_title)
            Brand.Athleta -> context.getColor(R.color.athleta_store_info_title)
            else -> null
        }
        checkout.cartItems?.groupBy { it.shipToNode }?.keys?.forEach { key ->
            val store = cachedStores[key]
            if (store != null) {
                // Only the first address line is used. A store with no lines gets an empty
                // address, and the city, state and postal code are dropped too.
                val address = store.address.addressLines.firstOrNull()?.let { line ->
                    "$line, ${store.address.city}, ${store.address.stateProvince} ${store.address.postalCode}"
                } ?: ""
                items += PickupStoreItem(
                    pickupStoreName = store.storeName.toTitleCase(),
                    address = address,
                    highlightedAddress = address.highlightNullable(address, highlightColor, currentBrand),
                    latitude = store.latitude,
                    longitude = store.longitude,
                    phone = store.phoneNumber.highlightNullable(store.phoneNumber, highlightColor, currentBrand),
                    hours = buildPickupHours(context, store)
                )
            }
        }
    }

    private fun addCurbsideNotice(
        context: Context,
        cachedStores: Map<String, Store>,
        items: MutableList<OrderConfirmationItem2>
    ) {
        // The curbside wording is chosen if any store in cachedStores offers curbside, not only
        // the stores matched to this order's cart items.
        val message = if (cachedStores.any { it.value.pickupTypes.contains(PickupType.Curbside) }) {
            context.getString(R.string.text_place_order_confirmation_pickup_notification_info_curbside)
        } else {
            context.getString(R.string.text_new_order_confirmation_pickup_notification)
        }
        items += NotificationInfoItem(message = message)
    }

    private fun addPickupInfoHeader(
        context: Context,
        checkout: Checkout,
        items: MutableList<OrderConfirmationItem2>
    ) {
        // Passing false counts quantities of items that have a shipToNode, the opposite set from
        // the shipping rows.
        val totalItems = countItems(checkout.cartItems, false)
        items += HeaderItem(
            context.getString(R.string.text_place_order_confirm_pickup_info_header),
            contextRef.getQuantityStringOrEmpty(
                R.plurals.dralatix_fulfillment_header_item,
                totalItems,
                totalItems
            )
        )
    }

    /**
     * Sums quantity, not line count, over one of two disjoint sets picked by isShipping. For
     * example, a null-node line of quantity 2 and a node line of quantity 3 give 2 for shipping
     * and 3 for pickup. A null list gives 0.
     */
    private fun countItems(
        cartItems: List<CartItem>?,
        isShipping: Boolean
    ): Int = cartItems?.filter {
        if (isShipping) {
            it.shipToNode == null
        } else {
            it.shipToNode != null
        }
    }?.sumOf { it.quantity } ?: 0

    /**
     * Shows today's hours by indexing the rearranged hours list with the 1-based day. A store with
     * no hours, or with fewer entries than the day number, yields an empty string instead of an
     * index error.
     */
    private fun buildPickupHours(context: Context, store: Store): String {
        val weekDay = DateUtils.currentDayOfWeek()

        return if (store.operationHours.isNotEmpty()) {
            val operationHours = store.rearrangeOperationHours()
            // weekDay is 1-based
            if (operationHours.size >= weekDay) {
                // For example, a weekDay of 3 reads index 2.
                context.getString(
                    R.string.text_checkout_pickup_location_schedule,
                    operationHours[weekDay - 1]
                )
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Optional sections are null when they should be hidden. Savings and gift-card amounts use
     * formatNegativeAmount, so a 0.0 amount hides that section. A nonzero amount is shown negated.
     */
    private fun buildOrderSummaryItem(
        context: Context,
        checkout: Checkout
    ): OrderSummaryItem {
        val orderSummary = checkout.orderSummary
        val orderSummaryPayment = buildPaymentSummary(context, checkout)
        val itemsCount = context.getString(R.string.text_order_summary_item_total, CheckoutUtils.getTotalQuantity(checkout))
        // Pickup-only bags hide shipping entirely. Otherwise exactly 0.0 shows the literal "FREE",
        // and any other amount is formatted as currency.
        val shipping = if (checkout.pickUpOrderType.id == OrderType.ONLY_PICKUP_BAG.pickup) {
            null
        } else if (orderSummary.shipping == 0.0) {
            "FREE"
        } else {
            orderSummary.shipping.formatCurrency()
        }
        // A zero subtotal before gift cards becomes null, so that section is hidden instead of
        // showing a zero amount.
        val subtotalBeforeGiftCards = orderSummary.subtotalBeforeGiftCards
            .takeIf { it != 0.0 }
            ?.formatCurrency()
        val appliedGiftCards = checkout.appliedGiftCards
        // A null gift-card list counts as 0 through orZeroInt.
        val sectionGiftCardCount = context.getString(R.string.text_order_summary_gift_cards, appliedGiftCards?.size.orZeroInt())
        val totalAmount = context.getString(R.string.text_order_summary_total_paid, orderSummary.total.formatCurrency())

        return OrderSummaryItem(
            headerTotalPaid = totalAmount,
            paymentVendor = orderSummaryPayment.paymentIcon,
            paymentMethod = orderSummaryPayment.paymentMethod,
            totalItems = itemsCount,
            subTotal = orderSummary.subTotal.formatCurrency(),
            sectionSavings = orderSummary.savings.formatNegativeAmount(),
            sectionMarkDownSavings = orderSummary.savingsSummary.markdowns.formatNegativeAmount(),
            markdownCount = context.getString(R.string.text_order_summary_promos, orderSummary.savingsSummary.promoCount),
            sectionPromoSavings = orderSummary.savingsSummary.promos.formatNegativeAmount(),
            sectionRewardsSavings = orderSummary.savingsSummary.rewards.formatNegativeAmount(),
            sectionShipping = shipping,
            sectionLantaViaFee = orderSummary.lantaViaFee?.formatCurrency(),
            sectionTax = orderSummary.estimatedTax.formatCurrency(),
            sectionSubtotalBeforeGiftCards = subtotalBeforeGiftCards,
            sectionGiftCardsTotal = sectionGiftCardCount,
            sectionGiftCards = orderSummary.giftCards.formatNegativeAmount(),
            sectionTotal = orderSummary.total.formatCurrency()
        )
    }

    /**
     * Takes the first group whose groupType matches, then its first selected method. Returns null
     * if either is missing or the group has no methods.
     */
    private fun findSelectedShippingMethod(checkoutGroups: List<CheckoutGroup>, checkoutGroup: String): ShippingMethod? =
        checkoutGroups.find { it.groupType == checkoutGroup }?.shippingMethods?.find { it.selected }

    /**
     * For example, 12.5 is shown as (-12.5) formatted, while 0.0 returns null.
     */
    private fun Double.formatNegativeAmount(): String? {
        return if (this != 0.0) (-this).formatCurrency() else null
    }

    /**
     * A null date is passed as an empty string, so the label still renders without a date.
     */
    private fun buildArrivalText(context: Context, itByDate: String?): String {
        val date = itByDate?.let {
            CheckoutUtils.formatDisplayDate(it)
        }
        return context.getString(R.string.text_order_confirmation_text_estimated_arrival, date ?: "")
    }

    /**
     * SignedInItem is a single object. JoinNowItem carries a bold typeface for GAP and OldNavy and
     * a normal one for the other brands.
     */
    private fun buildAccountItem(hasSignedIn: Boolean): OrderConfirmationItem2 {
        return if (hasSignedIn) {
            SignedInItem
        } else {
            val typeface = when (currentBrand) {
                Brand.GAP,
                Brand.OldNavy-> Typeface.defaultFromStyle(Typeface.BOLD)
                else -> Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            JoinNowItem(
                typeface = typeface
            )
        }
    }

    private fun buildChangeOrderItem(context: Context): OrderConfirmationItem2 {
        val needTochange = context.getString(R.string.text_order_confirmation_need_to_make_a_change_order_details)
        // OldNavy uses a fixed color resource. Every other brand uses the theme's colorPrimary,
        // the same color as the order-id link.
        val color = when (currentBrand) {
            Brand.OldNavy -> ContextCompat.getColor(context, R.color.color_3333)
            else -> ContextCompat.getColor(context, ContextUtils.getAttrResourceId(context, com.appsflyer.R.attr.colorPrimary))
        }
        val description = context.getString(R.string.text_order_confirmation_need_to_make_a_change_description)
        // Highlights the need-to-change phrase inside the description and passes
        // onGoToOrderDetails along, the same callback the order-id link gets.
        val customerSupport = spannableStringProvider.toSpannableString(description)
            .highlightText(needTochange, color, currentBrand, onGoToOrderDetails)
        return MakeChangeItem(
            description = customerSupport,
            needToChange = needTochange
        )
    }

    private fun buildPaymentSummary(
        context: Context,
        checkout: Checkout
    ): OrderSummaryPayment {

        // The first selected payment method is used. It only matters when neither PayPal, Afterpay
        // nor full gift-card coverage applies.
        val selectedPaymentMethod = checkout.paymentMethods?.find { it.isSelected }
        val paymentVendorIcon: Int?
        val paymentMethod = when {
            CheckoutUtils.hasPaypalPayment(checkout) -> {
                paymentVendorIcon = R.drawable.ic_payment_vendor_paypal
                context.getString(R.string.text_accelerated_review_paypal_vendor)
            }
            CheckoutUtils.hasAfterpayPayment(checkout) -> {
                paymentVendorIcon = R.drawable.ic_payment_vendor_afterpay
                context.getString(R.string.text_accelerated_review_afterpay_vendor)
            }
            checkout.giftCardCoversOrderPayment -> {
                paymentVendorIcon = null
                buildGiftCardsList(context, checkout.appliedGiftCards)
            }
            !checkout.appliedGiftCards.isNullOrEmpty() && selectedPaymentMethod != null -> {
                paymentVendorIcon = getCardIcon(selectedPaymentMethod)
                "${getCardLabel(context, selectedPaymentMethod)}${buildGiftCardsSeparated(context, checkout.appliedGiftCards)}"
            }
            selectedPaymentMethod != null -> {
                paymentVendorIcon = getCardIcon(selectedPaymentMethod)
                getCardLabel(context, selectedPaymentMethod)
            }
            else -> {
                paymentVendorIcon = null
                ""
            }
        }

        return OrderSummaryPayment(paymentIcon = paymentVendorIcon, paymentMethod = paymentMethod)
    }

    /**
     * Joins gift cards with the text_order_summary_and string only between entries. For example,
     * cards A, B and C give "A and B and C" in that form. A null or empty list gives "".
     */
    private fun buildGiftCardsList(context: Context, appliedGiftCards: List<AppliedGiftCards>?): String =
        if (!appliedGiftCards.isNullOrEmpty()) {
            buildString {
                appliedGiftCards.forEachIndexed { index, giftCard ->
                    if (index > 0) {
                        append(" ")
                        append(context.getString(R.string.text_order_summary_and))
                        append(" ")
                    }
                    append(context.getString(R.string.text_order_summary_gift_card, giftCard.lastFour))
                }
            }
        } else {
            ""
        }

    /**
     * Unlike buildGiftCardsList, it puts the conjunction before every entry, including the first,
     * because its output is appended after a card label.
     */
    private fun buildGiftCardsSeparated(context: Context, appliedGiftCards: List<AppliedGiftCards>?): String =
        if (!appliedGiftCards.isNullOrEmpty()) {
            buildString {
                appliedGiftCards.forEach { giftCard ->
                    append(" ")
                    append(context.getString(R.string.text_order_summary_and))
                    append(" ")
                    append(context.getString(R.string.text_order_summary_gift_card, giftCard.lastFour))
                }
            }
        } else {
            ""
        }

    private fun getCardIcon(selectedPaymentMethod: PaymentMethod2): Int =
        cardValidatorImpl.getBackendCardIconRes(selectedPaymentMethod.card.cardType)

    /**
     * Label is the card type's name resource followed by a space and the last four digits.
     */
    private fun getCardLabel(context: Context, selectedPaymentMethod: PaymentMethod2): String {
        val card = selectedPaymentMethod.card
        return "${context.getString(cardValidatorImpl.getBackendCardNameRes(card.cardType))} ${card.lastFour}"
    }

    /**
     * Returns null, so no carousel row is added, when the scheme is missing or has no items. The
     * displayed title is lowercased and then word-capitalized. heroRecommendation keeps the raw
     * boxTitle.
     */
    private fun buildCarouselItem(carouselSection: Scheme?): CarouselItem? = carouselSection?.takeIf {
        it.items.isNotEmpty()
    }?.let {
        CarouselItem(
            boxTitle = it.boxTitle.lowercase().capitalizeWords(),
            items = it.items.map { carouselItem ->
                val currentPrice = carouselItem.currentPrice.parseAndFormatCurrency()
                // An empty original price, or one equal to the formatted current price once
                // formatted, is dropped.
                val originalPrice = carouselItem.originalPrice.takeIf { grp ->
                    grp.isNotEmpty()
                }?.parseAndFormatCurrency()?.takeIf { it != currentPrice }

                CarouselProductItem(
                    styleColor = carouselItem,
                    price = buildPriceRange(
                        currentPrice = currentPrice,
                        originalPrice = originalPrice
                    ),
                    heroRecommendation = it.boxTitle
                )
            }
        )
    }

    private fun buildPriceRange(
        currentPrice: String,
        originalPrice: String?
    ): PriceRange {
        // Because the carousel already drops an original price equal to the current one, isSale is
        // true here exactly when originalPrice is non-null. For example, current "$20" and
        // original "$30" give a SALE current price, a struck-through original and a space
        // separator.
        val isSale = originalPrice != null && currentPrice != originalPrice
        val current = Price(currentPrice, if (isSale) PriceStyle.SALE else PriceStyle.NORMAL)
        val original = originalPrice?.takeIf { isSale }?.let { Price(it, PriceStyle.STRIKE_THROUGH) }

        return PriceRange(
            current = current,
            original = original,
            separator = if (isSale) PriceSeparator.SPACE else null
        )
    }

    /**
     * The when covers every Brand value. OldNavy gets its own checkbox selector, and the other
     * three brands share one.
     */
    private fun getCheckboxIcon(): Int = when (currentBrand) {
        Brand.OldNavy -> R.drawable.ic_item_checkbox_selector_accelerated_review
        Brand.BananaRepublic,
        Brand.GAP,
        Brand.Athleta -> R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
    }

    /**
     * Athleta has no thank-you image, so ThankYouItem receives a null imageResource for that
     * brand.
     */
    private fun getThankYouIcon(): Int? {
        return when (currentBrand) {
            Brand.BananaRepublic -> R.drawable.ic_thank_you_br
            Brand.GAP -> R.drawable.ic_thank_you_gap
            Brand.OldNavy -> R.drawable.ic_thank_you_on
            Brand.Athleta -> null
        }
    }

    /**
     * Athleta uses its own "you are in" header string, and all other brands share the default one.
     */
    private fun getSignedInPushText(): Int =
        if(currentBrand == Brand.Athleta) R.string.text_order_confirmation_push_notifications_you_are_in_at
        else R.string.text_order_confirmation_push_notifications_you_are_in

    /**
     * paymentIcon is null for gift-card-only payment or when no payment method matches.
     * paymentMethod is then the gift-card list or "".
     */
    data class OrderSummaryPayment(
        val paymentIcon: Int?,
        val paymentMethod: String
    )
}
