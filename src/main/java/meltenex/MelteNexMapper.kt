/*
 * Turns a checkout domain model into the ordered rows, labels and styled text of an accelerated
 * checkout review screen. buildReviewItems is the main entry point: it appends a shipping section,
 * a pickup section, payments and savings, promos, rewards and order totals, each made by a private
 * builder. Shared helpers such as styleButtonText, boldSpan and linkifyAnnotations add bold,
 * underline, color and click spans through the injected spannable provider. The only state kept
 * between calls is the injected collaborators and the weak context reference, so each call builds
 * new lists from its arguments.
 */
package meltenex

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ArrayAdapter
import app.ui.common2.BrandConfig
import brand.Brand
import brand.toBrandObject
import branding.BrandObject
import app.checkout2.GiftOptions
import checkoututils.formatDisplayDate
import checkoututils.getCheckoutGroupItemList
import checkoututils.getTotalQuantity
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroups
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Points
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.MitaRoBetweenThreshold
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpLocationAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpPersonInfoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAddressAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingProductDetailsAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.TitleHeaderAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.OrderType
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUISavingsCalculatorItem
import com.valvirex.mobile.bananarepublic.R
import contextref.getDrawableOrNull
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import app.ext.capitalizeWords
import app.ext.formatCurrency
import app.ext.formatCurrencyNoDecimals
import app.ext.formatNumber
import app.ext.formatPhoneNumber
import app.ext.getAttrResourceId
import app.ext.getColorFromAttr
import app.ext.orZeroDouble
import app.ext.orZeroInt
import app.ext.toTitleCase
import app.tracking.FeatureFlags
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import paymentsection.PaymentSectionStrategy
import app.rewards3.PromoRewardsMapper
import app.mybag.RewardsItemMapper
import html.PlainTextSpanner
import thumbnail.ThumbnailUtils
import app.checkout.mapper.ThumbnailProductMapper

/**
 * Most work goes to the injected collaborators. thumbnailUtils and thumbnailProductsMapper build
 * product thumbnails, upsUseCase decides access-point routing, promoRewardsUiMapper builds the
 * promo row and pointsConversionMapper builds the reward conversion list. onWebViewClickCallback
 * receives the URL of a tapped terms or privacy link.
 */
@Suppress("TooManyFunctions")
class MelteNexMapper(
    private val context: Context,
    private val sharedFeatureFlagsHelper: FeatureFlags,
    private val spannableStringProvider: PlainTextSpanner,
    private val onWebViewClickCallback: (url: String) -> Unit,
    private val pointsConversionMapper: RewardsItemMapper,
    private val promoRewardsUiMapper: PromoRewardsMapper,
    private val thumbnailProductsMapper: ThumbnailProductMapper,
    private val thumbnailUtils: ThumbnailUtils,
    private val upsMessageUiMapper: UpsLocationSpannableBuilder,
    private val upsUseCase: CheckoutAccessPointChecker
) {

    /**
     * The context the ...OrEmpty string, plural and drawable helpers read from; buildTermsText
     * returns an empty string when get() yields null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Picks a plural header by group type. Backorder groups count thumbnail entries. The
     * "3rd-party" and default cases count summed item quantities, and third-party groups also put
     * the group title into the text.
     */
    @Suppress("MaxLineLength")
    @SuppressLint("StringFormatInvalid")
    private fun shippingMethodHeader(
        checkoutGroup: CheckoutGroup,
        thumbnailProduct: List<ThumbnailProduct>,
        totalShippingItems: Int
    ): String = when (checkoutGroup.groupType) {
        "gap-backorder" -> {
            contextRef.getQuantityStringOrEmpty(
                R.plurals.text_shipping_method_backordered_header,
                thumbnailProduct.size,
                thumbnailProduct.size
            )
        }
        "3rd-party" -> {
            // A missing group title becomes an empty string, so the plural still formats with two
            // arguments.
            val header = checkoutGroup.title ?: ""
            contextRef.getQuantityStringOrEmpty(
                R.plurals.text_shipping_method_dropship_header,
                totalShippingItems,
                header,
                totalShippingItems
            )
        }
        else -> {
            contextRef.getQuantityStringOrEmpty(
                R.plurals.text_shipping_method_header,
                totalShippingItems,
                totalShippingItems
            )
        }
    }

    /**
     * Chooses which address row to show. The access-point delivery address is used only when the
     * checkout is eligible and one of its groups is an access-point group; otherwise the selected
     * shipping address is used, possibly with the location message.
     */
    private fun buildShippingAddressItem(
        checkout: Checkout,
        showUPSMessageState: Boolean
    ): MelteNexItem.ShippingAddressAcceleratedItem {
        val checkoutGroups = checkout.checkoutGroups
        val hasCheckoutGroup = upsUseCase.hasAccessPointGroup(checkoutGroups)
        val isDralatixEligible = upsUseCase.isEligibleForAccessPoint(checkout)
        return if (isDralatixEligible && hasCheckoutGroup) {
            createDeliveryAddressItem(checkout)
        } else {
            buildShippingAddress(checkout, showUPSMessageState)
        }
    }

    /**
     * Builds one product-details row for each entry of the grouped item list, in list order. Each
     * row holds its thumbnails, the shipment method options of every checkout group its cart items
     * belong to, the summed quantity and the header text.
     */
    private fun buildProductDetailsItems(
        checkout: Checkout,
        checkoutGroupItemList: CheckoutGroupItemList,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        isAuthenticated: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean
    ): List<ShippingProductDetailsAcceleratedItem> {
        val productDetailsItems = mutableListOf<ShippingProductDetailsAcceleratedItem>()
        checkoutGroupItemList.value.forEach { checkoutGroupItems ->
            val thumbnailProductDomainList = thumbnailUtils.getThumbnailProducts(
                checkoutGroupItems.cartItems, isSingleBrandedBagAndMatchesWithCurrentBrand
            ).toThumbnailProducts()
            // Collects the shipment methods across all groups referenced by this entry's cart
            // items, so one row can show options from several groups.
            val shipmentMethodItems =
                mutableListOf<ShippingAcceleratedItem.ShipmentMethodAcceleratedItem>()
            // Sums quantities rather than counting lines; for example, two cart lines with
            // quantities 2 and 3 give 5, and that number drives the plural header.
            var totalShippingItems = 0
            checkoutGroupItems.cartItems.forEach { totalShippingItems += it.quantity }
            // Group ids are deduplicated and sorted ascending, so shipment methods are appended in
            // group-id order. An id with no matching checkout group adds nothing.
            checkoutGroupItems.cartItems.groupBy { it.groupId }.keys.sortedBy { it }
                .forEach { groupId ->
                    checkout.checkoutGroups.find { it.groupId == groupId }?.let {
                        shipmentMethodItems.addAll(
                            buildShipmentMethods(
                                it,
                                checkout,
                                isAuthenticated,
                                onSignInClickListener,
                                onJoinClickListener,
                                isGuestSignInJoinCheckoutCTAEnabled
                            )
                        )
                    }
                }
            // The header is computed from the same thumbnail list and total that are stored on the
            // row, so the count in the text matches the row data.
            productDetailsItems.add(
                ShippingProductDetailsAcceleratedItem(
                    checkoutGroups = checkoutGroupItems.checkoutGroup,
                    thumbnailProducts = thumbnailProductDomainList,
                    shipmentMethods = shipmentMethodItems,
                    totalShippingItems = totalShippingItems,
                    shippingMethodHeader = shippingMethodHeader(
                        checkoutGroup = checkoutGroupItems.checkoutGroup,
                        thumbnailProduct = thumbnailProductDomainList,
                        totalShippingItems = totalShippingItems
                    )
                )
            )
        }
        return productDetailsItems
    }

    /**
     * Maps each domain thumbnail to its UI form through the injected mapper and keeps the list
     * order.
     */
    private fun List<ThumbnailProductDomain>.toThumbnailProducts(): List<ThumbnailProduct> {
        return map { thumbnailProductsMapper.toThumbnailProduct(it) }
    }

    /**
     * Builds the address row from the access-point group's delivery address. Any missing part, or
     * a missing group, becomes an empty string, so the row is still built and the flag passed is
     * true.
     */
    private fun createDeliveryAddressItem(
        checkout: Checkout
    ): MelteNexItem.ShippingAddressAcceleratedItem {
        val checkoutGroups = checkout.checkoutGroups
        val accessPointGroup = upsUseCase.findAccessPointGroup(checkoutGroups)
        val accessPointDeliveryAddress = accessPointGroup?.deliveryInfo?.deliveryAddress
        // Joins first and last name with one space; with both missing the result is a single
        // space.
        val fullName = "${accessPointDeliveryAddress?.firstName ?: ""}" +
            " ${accessPointDeliveryAddress?.lastName ?: ""}"
        val address = accessPointDeliveryAddress?.addressLine1.orEmpty() +
            accessPointDeliveryAddress?.addressLine2.orEmpty()
        // Produces "city, state zip"; for example, city A, state B and zip C give "A, B C".
        val cityStateZip = accessPointDeliveryAddress?.city.orEmpty() +
            ", ${accessPointDeliveryAddress?.state.orEmpty()} ${accessPointDeliveryAddress?.postalCode.orEmpty()}"

        return MelteNexItem.ShippingAddressAcceleratedItem(
            fullName,
            address,
            cityStateZip,
            styleButtonText(context.getString(R.string.edit_cta)),
            true
        )
    }

    /**
     * Zero becomes null so the row can be left out; any other value is negated before formatting,
     * so savings of 12.5 show as the currency form of -12.5.
     */
    private fun Double.formatSavings(): String? {
        return if (this == 0.0) null else (-this).formatCurrency()
    }

    /**
     * Wraps text in a new spannable and bolds the range from start (inclusive) to end (exclusive);
     * the callers pass indexes taken from the same text.
     */
    private fun boldSpan(text: String, start: Int, end: Int): Spannable {
        val field = spannableStringProvider.toSpannableString(text)
        field.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return field
    }

    /**
     * Turns Annotation spans in a resource text into tappable, bold, colored ranges, and maps
     * actions to annotations by position in the order getSpans returns them. A text that is not a
     * SpannedString fails the cast, and any exception from this work falls back to the plain
     * string with no spans.
     */
    @SuppressWarnings("TooGenericExceptionCaught")
    private fun linkifyAnnotations(
        annotatedText: CharSequence,
        linkColor: Int,
        vararg actionsByOrder: () -> Unit
    ): CharSequence {
        return try {
            val annotatedString = annotatedText as SpannedString
            // Spans go onto a fresh copy of the plain characters, so the offsets read from the
            // annotated string still line up because the characters match.
            val spannable = spannableStringProvider.toSpannableString(annotatedText.toString())
            val annotations = annotatedString.getSpans(
                0,
                annotatedText.length,
                Annotation::class.java
            )

            // When there are more annotations than actions, this returns at the first annotation
            // with no action and keeps the links already added; extra actions are ignored.
            annotations.forEachIndexed { i, annotation ->
                if (actionsByOrder.getOrNull(i) == null) {
                    return spannable
                }

                // The click span is added first, then bold, then the link color;
                // ClickableActionSpan supplies only the underline, so the color comes from the
                // ForegroundColorSpan added here.
                spannable.setSpan(
                    createClickSpan(actionsByOrder[i]),
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(linkColor),
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable
        } catch (exception: Exception) {
            spannableStringProvider.toSpannableString(annotatedText.toString())
        }
    }

    /**
     * Maps the three known two-letter brand codes to their brand objects; any other code,
     * including an empty one, falls back to the default brand object.
     */
    private fun resolveBrand(abbrName: String): BrandObject {
        return when (abbrName) {
            "ON" -> BrandObject.OldNavyBrand
            "BR" -> BrandObject.BananaRepublicBrand
            "AT" -> BrandObject.AthletaBrand
            else -> BrandObject.GapBrand
        }
    }

    /**
     * Styles action labels such as add and edit for the configured brand. Two brands get bold plus
     * underline, one gets bold only and one gets a normal style span plus underline. Any other
     * brand value gets the text with no spans.
     */
    private fun styleButtonText(buttonText: String): CharSequence {
        val field = spannableStringProvider.toSpannableString(buttonText)
        val length = buttonText.length
        when (BrandConfig.instance.brand) {
            Brand.GAP -> {
                field.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                field.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.OldNavy -> {
                field.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.BananaRepublic -> {
                field.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                field.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            Brand.Athleta -> {
                field.setSpan(StyleSpan(Typeface.NORMAL), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                field.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> {
            }
        }

        return field
    }

    /**
     * Every link made by linkifyAnnotations goes through this factory, so all of them share
     * ClickableActionSpan's drawing.
     */
    private fun createClickSpan(listener: () -> Unit): ClickableSpan {
        return ClickableActionSpan(listener)
    }

    /**
     * The add-card row has the add label and no child cards; buildGiftCardsItem is used instead
     * whenever gift cards are applied.
     */
    private fun buildAddGiftCardItem(): MelteNexItem.GiftCardAcceleratedItem {
        return MelteNexItem.GiftCardAcceleratedItem(
            styleButtonText(context.getString(R.string.add_cta)),
            emptyList(),
            8
        )
    }

    /**
     * Rewrites a store address string into one of two resource formats. After "US, " is removed
     * the string is split on commas, and the last part is taken as country, the second-to-last as
     * city (capitalized) and the third-to-last as zip. With five parts, for example "a, b, c, d,
     * e", the long format uses a and b; with four parts, or more than five, the regular format
     * uses only the first part. Three or fewer parts return the input unchanged, including any
     * "US, ".
     */
    @SuppressLint("StringFormatInvalid")
    private fun formatPickupAddress(address: String): String {
        val addressArray = address.replace("US, ", "").split(", ".trim())
        var updatedAddress = address
        if (addressArray.size > 3) {
            val country = addressArray.last()
            val city = capitalizeWords(addressArray[addressArray.size - 2])
            val zip = addressArray[addressArray.size - 3]

            updatedAddress = when {
                addressArray.size > 4 && addressArray.size == 5 -> contextRef.getFormattedStringOrEmpty(
                    R.string.text_checkout_pickup_long_address,
                    addressArray[0], addressArray[1], city, zip, country
                )
                else -> contextRef.getFormattedStringOrEmpty(
                    R.string.text_checkout_pickup_regular_address,
                    addressArray[0], city, zip, country
                )
            }
        }

        return updatedAddress
    }

    /**
     * An exact price of 0.0 shows the localized free text; any other price, including a negative
     * one, is formatted as currency.
     */
    private fun formatPrice(price: Double): String {
        return if (price == 0.0) {
            contextRef.getStringOrEmpty(R.string.free)
        } else {
            price.formatCurrency()
        }
    }

    /**
     * Shown in place of the payment method row when the checkout reports that gift cards cover the
     * whole payment.
     */
    private fun buildGiftCardCoversTotalItem(): MelteNexItem.GiftCardCoversTotalPaymentItem {
        return MelteNexItem.GiftCardCoversTotalPaymentItem(
            context.getString(R.string.text_checkout_gift_card_covers_total_payment)
        )
    }

    /**
     * Builds one child row per applied card, in input order. Each child shows the last four digits
     * in its title, the applied amount and the remaining balance as currency, and the parent row
     * carries an edit action.
     */
    private fun buildGiftCardsItem(
        giftCards: List<AppliedGiftCards>
    ): MelteNexItem.GiftCardAcceleratedItem {
        val giftCardChildItems = mutableListOf<GiftCardChildAcceleratedItem>()
        giftCards.forEach {
            giftCardChildItems.add(
                GiftCardChildAcceleratedItem(
                    id = it.id,
                    logoResInt = R.drawable.ic_gift_card,
                    titleText = context.getString(
                        R.string.text_accelerated_checkout_gift_card_title_item,
                        it.lastFour
                    ),
                    appliedText = it.amount.formatCurrency(),
                    balanceText = it.balance.formatCurrency()
                )
            )
        }

        return MelteNexItem.GiftCardAcceleratedItem(
            styleButtonText(context.getString(R.string.edit_cta)),
            giftCardChildItems,
            0
        )
    }

    /**
     * A null options object or an empty message shows the add action; any non-empty message shows
     * edit.
     */
    private fun buildGiftMessageItem(
        giftOptions: GiftOptions?
    ): MelteNexItem.GiftMessageAcceleratedItem {
        val messageText = giftOptions?.messageText.orEmpty()
        val action = if (messageText.isEmpty()) R.string.add_cta else R.string.edit_cta
        val actionText = context.getString(action)

        return MelteNexItem.GiftMessageAcceleratedItem(
            messageText = messageText,
            action = styleButtonText(actionText)
        )
    }

    /**
     * Reparses a date from month/day/year digits and writes it with a full English month name, an
     * unpadded day and the year, then puts it into the backorder date text. The same
     * SimpleDateFormat is reused by switching its pattern after parsing. Input that does not match
     * makes parse throw ParseException, which this method does not catch.
     */
    @Suppress("MaxLineLength")
    private fun formatBackorderDate(dateToFormat: String): String {
        val currentFormat = "MM/dd/yyyy"
        val outputFormat = "MMMM d, yyyy"
        val format = SimpleDateFormat(currentFormat, Locale.ENGLISH)
        val date = format.parse(dateToFormat)
        format.applyPattern(outputFormat)
        val formattedDate = date?.let { format.format(it) }.orEmpty()
        return contextRef.getFormattedStringOrEmpty(
            R.string.text_shipping_method_backordered_date,
            formattedDate
        )
    }

    /**
     * A null, empty or whitespace-only phone shows the no-mobile-number text instead of being
     * formatted.
     */
    private fun formatPhone(personPhone: String?): String {
        return when {
            personPhone.isNullOrBlank() -> {
                contextRef.getStringOrEmpty(R.string.text_checkout_review_no_mobile_number_added)
            }
            else -> {
                formatPhoneNumber(personPhone)
            }
        }
    }

    /**
     * Builds one row per pickup group. Cart items are grouped by group id, ids are sorted and
     * matched to checkout groups, and only groups whose type equals DRALATIX_GROUP_TYPE make a
     * row. A null cart item list gives an empty result.
     */
    @SuppressLint("StringFormatInvalid")
    @Suppress("MaxLineLength")
    private fun buildPickUpLocations(
        checkout: Checkout,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): List<PickUpLocationAcceleratedItem> {
        val checkoutGroupMap = checkout.cartItems?.groupBy { it.groupId }
        val checkoutGroups = mutableListOf<CheckoutGroups>()
        val pickUpLocationAcceleratedItems = mutableListOf<PickUpLocationAcceleratedItem>()
        checkoutGroupMap?.keys?.sortedBy { it }?.forEach { groupId ->
            checkout.checkoutGroups.find { it.groupId == groupId }?.let {
                val cartItems = checkoutGroupMap[groupId]?.map { item -> item }.orEmpty()
                checkoutGroups.add(CheckoutGroups(it, cartItems))
            }
        }
        checkoutGroups.filter { it.checkoutGroup.groupType == DRALATIX_GROUP_TYPE }.forEach {
            // groupBy never produces an empty list, so first() always has an item here. The brand
            // of the group's first item names the whole location in the heading.
            val brandCode = it.cartItems.first().product.brand.abbrName
            val heading = contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_pickup_title_location_brand,
                resolveBrand(brandCode).displayName
            )

            // A missing store address becomes an empty string, which has fewer than four parts and
            // so comes back from formatPickupAddress unchanged.
            val pickUpAddress = it.checkoutGroup.storePickupInfo?.storeAddress.orEmpty()

            val formattedAddress = formatPickupAddress(pickUpAddress)

            val thumbnailProductDomainList = thumbnailUtils.getThumbnailProducts(
                it.cartItems,
                isSingleBrandedBagAndMatchesWithCurrentBrand
            ).toThumbnailProducts()

            // This counts cart lines, not quantities; for example, one line with quantity 3 reads
            // as one item, unlike totalShippingItems in buildProductDetailsItems.
            val itemCount = it.cartItems.size
            val quantityText = contextRef.getQuantityStringOrEmpty(
                R.plurals.text_review_pickup_item_count,
                itemCount,
                itemCount
            )

            pickUpLocationAcceleratedItems.add(
                PickUpLocationAcceleratedItem(
                    formattedAddress,
                    quantityText,
                    thumbnailProductDomainList,
                    heading
                )
            )
        }

        return pickUpLocationAcceleratedItems
    }

    /**
     * The name is joined as first and last with one space, and the phone falls back to placeholder
     * text through formatPhone.
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildPickUpPersonInfo(person: Person): PickUpPersonInfoAcceleratedItem {
        val fullName = String.format("%s %s", person.firstName, person.lastName)
        val phone = formatPhone(person.phone)

        return PickUpPersonInfoAcceleratedItem(
            name = fullName,
            phoneNumber = phone,
            edit = styleButtonText(context.getString(R.string.edit_cta))
        )
    }

    /**
     * Without payments the button prompts to add a payment method and orderTotal is ignored;
     * otherwise a null total is written into the place-order text as an empty string.
     */
    fun placeOrderButtonText(hasEmptyPayments: Boolean, orderTotal: String? = null): String {
        return if (hasEmptyPayments) {
            contextRef.getStringOrEmpty(R.string.text_checkout_payment_accelerated_payment_method_add_new)
        } else {
            contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_review_place_order_button,
                orderTotal.orEmpty()
            )
        }
    }

    /**
     * Delegates entirely to the promo rewards mapper, passing the adjustments, the total savings
     * and the wallet unchanged.
     */
    private fun buildPromoItem(
        adjustments: List<Adjustment>,
        totalSavings: Double,
        wallet: Wallet?
    ): MelteNexItem.PromoAcceleratedItem {
        return promoRewardsUiMapper.buildAcceleratedPromoItem(adjustments, totalSavings, wallet)
    }

    /**
     * Reads the first address marked selected. When none is selected, every field becomes empty,
     * which gives a single-space name and a city line of ",  ".
     */
    private fun buildShippingAddress(
        checkout: Checkout,
        showUPSMessageState: Boolean
    ): ShippingAddressAcceleratedItem {
        val address = checkout.shippingAddresses?.find { it.selected }
        // The second line is appended after ", " only when it is non-null; an empty but non-null
        // value still adds the separator.
        val lineAddress2 = if (address?.address2 != null) ", ${address.address2}" else ""
        val fullName = "${address?.firstName ?: ""} ${address?.lastName ?: ""}"
        val addressText = "${address?.address1 ?: ""}$lineAddress2"
        val cityState = "${address?.city ?: ""}, ${address?.state ?: ""} ${address?.zip ?: ""}"

        // The location message is built only when the caller's flag is set; otherwise the row
        // carries null.
        val upsMessage = if (showUPSMessageState) {
            upsMessageUiMapper.buildUpsLocationText()
        } else {
            null
        }

        return MelteNexItem.ShippingAddressAcceleratedItem(
            fullName,
            addressText,
            cityState,
            styleButtonText(context.getString(R.string.edit_cta)),
            false,
            upsMessage
        )
    }

    /**
     * Builds the rewards row. The available points start at the largest points value in the
     * conversion list and are replaced by the wallet's active points whenever those are present,
     * even when they are zero. Zero available points gives an inactive row; any other value gives
     * an active row with a dropdown, a preselected conversion, remaining points and an enable
     * flag.
     */
    private fun buildRewardItem(
        wallet: Wallet?,
        points: Points?,
        conversionListResponse: ConversionListItems,
        merchandiseSubTotal: Double
    ): MelteNexItem.RewardAcceleratedItem {
        val conversionList = pointsConversionMapper.buildConversionList(conversionListResponse)
        val maxAvailablePoints = conversionList.maxByOrNull { it.points }
        var available = maxAvailablePoints?.points.orZeroInt()
        wallet?.mtl?.let { mtl ->
            mtl.points?.activePoints?.let { available = it }
        }

        val brand = BrandConfig.instance.brand
        return if (available == 0) {
            // Only the text after the first ":" is bolded; without a colon, indexOf returns -1 and
            // the whole string is bolded from index 0.
            val remainingPoints = contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_payment_remaining_rewards,
                available
            )
            val pointsRemaining = boldSpan(
                remainingPoints,
                remainingPoints.indexOf(":") + 1,
                remainingPoints.length
            )
            val subtitleString = contextRef.getFormattedStringOrEmpty(
                R.string.redeem_points_earn, MIN_POINTS_FOR_REDEEM
            )
            val checkedIconRes = when (brand) {
                Brand.OldNavy -> {
                    R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
                }
                else -> R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
            }

            MelteNexItem.RewardAcceleratedItem.RewardAcceleratedInactiveItem(
                totalPoints = available,
                remainingPoints = pointsRemaining,
                isEnable = false,
                isVisible = false,
                subTitle = subtitleString,
                iconResId = R.drawable.northstar_rewards_rounded_selector,
                dynamicDrawable = contextRef.getDrawableOrNull(checkedIconRes)
            )
        } else {
            val defaultPreselection: PointsConversionItem
            // The dropdown adapter lists every conversion option with the rewards item layout;
            // defaultPreselection only sets what the row shows first.
            val activeSpinner = ArrayAdapter(
                context,
                R.layout.item_wallet_rewards_donation_amount,
                conversionList
            )

            // Points count as redeemed unless the checkout reports zero points or a zero amount
            val redeemPoint = !(points?.points == 0 || points?.amount?.toInt() == 0)
            // This resource text is used as a format pattern taking the currency amount and the
            // formatted points count, in that order.
            val tokenAmount = contextRef.getStringOrEmpty(R.string.loyalty_points_conversion_item)
            // Applied points come from the checkout. For example, 200 points for 10.0 gives
            // preselection 200 and, with 250 available, 50 remaining. A null points object also
            // reaches this branch, because both null comparisons are false, and then gives 0
            // points and 0.0.
            if (redeemPoint) {
                val defaultPoints = points?.points.orZeroInt()
                val amount = points?.amount.orZeroDouble()
                val formattedPoints = String.format(
                    tokenAmount,
                    amount.formatCurrencyNoDecimals(),
                    defaultPoints.formatNumber()
                )
                defaultPreselection = PointsConversionItem(defaultPoints, amount, formattedPoints)
            } else {
                // Below MIN_POINTS_FOR_REDEEM the fallback label tells how many points are still
                // needed; for example, 60 available gives 40. That label is used only when the
                // conversion list is empty, because the largest option wins whenever one exists.
                if (available < MIN_POINTS_FOR_REDEEM) {
                    val remainingPointsToEarn = MIN_POINTS_FOR_REDEEM - available
                    val subTitle = String.format(
                        contextRef.getStringOrEmpty(R.string.redeem_points_earn),
                        remainingPointsToEarn
                    )
                    defaultPreselection = maxAvailablePoints ?: PointsConversionItem(
                        0,
                        0.0,
                        subTitle
                    )
                } else {
                    // At or above the minimum, the preselection is the largest conversion option;
                    // the label built here is used only when that option is null.
                    val amount = maxAvailablePoints?.amount.orZeroDouble()
                    val formattedPoints = String.format(
                        tokenAmount,
                        amount.formatCurrencyNoDecimals(),
                        maxAvailablePoints?.points.orZeroInt().formatNumber()
                    )
                    defaultPreselection = maxAvailablePoints ?: PointsConversionItem(
                        0,
                        0.0,
                        formattedPoints
                    )
                }
            }

            val rewardPointsLabel = formatRewardLabel(defaultPreselection)
            // Only points already applied on the checkout reduce the remaining count; a
            // preselection that has not been applied leaves remaining equal to available.
            val selectedPoints = when {
                redeemPoint -> defaultPreselection.points
                else -> 0
            }
            val pointsRemaining = available - selectedPoints

            val remainingPoints = contextRef.getFormattedStringOrEmpty(
                R.string.text_checkout_payment_remaining_rewards,
                pointsRemaining.formatNumber()
            )
            val fieldRemaining = boldSpan(
                remainingPoints,
                remainingPoints.indexOf(":") + 1,
                remainingPoints.length
            )

            val redeemPointsApplied =
                if (redeemPoint) {
                    contextRef.getFormattedStringOrEmpty(
                        R.string.text_checkout_payment_points_redeemed,
                        defaultPreselection.points.formatNumber()
                    )
                } else {
                    contextRef.getFormattedStringOrEmpty(
                        R.string.text_checkout_payment_applied_rewards,
                        defaultPreselection.amount.formatCurrencyNoDecimals(),
                        defaultPreselection.points.formatNumber()
                    )
                }
            // The row is enabled only when points are already applied or at least
            // MIN_POINTS_FOR_REDEEM are available, and the subtotal after savings is above zero.
            // For example, 150 points with a zero subtotal stays disabled.
            val isEnable =
                (available >= MIN_POINTS_FOR_REDEEM || redeemPoint) &&
                    merchandiseSubTotal > 0.0
            val checkedIconRes = when (brand) {
                Brand.OldNavy -> {
                    R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
                }
                else -> R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
            }
            val upsellDrawable = contextRef.getDrawableOrNull(checkedIconRes)
            val rewardBrand = toBrandObject(brand)

            // isVisible follows redeemPoint, so the applied-points view shows only when the
            // checkout already carries a redemption.
            MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem(
                totalPoints = available,
                remainingPoints = fieldRemaining,
                activeSpinner = activeSpinner,
                isEnable = isEnable,
                isVisible = redeemPoint,
                applyPointsToWalletAmounts = defaultPreselection,
                title = rewardPointsLabel,
                subTitle = redeemPointsApplied,
                subTitleInactive = R.string.text_checkout_payment_rewards_to_redeem_hint,
                conversionRates = conversionList,
                iconResId = R.drawable.northstar_rewards_rounded_selector,
                rewardBrand = rewardBrand,
                dynamicDrawable = upsellDrawable
            )
        }
    }

    /**
     * Bolds the label up to one character before the first "(", which drops the space before it.
     * For example, "abc (d)" has "(" at index 4, so indexes 0 to 2 are bolded and "abc" is bold. A
     * preselection with zero points or an empty label shows the no-redemption text instead.
     */
    private fun formatRewardLabel(preselection: PointsConversionItem): CharSequence {
        return if (preselection.points != 0 && (preselection.label.orEmpty()) != "") {
            val pointsEndIndex = preselection.label.orEmpty().indexOf("(")
            preselection.label?.let {
                boldSpan(it, 0, pointsEndIndex - 1)
            } ?: spannableStringProvider.toSpannableString("")
        } else {
            spannableStringProvider.toSpannableString(
                contextRef.getStringOrEmpty(R.string.redeem_points_none)
            )
        }
    }

    /**
     * Maps the shipping methods to rows. When the checkout has any access-point group, every group
     * lists that group's methods instead of its own. Backorder groups use the backorder date
     * format and fixed sub text; other groups show the option name and method name.
     */
    @Suppress("MaxLineLength")
    private fun buildShipmentMethods(
        checkoutGroup: CheckoutGroup,
        checkout: Checkout,
        isAuthenticated: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean
    ): List<ShipmentMethodAcceleratedItem> {
        // The whole order subtotal, not this group's share, decides whether the free-shipping
        // prompt appears on each row.
        val subTotal = checkout.orderSummary.subTotal
        val isDralatixEligibleInShipment = upsUseCase.hasAccessPointInCheckout(checkout)

        val shipmentMethods = if (isDralatixEligibleInShipment) {
            val accessPointGroup = upsUseCase.findAccessPointGroup(checkout.checkoutGroups)
            accessPointGroup?.shippingMethods
        } else {
            checkoutGroup.shippingMethods
        }

        return shipmentMethods?.map {
            val date = if (checkoutGroup.groupType == GAP_BACKORDER_GROUP_TYPE_KEY) {
                formatBackorderDate(it.getItByDate)
            } else {
                formatDisplayDate(it.getItByDate)
            }
            val shippingText = if (checkoutGroup.groupType == GAP_BACKORDER_GROUP_TYPE_KEY) {
                contextRef.getStringOrEmpty(R.string.text_shipping_method_backordered_sub_text)
            } else {
                contextRef.getFormattedStringOrEmpty(
                    R.string.text_shipping_method_sub_text,
                    it.optionName.orEmpty(),
                    it.name
                )
            }
            ShipmentMethodAcceleratedItem(
                id = it.id,
                typeId = it.typeId,
                price = formatPrice(it.price),
                shippingTitle = it.optionName.orEmpty(),
                expectedDate = date,
                shippingMessage = shippingText,
                isSelected = it.selected,
                freeShippingPrompt = buildFreeShippingPrompt(
                    it.selected,
                    isAuthenticated,
                    subTotal,
                    onSignInClickListener,
                    onJoinClickListener,
                    isGuestSignInJoinCheckoutCTAEnabled
                )
            )
        }.orEmpty()
    }

    /**
     * Returns the sign-in-or-join link text only when the flag is on, the method is selected, the
     * shopper is a guest and the subtotal is at least FREE_SHIPPING_THRESHOLD. For example, 50.0
     * qualifies and 49.99 gets null. The first annotation in the resource text runs sign-in and
     * the second runs join.
     */
    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    fun buildFreeShippingPrompt(
        isSelected: Boolean,
        isAuthenticated: Boolean,
        subtotal: Double,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean
    ): CharSequence? = if (isGuestSignInJoinCheckoutCTAEnabled &&
        isSelected &&
        !isAuthenticated &&
        subtotal >= FREE_SHIPPING_THRESHOLD
    ) {
        linkifyAnnotations(
            /* annotatedText = */ contextRef.getTextOrEmpty(R.string.text_accelerated_sign_in_or_join_free_shipping),
            /* linkColor = */ getColorFromAttr(context, com.appsflyer.R.attr.colorPrimary),
            { onSignInClickListener() },
            { onJoinClickListener() }
        )
    } else {
        null
    }

    /**
     * Builds the totals row in one of two forms, chosen by the savings-breakdown flag. Both forms
     * share the item count, shipping, fee, tax, subtotal, gift cards and total. The breakdown form
     * lists markdowns, promos and rewards separately, while the other merges markdowns and promos
     * into one saved amount.
     */
    @Suppress("LongMethod")
    fun buildOrderTotalItem(
        checkout: Checkout,
        mitaRoState: MitaRoState
    ): MelteNexItem {
        val orderSummary = checkout.orderSummary
        val itemTotal = contextRef.getFormattedStringOrEmpty(
            R.string.text_order_summary_item_total,
            getTotalQuantity(checkout)
        )
        val shipping = orderSummary.shipping
        // When any group has type "gap-items", only selected methods from such groups name the
        // shipping option. Otherwise selected methods from every group count, and the last one
        // found in iteration order wins.
        val isGapItemsContains = checkout.checkoutGroups.any { it.groupType == "gap-items" }
        var shippingTitle = ""
        checkout.checkoutGroups.forEach {
            it.shippingMethods?.forEach { shippingMethod ->
                if (shippingMethod.selected && (!isGapItemsContains || it.groupType == "gap-items")) {
                    shippingTitle = shippingMethod.name.toTitleCase()
                }
            }
        }
        val formattedShippingText = contextRef.getFormattedStringOrEmpty(
            R.string.text_order_summary_shipping_option,
            shippingTitle
        )

        // A pickup-only bag shows no shipping value, an exact 0.0 shows the literal "FREE", and
        // any other value is formatted as currency.
        val shippingDisplay = if (checkout.pickUpOrderType.id == OrderType.ONLY_PICKUP_BAG.pickup) {
            null
        } else if (shipping == 0.0) {
            "FREE"
        } else {
            shipping.formatCurrency()
        }

        // A zero subtotal before gift cards gives null so the row can be hidden.
        val subTotalDisplay = if (orderSummary.subtotalBeforeGiftCards == 0.0) null
            else orderSummary.subtotalBeforeGiftCards.formatCurrency()

        val giftCardCount = contextRef.getFormattedStringOrEmpty(
            R.string.text_order_summary_gift_cards,
            checkout.appliedGiftCards?.size.orZeroInt()
        )

        // Only the between-threshold state is passed on; any other state becomes null.
        val mitaRoWithThreshold = mitaRoState as? MitaRoBetweenThreshold
        // Null when the summary has no fee, otherwise formatted as currency.
        val lantaViaFee = orderSummary.lantaViaFee?.formatCurrency()
        return if (sharedFeatureFlagsHelper.isSavingsBreakdownEnabled()) {
            MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem(
                itemTotal = itemTotal,
                subtotal = orderSummary.subTotal.formatCurrency(),
                totalSaved = orderSummary.savings.formatSavings(),
                markdowns = orderSummary.savingsSummary.markdowns.formatSavings(),
                sale = contextRef.getFormattedStringOrEmpty(
                    R.string.text_order_summary_promos,
                    orderSummary.savingsSummary.promoCount
                ),
                promoSavings = orderSummary.savingsSummary.promos.formatSavings(),
                rewardsSaving = orderSummary.savingsSummary.rewards.formatSavings(),
                shipping = shippingDisplay,
                shippingOption = formattedShippingText,
                lantaViaFee = lantaViaFee,
                estimatedTax = orderSummary.estimatedTax.formatCurrency(),
                total = subTotalDisplay,
                giftCardCount = giftCardCount,
                giftCardsSaving = orderSummary.giftCards.formatSavings(),
                estimatedTotal = orderSummary.total.formatCurrency(),
                mitaRoStateWithThreshold = mitaRoWithThreshold
            )
        } else {
            // Markdowns and promos are added before negation; for example, 5.0 and 3.0 show as the
            // currency form of -8.0, and a sum of exactly zero gives null.
            MelteNexItem.OrderTotalAcceleratedItem(
                itemTotal = itemTotal,
                subtotal = orderSummary.subTotal.formatCurrency(),
                totalSaved =
                (orderSummary.savingsSummary.markdowns + orderSummary.savingsSummary.promos).formatSavings(),
                rewardsSaving = orderSummary.savingsSummary.rewards.formatSavings(),
                shipping = shippingDisplay,
                shippingOption = formattedShippingText,
                lantaViaFee = lantaViaFee,
                estimatedTax = orderSummary.estimatedTax.formatCurrency(),
                total = subTotalDisplay,
                giftCardCount = giftCardCount,
                giftCardsSaving = orderSummary.giftCards.formatSavings(),
                estimatedTotal = orderSummary.total.formatCurrency(),
                mitaRoStateWithThreshold = mitaRoWithThreshold
            )
        }
    }

    /**
     * Assembles the full list in display order: shipping, pickup, payments, gift cards, promo,
     * rewards, then totals. Omni orders get both the shipping and pickup sections. Shipping-only
     * orders skip pickup, and pickup-only orders skip shipping.
     */
    @Suppress("LongParameterList", "LongMethod")
    fun buildReviewItems(
        wallet: Wallet?,
        checkout: Checkout,
        isAuthenticated: Boolean,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        mitaRoState: MitaRoState,
        localPersonPickup: Person?,
        switchedToBrandedCard: Boolean,
        conversionListResponse: ConversionListItems,
        paymentSectionStrategy: PaymentSectionStrategy,
        uiSavingsCalculatorItem: MyBagUISavingsCalculatorItem?,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean,
        showUPSMessageState: Boolean
    ): List<MelteNexItem> {
        val items = mutableListOf<MelteNexItem>()
        val checkoutGroupItemList = getCheckoutGroupItemList(checkout)
        if (checkout.pickUpOrderType is PickupOrderType.OmniOrder ||
            checkout.pickUpOrderType is PickupOrderType.OnlyShipping
        ) {
            val title = contextRef.getStringOrEmpty(R.string.text_checkout_shipping)
            items.add(TitleHeaderAcceleratedItem(title))
            items.add(buildShippingAddressItem(checkout, showUPSMessageState))
            items.addAll(
                buildProductDetailsItems(
                    checkout,
                    checkoutGroupItemList,
                    isSingleBrandedBagAndMatchesWithCurrentBrand,
                    isAuthenticated,
                    onSignInClickListener,
                    onJoinClickListener,
                    isGuestSignInJoinCheckoutCTAEnabled
                )
            )
            items.add(buildGiftMessageItem(checkout.giftOptions))
        }
        if (checkout.pickUpOrderType is PickupOrderType.OmniOrder ||
            checkout.pickUpOrderType is PickupOrderType.OnlyPickup
        ) {
            // A locally edited pickup person takes precedence over the one on the checkout; with
            // neither, the pickup section is left out entirely, header included.
            val pickup = localPersonPickup ?: checkout.pickUp?.person
            pickup?.let {
                val title = contextRef.getStringOrEmpty(R.string.text_checkout_review_pickup_section)
                items.add(TitleHeaderAcceleratedItem(title))
                items.addAll(buildPickUpLocations(checkout, isSingleBrandedBagAndMatchesWithCurrentBrand))
                items.add(buildPickUpPersonInfo(it))
            }
        }

        // Payment Method Section
        val paymentMethodTitle = contextRef.getStringOrEmpty(R.string.text_accelerated_review_payments_and_savings)
        items.add(TitleHeaderAcceleratedItem(paymentMethodTitle))

        // The strategy decides the payment row from the payment methods, the wallet flags and the
        // savings calculator, and gets a brand-styled edit label to use as its action.
        val paymentMethodAcceleratedItem =
            paymentSectionStrategy.getPaymentMethodSection(
                checkout.paymentMethods,
                isPayPalApplied,
                isAfterpayApplied,
                switchedToBrandedCard,
                uiSavingsCalculatorItem,
                styleButtonText(context.getString(R.string.edit_cta))
            )
        // The gift-card-covers-total row takes precedence even when the strategy returned a row;
        // with neither, an empty row offering to add a payment is shown.
        when {
            checkout.giftCardCoversOrderPayment -> items.add(buildGiftCardCoversTotalItem())
            paymentMethodAcceleratedItem != null -> items.add(paymentMethodAcceleratedItem)
            else -> items.add(
                MelteNexItem.EmptyPaymentMethodItem(
                    addNewContent = styleButtonText(context.getString(R.string.add_cta))
                )
            )
        }

        // The gift card row is left out when either of the two alternative payment flags is set;
        // otherwise it lists applied cards or offers to add one.
        if (!isPayPalApplied && !isAfterpayApplied) {
            val giftCards = checkout.appliedGiftCards
            if (!giftCards.isNullOrEmpty()) {
                items.add(buildGiftCardsItem(giftCards))
            } else {
                items.add(buildAddGiftCardItem())
            }
        }

        items.add(
            buildPromoItem(
                adjustments = checkout.adjustments,
                totalSavings = checkout.orderSummary.savings,
                wallet = wallet
            )
        )

        // Guests get no rewards row; signed-in shoppers are checked against the subtotal after
        // savings.
        if (isAuthenticated) {
            items.add(
                buildRewardItem(
                    wallet = wallet,
                    points = checkout.points,
                    conversionListResponse = conversionListResponse,
                    merchandiseSubTotal = checkout.orderSummary.subTotalAfterSavings
                )
            )
        }

        // Order Total Section
        items.add(TitleHeaderAcceleratedItem(contextRef.getStringOrEmpty(R.string.text_checkout_totals_title)))
        // The totals row always comes last, after its header.
        items.add(buildOrderTotalItem(checkout, mitaRoState))
        // Order Total Section Ends

        return items
    }

    /**
     * Picks the banner text for card holders or for shoppers who have not yet added the card.
     */
    fun bannerMessage(hasBrandedCard: Boolean): String {
        return if (hasBrandedCard) {
            contextRef.getStringOrEmpty(R.string.text_card_member_exclusive_banner_message)
        } else {
            contextRef.getStringOrEmpty(R.string.text_add_card_member_exclusive_banner_message)
        }
    }

    /**
     * The whole prompt is underlined so it reads as a link; the click handling is attached
     * elsewhere.
     */
    fun cardPromptText(hasBrandedCard: Boolean): CharSequence {
        val text = if (hasBrandedCard) {
            contextRef.getStringOrEmpty(R.string.text_tender_shift_use_card)
        } else {
            contextRef.getStringOrEmpty(R.string.text_add_card)
        }
        val spannable = spannableStringProvider.toSpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Builds the legal legend with two links. The first annotation opens the terms URL taken from
     * a theme attribute and the second opens the privacy policy URL from resources, both through
     * onWebViewClickCallback.
     */
    fun buildTermsText(): CharSequence {
        val ctx = contextRef.get() ?: return ""
        val tcText = ctx.getText(R.string.text_checkout_review_terms_conditions_legend)
        val termsUrl =
            ctx.getString(getAttrResourceId(ctx, R.attr.termsAndConditionsUrl))
        val privacyUrl = ctx.getString(R.string.privacy_policy)

        return linkifyAnnotations(
            tcText,
            getColorFromAttr(ctx, com.appsflyer.R.attr.colorPrimary),
            { onWebViewClickCallback(termsUrl) },
            { onWebViewClickCallback(privacyUrl) }
        )
    }

    /**
     * Runs the given action on tap.
     */
    private class ClickableActionSpan(val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        /**
         * Replaces the default drawing, which would also apply the link color, so only the
         * underline is set here and the color comes from the separate span.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }

    /**
     * Group type keys compared against CheckoutGroup.groupType, the subtotal at which the
     * free-shipping prompt starts (inclusive) and the minimum points for a redemption.
     */
    companion object {
        private const val DRALATIX_GROUP_TYPE = "dralatix"
        private const val GAP_BACKORDER_GROUP_TYPE_KEY = "gap-backorder"
        private const val FREE_SHIPPING_THRESHOLD = 50.0
        private const val MIN_POINTS_FOR_REDEEM = 100
    }
}
