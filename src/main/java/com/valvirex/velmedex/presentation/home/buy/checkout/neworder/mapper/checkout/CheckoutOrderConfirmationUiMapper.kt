/*
 * Builds the styled text shown for pickup orders, where a highlighted word such as a store name is
 * colored, underlined and made clickable depending on the brand. The function reuses a
 * caller-owned SpannableStringBuilderWrapper: it resets it, appends the whole receiver text, sets
 * spans over the first match of the word, and returns the wrapper's buildCopy result. Athleta and
 * Banana Republic share this path, with Banana Republic adding bold, while every other brand gets
 * the receiver as an unstyled SpannableString.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.framework.utils.Brand
import android.content.Context
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.extensions.capitalizeFirstLetter
import com.valvirex.velmedex.domain.extensions.getItByDateFormat
import com.valvirex.velmedex.domain.extensions.getShippingCheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageState
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.domain.utils.ThumbnailUtils
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.OrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.OrderSummarySection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationJoinNowDoneItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationJoinNowItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationMakeChangeItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationPickupStoreItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationPushNotificationMessageItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationSeparatorItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationShippingItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem.OrderConfirmationThankYouItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.OrderConfirmationJoinNowStates
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.common.utils.extensions.toPhoneNumber
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

private const val START_INDEX = 0
private const val COMMA = ","
private const val BLANK = ""
private const val DOT = "."
private const val EXCLAMATION = "!"
private const val ADDRESS_SEPARATOR = ", "
private const val SHIPPING_DATE_FORMAT = "EEEE, MMM d"
private const val BACKORDER_GROUP_TYPE = "gap-backorder"
private const val THIRD_PARTY = "3rd-party"

/**
 * Extension function to create a clickable and styled Spannable for pickup orders.
 *
 * For Athleta and Banana Republic, the specified word (e.g., a store name) is colored,
 * underlined and made clickable (and also bold for Banana Republic), using a wrapper
 * for handling spans. Other brands get the plain text.
 *
 * @receiver CharSequence The input text to transform.
 * @param highlightWord The specific word to color and style (e.g., the store name).
 * @param textColor The color to apply to the specified [highlightWord], or null if no color should be applied.
 * @param currentBrand The current brand, used to choose the styling applied.
 * @param spannableStringBuilderWrapper A wrapper for managing spans and performing the actual styling.
 * @return A `Spannable` object with the applied styles, or `null` for Athleta and Banana Republic
 * when no color is provided for the target word.
 */

fun CharSequence.getClickableSpannableForPickup(
    highlightWord: String,
    textColor: Int?,
    currentBrand: Brand,
    spannableStringBuilderWrapper: SpannableStringBuilderWrapper
): Spannable? {
    // A null textColor makes the let block skip, so both styled brands return null rather than
    // unstyled text; only the else branch always yields a value.
    return when (currentBrand) {
        Brand.Athleta -> textColor?.let { color ->
            spannableStringBuilderWrapper.clearSpans()
            // Spans are cleared and the text emptied first because the wrapper is passed in from
            // outside and may still hold content from an earlier call.
            spannableStringBuilderWrapper.clear()

            // Only the first occurrence is styled; for "Pick up at Main St" with "Main St",
            // startIndex is 11 and endIndex is 18.
            val startIndex = indexOf(highlightWord)
            val endIndex = startIndex + highlightWord.length

            spannableStringBuilderWrapper.apply {
                append(this@getClickableSpannableForPickup)

                // indexOf returns -1 when the word is absent, which would make the range invalid,
                // so in that case the text is returned with no spans.
                if (startIndex >= START_INDEX) {
                    setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }

                        // Overriding the default drawing sets only the underline, so ClickableSpan
                        // does not apply its link color here.
                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = true
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannableStringBuilderWrapper.buildCopy()
        }
        Brand.BananaRepublic -> textColor?.let { color ->
            spannableStringBuilderWrapper.clearSpans()
            spannableStringBuilderWrapper.clear()

            val startIndex = indexOf(highlightWord)
            val endIndex = startIndex + highlightWord.length

            spannableStringBuilderWrapper.apply {
                append(this@getClickableSpannableForPickup)

                // Same steps as the Athleta branch, with a bold StyleSpan added over the identical
                // exclusive range.
                if (startIndex >= START_INDEX) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(object : ClickableSpan() {
                        override fun onClick(view: View) {
                        }

                        override fun updateDrawState(textPaint: TextPaint) {
                            textPaint.isUnderlineText = true
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannableStringBuilderWrapper.buildCopy()
        }
        else -> {
            SpannableString(this)
        }
    }
}
/*
 * Builds the ordered list of row items for the order confirmation screen from a finished checkout.
 * The single public entry point appends sections in a fixed order, each followed by a spacer item:
 * thank-you header, optional push-notification prompt, one card per shipping group, one card per
 * pickup store, order summary, optional join-now card, make-change row and optional
 * recommendations. Private helpers append directly into the shared result list or return one item,
 * and brand-specific strings, icons, colors and text styling are chosen from the injected brand or
 * the global BrandManager brand. The Context is held weakly, so if it has already been released
 * the whole mapping yields an empty list.
 */

/**
 * Maps a CheckoutComposedWithNewData into confirmation-screen items; summary and recommendation
 * rows are delegated to the injected section mappers, while thumbnails, UPS detection and
 * backorder dates come from the other collaborators.
 */
class CheckoutOrderConfirmationUiMapper(
    context: Context,
    private val currentBrand: Brand,
    private val thumbnailProductsMapper: ThumbnailProductsMapper,
    private val thumbnailUtils: ThumbnailUtils,
    private val spannableStringProvider: SpannableStringProvider,
    private val upsUseCase: UPSUseCase,
    private val estShipDateMapper: EstShipDateMapper,
    certonaSection: CertonaSection<in CertonaData>,
    orderSummarySection: OrderSummarySection<in OrderSummaryData>
) : OrderConfirmationUiMapper<CheckoutComposedWithNewData> {

    /**
     * The constructor accepts contravariant projections, and these casts narrow them so
     * mapCertonaSection and mapOrderSummarySection can be called with CertonaData and
     * OrderSummaryData.
     */
    private val certonaSection = certonaSection as CertonaSection<CertonaData>
    private val orderSummarySection = orderSummarySection as OrderSummarySection<OrderSummaryData>

    /**
     * Only a weak reference is kept so the mapper does not keep the Context alive; every helper
     * that needs resources reads it through this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Returns the items top to bottom in display order, or an empty list when the Context has
     * already been collected.
     */
    override fun toOrderConfirmationItemList(
        input: CheckoutComposedWithNewData
    ) = contextRef.get()?.let { context ->
        val resultList = mutableListOf<NewOrderConfirmationItem>()
        // Each section is followed by an OrderConfirmationSeparatorItem that only adds vertical
        // space; the heights (20, 24 or 16 dp) set the gaps between sections.
        resultList.add(
            OrderConfirmationSeparatorItem(
                hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen20dp
            )
        )
        resultList.add(
            getThankYouSection(
                context, input.userName, input.orderId, input.userEmail, input.signedIn
            )
        )
        resultList.add(
            OrderConfirmationSeparatorItem(
                hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen24dp
            )
        )
        // A null result from the helper means no notification row, and then its spacer is skipped
        // as well, so no empty gap is left.
        getPushNotificationsMessageOrNull(input.pushNotificationMessageState)?.let {
            resultList.add(it)
            resultList.add(
                OrderConfirmationSeparatorItem(
                    hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp
                )
            )
        }
        // The shipping and pickup helpers append their own cards and spacers into resultList, so
        // this call order fixes where those cards sit in the list.
        getShippingSection(
            context,
            input.isSingleBrandedBagAndMatchesWithCurrentBrand,
            input.checkout,
            resultList
        )
        getPickupSection(
            input.checkout,
            input.cachedStores,
            input.isSingleBrandedBagAndMatchesWithCurrentBrand,
            resultList
        )
        resultList.add(orderSummarySection.mapOrderSummarySection(input.checkout))
        resultList.add(
            OrderConfirmationSeparatorItem(
                hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp
            )
        )
        // The join-now card is left out only for a signed-in user whose state is GUEST; a guest
        // (signedIn false) always gets it, and a signed-in user with ACCOUNT_CREATED or SIGNED_IN
        // gets the done variant.
        if (input.signedIn.not() || input.joinNowState != OrderConfirmationJoinNowStates.GUEST) {
            resultList.add(getJoinNowSection(input.joinNowState))
            resultList.add(
                OrderConfirmationSeparatorItem(
                    hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp
                )
            )
        }
        // The make-change row is always present, whatever the checkout holds.
        resultList.add(OrderConfirmationMakeChangeItem)
        resultList.add(
            OrderConfirmationSeparatorItem(
                hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp
            )
        )
        // Recommendations and their trailing spacer appear only when certona data is present.
        input.certona?.let { certona ->
            resultList.add(certonaSection.mapCertonaSection(certona))
            resultList.add(
                OrderConfirmationSeparatorItem(
                    hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen20dp
                )
            )
        }
        resultList
    } ?: emptyList()

    /**
     * Builds the header, order-number line and footer; the footer is the email plus a trailing
     * period, or empty when the email is null.
     */
    private fun getThankYouSection(
        context: Context,
        userName: String?,
        orderId: String?,
        userEmail: String?,
        signedIn: Boolean
    ): OrderConfirmationThankYouItem {
        val message = userEmail?.let { "$it." }
        // The name part is ", <name>" only when signed in with a non-null name, otherwise empty,
        // and the punctuation is "." for Athleta and "!" for the rest. A signed-in GAP user
        // therefore gets ", <name>!", and a guest on Athleta gets just ".".
        val userNameWithSuffix = "${
            userName?.let {
                if (signedIn) {
                    ", $userName"
                } else {
                    ""
                }
            }.orEmpty()
        }${
            if (currentBrand == Brand.Athleta) {
                "."
            } else {
                "!"
            }
        }"
        val header = context.getString(
            R.string.text_order_confirmation_thank_you_header,
            userNameWithSuffix
        )
        // A null orderId is still passed straight into the format string here.
        val subHeader = context.getString(R.string.text_order_confirmation_thank_you_order, orderId)
        return OrderConfirmationThankYouItem(
            orderText = subHeader,
            header = header,
            email = message.orEmpty(),
            icon = getBrandIcon()
        )
    }

    /**
     * Athleta has no thank-you icon, so brandIcon is null for it and an icon resource for the
     * other three brands.
     */
    private fun getBrandIcon() = when (currentBrand) {
        Brand.BananaRepublic -> {
            R.drawable.ic_thank_you_br
        }
        Brand.GAP -> {
            R.drawable.ic_thank_you_gap
        }
        Brand.OldNavy -> {
            R.drawable.ic_thank_you_on
        }
        Brand.Athleta -> {
            null
        }
    }

    /**
     * Chooses the notification prompt: none when notifications already need no action, an enable
     * prompt with an action icon when permission is still needed, and an enabled confirmation
     * without the icon when they were turned on from settings.
     */
    private fun getPushNotificationsMessageOrNull(pushNotificationMessageState: PushNotificationMessageState) =
        when (pushNotificationMessageState) {
            PushNotificationMessageState.EnabledNoActionRequired -> null
            PushNotificationMessageState.RequestToEnableNotifications -> OrderConfirmationPushNotificationMessageItem(
                header = R.string.text_order_confirmation_push_notifications_stay_in_the_know,
                description = R.string.text_order_confirmation_push_notifications_get_order_updates,
                isCheckBoxChecked = false,
                isViewClickable = true
            )
            PushNotificationMessageState.EnabledFromSettings -> OrderConfirmationPushNotificationMessageItem(
                header = getDescriptionForEnabledPushNotifications(),
                description = R.string.text_order_confirmation_push_notifications_you_will_get_order_updated,
                isCheckBoxChecked = true,
                isViewClickable = false
            )
        }

    /**
     * Athleta gets its own variant of the "you're in" description string; all other brands share
     * one.
     */
    private fun getDescriptionForEnabledPushNotifications() = if (currentBrand == Brand.Athleta) {
        R.string.text_order_confirmation_push_notifications_you_are_in_at
    } else {
        R.string.text_order_confirmation_push_notifications_you_are_in
    }

    /**
     * Appends one shipping card plus spacer for each shipping group. A group whose address cannot
     * be found is skipped entirely with return@forEach, so it gets neither a card nor a spacer.
     */
    private fun getShippingSection(
        context: Context,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        checkout: Checkout,
        resultList: MutableList<NewOrderConfirmationItem>
    ) = getShippingCheckoutGroupItemList(checkout).value.forEach {
        val itemInGroup = it.cartItems

        // UPS presence is evaluated over all checkout groups, not just this one, so every shipping
        // card in one checkout gets the same isUps value and address source.
        val hasUpsLocationInShipping = upsUseCase.hasUPSLocation(checkout.checkoutGroups)

        // Without UPS the selected shipping address supplies address1 and city, and if no address
        // is selected this group is skipped. With UPS the delivery address of the UPS group is
        // used, and missing parts become empty strings.
        val address = if (!hasUpsLocationInShipping) {
            checkout.shippingAddresses?.firstOrNull {
                it.selected
            }?.let { checkoutAddress ->
                Pair(first = checkoutAddress.address1, second = checkoutAddress.city)
            } ?: return@forEach
        } else {
            val checkoutGroup = upsUseCase.getUPSInformation(checkout.checkoutGroups)
            val deliveryAddress = checkoutGroup?.deliveryInfo?.deliveryAddress
            Pair(
                first = deliveryAddress?.addressLine1.orEmpty(),
                second = deliveryAddress?.city.orEmpty()
            )
        }

        // The selected shipping method is looked up in the first checkout group with the same
        // groupType; its getItByDate feeds the arrival text and may be null.
        val shippingMethod = getSelectedShippingMethodByCheckoutGroup(
            checkout.checkoutGroups,
            it.checkoutGroup.groupType
        )
        val estimatedArrival = getFormattedEstimatedArrival(
            context,
            shippingMethod?.getItByDate,
            it.checkoutGroup,
            itemInGroup
        )

        // Only "3rd-party" groups get a "shipped by" line, built from the group title in title
        // case; other groups pass null.
        val shippedBy = if (it.checkoutGroup.groupType == "3rd-party") {
            val brandName = it.checkoutGroup.title.orEmpty()
            context
                .getString(
                    R.string.text_order_confirmation_text_shipped_by,
                    brandName.toCase(caseType = CaseType.TITLE)
                )
        } else {
            null
        }
        val productList = thumbnailUtils.getDomainThumbnailProductList(
            itemInGroup,
            isSingleBrandedBagAndMatchesWithCurrentBrand
        )
            .map(thumbnailProductsMapper::mapThumbnailProductDomainToThumbnailProduct)

        // Shipping quantities count only items without a shipToNode. For example, items with
        // quantities 2 (no node) and 1 (with node) give 2, which is used both to pick the plural
        // form and as its argument.
        val quantity = calculateItemCount(itemInGroup, isShipping = true)
        val summaryTitle = contextRef.getQuantityStringOrEmpty(
            R.plurals.dralatix_fulfillment_header_item,
            quantity,
            quantity
        )
        val productImageMargin = context.resources.getDimension(R.dimen.margin_all_4)
        // The background color of the edit button text depends on the injected brand:
        // BananaRepublic and GAP share one neutral color, while OldNavy and Athleta each have
        // their own.
        val buttonTextBackground = when (currentBrand) {
            Brand.BananaRepublic -> R.color.gp_neutral
            Brand.GAP -> R.color.gp_neutral
            Brand.OldNavy -> R.color.old_navy_snackbar_color
            Brand.Athleta -> R.color.boulder
        }
        resultList.add(
            OrderConfirmationShippingItem(
                estimatedArrival = estimatedArrival,
                shippedBy = shippedBy,
                address = "${address.first}, ${address.second}",
                upsAccessPoint = hasUpsLocationInShipping,
                shippingProductCards = productList,
                totalItemsLabel = summaryTitle,
                buttonText = getButtonText(context.getString(R.string.edit_cta)),
                verticalSpace = productImageMargin,
                totalItemsColor = context.getColor(buttonTextBackground)
            )
        )
        resultList.add(
            OrderConfirmationSeparatorItem(
                hideTopSeparator = false,
                hideBottomSeparator = false,
                dimenRes = dimen16dp
            )
        )
    }

    /**
     * Returns the selected shipping method of the matching group, or null if no group matches or
     * none of its methods is selected.
     */
    private fun getSelectedShippingMethodByCheckoutGroup(
        checkoutGroups: List<CheckoutGroup>,
        checkoutGroup: String
    ) = checkoutGroups.firstOrNull { checkoutGroupItem -> checkoutGroupItem.groupType == checkoutGroup }
        ?.shippingMethods
        ?.find { it.selected }

    /**
     * Backorder groups ("gap-backorder") show the earliest ship date across the group's items. All
     * other groups format the method date with the pattern "EEEE, MMM d", a full weekday, short
     * month and day of the month, and a null date becomes an empty argument. The GAP string
     * variants are chosen from BrandManager, not from the injected currentBrand.
     */
    private fun getFormattedEstimatedArrival(
        context: Context,
        date: String?,
        checkoutGroup: CheckoutGroup,
        cartItems: List<CartItem>
    ) = if (checkoutGroup.groupType == "gap-backorder") {
        context.getString(
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                R.string.text_order_confirmation_text_backorder_estimated_arrival_gap
            } else {
                R.string.text_order_confirmation_text_backorder_estimated_arrival
            }, estShipDateMapper.getEarliestShipDate(cartItems).onNull("")
        )
    } else {
        date?.getItByDateFormat("EEEE, MMM d").let {
            context.getString(
                if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                    R.string.text_order_confirmation_text_estimated_arrival_gap
                } else {
                    R.string.text_order_confirmation_text_estimated_arrival
                }, it.onNull("")
            )
        }
    }

    /**
     * Sums the quantities of the shipping items (no shipToNode) or the pickup items (with a
     * shipToNode); a null list counts as 0.
     */
    private fun calculateItemCount(cartItems: List<CartItem>?, isShipping: Boolean) =
        cartItems?.let {
            it.filter { cartItem ->
                if (isShipping) {
                    cartItem.shipToNode == null
                } else {
                    cartItem.shipToNode != null
                }
            }.sumOf(CartItem::quantity)
        } ?: 0

    /**
     * Styles the whole button text by brand. BananaRepublic and GAP get bold plus underline,
     * OldNavy gets normal weight with no underline, and Athleta gets normal weight with underline.
     * The spans cover the full text from 0 to its length and are exclusive at both ends, so text
     * added at the edges does not pick up the style.
     */
    private fun getButtonText(buttonText: String): Spannable {
        val spannable = spannableStringProvider.getSpannableString(buttonText)
        val spannableLength = buttonText.length
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.BananaRepublic -> {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(UnderlineSpan(), 0, spannableLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.GAP -> {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(UnderlineSpan(), 0, spannableLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.OldNavy -> {
                spannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    spannableLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            Brand.Athleta -> {
                spannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    spannableLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(UnderlineSpan(), 0, spannableLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Groups the cart items by shipToNode and appends one pickup card plus spacer per store. Items
     * without a node (shipping items) and nodes missing from the cached store map are skipped. A
     * missing pickup person, or a blank first or last name, skips every store card. If cartItems
     * is null nothing is added and the function still returns Unit.
     */
    private fun getPickupSection(
        checkout: Checkout,
        stores: Map<String, Store>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        resultList: MutableList<NewOrderConfirmationItem>
    ) = checkout.cartItems?.let { cartItems ->
        cartItems.groupBy {
            it.shipToNode
        }.forEach { cartItemsByShipToNode ->
            val store = cartItemsByShipToNode.key?.let {
                stores[cartItemsByShipToNode.key]
            } ?: return@forEach
            // The brand shown in the store title comes from the first item in the store group, so
            // a group with mixed brands is labeled with the first item's brand.
            val storeNameDetails = getStoreNameDetails(
                cartItemsByShipToNode.value.first().product.brand.abbrName,
                store.storeName
            )
            val person = checkout.pickUp?.person ?: return@forEach
            if (person.firstName.isNullOrBlank()) {
                return@forEach
            }
            if (person.lastName.isNullOrBlank()) {
                return@forEach
            }
            val personName = getPersonName(person.firstName, person.lastName)
            val phoneNumber = person.phone?.toPhoneNumber()
            val storeAddress = getStoreAddress(store.address.addressLines, store.address.city)
            val storePhoneNumber = store.phoneNumber
            // Every item in this group has a non-null shipToNode, so the pickup count here is the
            // total quantity of the group.
            val totalItems = getTotalItems(calculateItemCount(cartItemsByShipToNode.value, false))
            val itemList = getThumbnailProducts(
                cartItemsByShipToNode.value,
                isSingleBrandedBagAndMatchesWithCurrentBrand
            )
            resultList.add(
                OrderConfirmationPickupStoreItem(
                    storeNameDetails = storeNameDetails,
                    personName = personName,
                    personPhone = phoneNumber,
                    storeId = store.id.toString(),
                    storeAddress = storeAddress,
                    storePhone = storePhoneNumber,
                    totalItems = totalItems,
                    productCards = itemList
                )
            )
            resultList.add(
                OrderConfirmationSeparatorItem(
                    hideTopSeparator = false,
                    hideBottomSeparator = false,
                    dimenRes = dimen16dp
                )
            )
        }
    }.onNull(Unit)

    /**
     * Formats the store title from the long brand name and the store name converted with
     * toCamelCase. The GAP string variant is chosen from BrandManager, and the string falls back
     * to empty when the Context is gone.
     */
    private fun getStoreNameDetails(abbrBrandName: String, storeName: String) =
        contextRef.getStringOrEmpty(
            if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                R.string.text_order_confirmation_text_pickup_store_name_gap
            } else {
                R.string.text_order_confirmation_text_pickup_store_name
            },
            abbrBrandName.getBrand().longName,
            storeName.toCamelCase()
        )

    // Maps a brand abbreviation to its domain brand, falling back to GAP
    private fun String.getBrand() =
        when (this) {
            "AT" -> com.valvirex.velmedex.domain.Brand.Athleta
            "BR" -> com.valvirex.velmedex.domain.Brand.BananaRepublic
            "ON" -> com.valvirex.velmedex.domain.Brand.OldNavy
            else -> com.valvirex.velmedex.domain.Brand.GAP
        }

    /**
     * Capitalizes the first letter of each name using the app locale and joins them with a space;
     * the pickup caller has already checked that both names are non-blank.
     */
    private fun getPersonName(firstName: String?, lastName: String?): String {
        val locale = appLocale
        return "${firstName?.capitalizeFirstLetter(locale)} ${lastName?.capitalizeFirstLetter(locale)}"
    }

    /**
     * Joins the first address line and the city as "line, city"; with no address lines the result
     * is an empty string.
     */
    private fun getStoreAddress(addressLines: List<String>, city: String?): String {
        return addressLines.firstOrNull()?.let {
            "$it, $city"
        }.orEmpty()
    }

    /**
     * Uses the same plural resource as the shipping summary, passing the count both to pick the
     * plural form and as its format argument.
     */
    private fun getTotalItems(itemCount: Int) = contextRef.getQuantityStringOrEmpty(
        R.plurals.dralatix_fulfillment_header_item,
        itemCount,
        itemCount
    )

    /**
     * Builds domain thumbnails for the given items and maps each one to the presentation
     * ThumbnailProduct.
     */
    private fun getThumbnailProducts(
        cartItems: List<CartItem>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): List<ThumbnailProduct> = thumbnailUtils
        .getDomainThumbnailProductList(
            cartItems,
            isSingleBrandedBagAndMatchesWithCurrentBrand
        )
        .map(thumbnailProductsMapper::mapThumbnailProductDomainToThumbnailProduct)

    /**
     * ACCOUNT_CREATED and SIGNED_IN both produce the done card with different headers, while GUEST
     * produces the invitation card.
     */
    private fun getJoinNowSection(joinNowState: OrderConfirmationJoinNowStates) = when (joinNowState) {
        OrderConfirmationJoinNowStates.ACCOUNT_CREATED -> OrderConfirmationJoinNowDoneItem(
            header = contextRef.getStringOrEmpty(R.string.text_order_confirmation_join_now_done_header)
        )
        OrderConfirmationJoinNowStates.GUEST -> OrderConfirmationJoinNowItem
        OrderConfirmationJoinNowStates.SIGNED_IN -> OrderConfirmationJoinNowDoneItem(
            header = contextRef.getStringOrEmpty(R.string.text_order_confirmation_join_now_signed_in_header)
        )
    }
}
