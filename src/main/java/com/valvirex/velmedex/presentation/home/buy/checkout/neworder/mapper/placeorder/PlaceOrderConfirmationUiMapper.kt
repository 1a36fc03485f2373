/*
 * Holds private formatting constants: two date patterns, punctuation, an address separator, and a
 * zero start index as both a string and an Int.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.view.View
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.extensions.capitalizeFirstLetter
import com.valvirex.velmedex.domain.extensions.getItByDateFormat
import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageState
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderFulfillmentDetails
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductList
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.DomainToPresentationBrandMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.OrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.OrderSummarySection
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
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.PlaceOrderComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.convertUtcToLocalDate
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.common.utils.extensions.toPhoneNumber
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference
import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.squareBrandIcon

private const val SIMPLE_DATE_FORMAT = "MM/dd/yyyy"
private const val START_INDEX_STRING = "0"
private const val START_INDEX = 0

private const val COMMA = ","
private const val DOT = "."
private const val BLANK = ""
private const val EXCLAMATION = "!"
private const val ADDRESS_SEPARATOR = ", "
private const val SHIPPING_DATE_FORMAT = "EEEE, MMM d"
/*
 * Turns a placed order, together with the user's name, email and sign-in details, into the ordered
 * flat list of NewOrderConfirmationItem rows that the order confirmation screen renders.
 * toOrderConfirmationItemList is the single entry point. It first records whether the bag belongs
 * to the current brand. It then appends a thank-you header, an optional push-notification banner,
 * cards for shipments, backorder ship dates, dropship vendors and store pickups, the order
 * summary, a join-now block, a make-change row and optional recommendations, with spacer rows
 * between them. Private helpers build each card from the order's fulfillment details and choose
 * brand-specific strings, icons, colors and text styling from currentBrand.
 */

/**
 * Stateful mapper: isBagFromActiveBrand is rewritten on each toOrderConfirmationItemList call and
 * read while product thumbnails are built, so one instance must not map two orders at the same
 * time.
 */
@Suppress("TooManyFunctions")
class PlaceOrderConfirmationUiMapper(
    context: Context,
    private val pushNotificationMessageUseCase: PushNotificationMessageUseCase,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<PlaceOrderFulfillmentDetails>,
    certonaSection: CertonaSection<in CertonaData>,
    private val spannableStringProvider: SpannableStringProvider,
    private val domainToPresentationBrandMapper: DomainToPresentationBrandMapper,
    private val currentBrand: Brand,
    orderSummarySection: OrderSummarySection<in OrderSummaryData>
) : OrderConfirmationUiMapper<PlaceOrderComposedWithNewData> {

    /**
     * Assigned at the start of each mapping call from the fulfillment details and the current
     * brand code. getProductCardsFromProductList and getSquareBrandIconOrNull read it, so it must
     * be set before any section is built.
     */
    private var isBagFromActiveBrand = false
    /**
     * The constructor receives the sections with in-projected types; these fields hold them under
     * the exact data type so mapCertonaSection and mapOrderSummarySection can be called directly
     * with the input's data.
     */
    private val certonaSection = certonaSection as CertonaSection<CertonaData>
    private val orderSummarySection = orderSummarySection as OrderSummarySection<OrderSummaryData>
    /**
     * The Context is held weakly so the mapper does not keep it alive; once it is cleared, the
     * entry point yields no rows, and the string and plural helpers called on contextRef receive
     * the cleared reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Builds rows in a fixed top-to-bottom order. Example: a signed-out guest with one shipment,
     * no recommendations and notifications already enabled gets spacer, thank-you, spacer,
     * shipping card, spacer, order summary, spacer, join-now, spacer, make-change, spacer.
     */
    override fun toOrderConfirmationItemList(input: PlaceOrderComposedWithNewData): List<NewOrderConfirmationItem> {
        // Returns an empty list, not a partial one, when the context is gone, and does so before
        // the brand flag is touched.
        val context = contextRef.get() ?: return emptyList()
        // Must run before any product card below, because each thumbnail's height and small brand
        // icon depend on this flag.
        isBagFromActiveBrand = singleBrandBagValidatorUseCase.isBagFromActiveBrand(
            input.placeOrder.orderFulfillmentDetails,
            currentBrand.brandCode
        )
        return mutableListOf<NewOrderConfirmationItem>().apply {
            add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen20dp))
            val thankYouItem = getThankYouSection(
                context, input.placeOrder.id, input.userName, input.userEmail, input.isSignedIn
            )
            add(thankYouItem)
            add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen24dp))
            // A null result, when notifications are already enabled and no action is needed, skips
            // both the banner and its spacer.
            getPushNotificationsMessageOrNull(pushNotificationMessageUseCase.currentState)?.let {
                add(it)
                add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp))
            }

            // Sections are grouped by fulfillment type, so shipments always come before
            // backorders, dropships and pickups, whatever their order in orderFulfillmentDetails;
            // within a type the original order is kept.
            val shippingList = getItemsByFulfillmentType<PlaceOrderFulfillmentDetails.Shipping>(
                input.placeOrder
            )
            if (shippingList.isNotEmpty()) {
                getPlaceOrderShippingSection(context, shippingList, this)
            }
            val backorderList = getItemsByFulfillmentType<PlaceOrderFulfillmentDetails.Backorder>(
                input.placeOrder
            )
            if (backorderList.isNotEmpty()) {
                getPlaceOrderBackorderSection(context, backorderList, this)
            }
            val dropshipList = getItemsByFulfillmentType<PlaceOrderFulfillmentDetails.Dropship>(
                input.placeOrder
            )
            if (dropshipList.isNotEmpty()) {
                getPlaceOrderDropshipSection(context, dropshipList, this)
            }
            // Each pickup is mapped on its own; getPickupSection adds nothing for a pickup that
            // lacks a complete pickup name.
            getItemsByFulfillmentType<PlaceOrderFulfillmentDetails.Dralatix>(
                input.placeOrder
            ).forEach { dralatixItem ->
                getPickupSection(dralatixItem, this)
            }

            add(orderSummarySection.mapOrderSummarySection(input.placeOrder))
            add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp))
            // The join block is left out only when the user is signed in and the state is still
            // GUEST. A signed-out user always gets it, and a signed-in user gets the done variant
            // for ACCOUNT_CREATED or SIGNED_IN.
            if (!input.isSignedIn || input.joinNowState != OrderConfirmationJoinNowStates.GUEST) {
                val joinSectionItem = getJoinNowSection(input.joinNowState)
                add(joinSectionItem)
                add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp))
            }
            // The make-change row and its spacer are added for every order, after the optional
            // join block.
            add(OrderConfirmationMakeChangeItem)
            add(OrderConfirmationSeparatorItem(hideTopSeparator = false, hideBottomSeparator = false, dimenRes = dimen16dp))
            // Recommendations and their trailing 20dp spacer appear only when certona data is
            // present.
            input.certona?.let { certonaData ->
                add(certonaSection.mapCertonaSection(certonaData))
                add(
                    OrderConfirmationSeparatorItem(
                        hideTopSeparator = false,
                        hideBottomSeparator = false,
                        dimenRes = dimen20dp
                    )
                )
            }
        }
    }

    private fun getThankYouSection(
        context: Context,
        orderId: String,
        userName: String?,
        userEmail: String?,
        isSignedIn: Boolean
    ): OrderConfirmationThankYouItem {
        // The name is shown only to signed-in users. For a signed-in user named N, the header
        // argument becomes ", N!", or ", N." for Athleta. A guest or a null name leaves just "!"
        // or ".".
        val thankYouNameSubtext = userName?.let {
            if (isSignedIn) ", $it" else ""
        }.orEmpty()
        val thankYouHeader = context.getString(
            R.string.text_order_confirmation_thank_you_header,
            "$thankYouNameSubtext${if (currentBrand == Brand.Athleta) "." else "!"}"
        )
        val orderIdInfo = context.getString(R.string.text_order_confirmation_thank_you_order, orderId)
        // A non-null email gets a trailing period; a null email becomes an empty string, and the
        // item still carries it.
        val userEmailInfo = userEmail?.let { "$it." }.orEmpty()
        val brandIconResId = getBrandIcon()
        return OrderConfirmationThankYouItem(
            orderText = orderIdInfo,
            header = thankYouHeader,
            email = userEmailInfo,
            icon = brandIconResId
        )
    }

    /**
     * Athleta has no thank-you icon, so the item carries null for that brand.
     */
    private fun getBrandIcon(): Int? = when (currentBrand) {
        Brand.Athleta -> null
        Brand.BananaRepublic -> R.drawable.ic_thank_you_br
        Brand.GAP -> R.drawable.ic_thank_you_gap
        Brand.OldNavy -> R.drawable.ic_thank_you_on
    }

    /**
     * Maps the notification state to a banner. The request state shows the settings link without
     * an icon, the enabled-from-settings state shows the icon without the link, and the
     * already-enabled state produces no banner.
     */
    private fun getPushNotificationsMessageOrNull(
        pushNotificationMessageState: PushNotificationMessageState
    ): OrderConfirmationPushNotificationMessageItem? = when (pushNotificationMessageState) {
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
     * Athleta uses its own confirmation headline; every other brand shares one.
     */
    @StringRes
    private fun getDescriptionForEnabledPushNotifications(): Int = when (currentBrand) {
        Brand.Athleta ->
            R.string.text_order_confirmation_push_notifications_you_are_in_at
        Brand.BananaRepublic, Brand.GAP, Brand.OldNavy ->
            R.string.text_order_confirmation_push_notifications_you_are_in
    }

    /**
     * filterIsInstance keeps only details of type T, in their original order; the reified
     * parameter is what allows the runtime type check inside this inline function.
     */
    private inline fun <reified T : PlaceOrderFulfillmentDetails> getItemsByFulfillmentType(
        placeOrder: CheckoutPlaceOrder
    ): List<T> = placeOrder.orderFulfillmentDetails.filterIsInstance<T>()

    /**
     * Adds one shipping card and one 16dp spacer per shipment. Shipping cards never set shippedBy,
     * and the access-point flag comes from a non-blank access point name.
     */
    private fun getPlaceOrderShippingSection(
        context: Context,
        shippingList: List<PlaceOrderFulfillmentDetails.Shipping>,
        newOrderConfirmationItems: MutableList<NewOrderConfirmationItem>
    ) {
        shippingList.forEach { placeOrderShipping ->
            val deliveryDate = getShippingDate(placeOrderShipping.deliveryDate, context)

            val hasAccessPoint = hasAccessPoint(placeOrderShipping.accessPointName)

            val shippingAddress = getShippingAddress(placeOrderShipping.shippingAddress)

            val totalItems = getTotalItems(placeOrderShipping.totalItems)

            val products = getProductCardsFromProductList(placeOrderShipping.productList)

            // The edit label is styled per brand by getButtonText and stored as a CharSequence
            // with its spans.
            val shippingEditText = getButtonText(context.getString(R.string.edit_cta))

            // Resources.getDimension returns the dimension already converted to pixels, as a
            // Float.
            val marginAll4 = context.resources.getDimension(R.dimen.margin_all_4)

            val shippingColor = context.getColor(getTotalItemsColor())

            newOrderConfirmationItems.add(
                OrderConfirmationShippingItem(
                    estimatedArrival = deliveryDate,
                    shippedBy = null,
                    address = shippingAddress,
                    upsAccessPoint = hasAccessPoint,
                    shippingProductCards = products,
                    totalItemsLabel = totalItems,
                    buttonText = shippingEditText,
                    verticalSpace = marginAll4,
                    totalItemsColor = shippingColor
                )
            )
            newOrderConfirmationItems.add(OrderConfirmationSeparatorItem(dimenRes = dimen16dp))
        }
    }

    /**
     * Splits each backorder by the ship-by date of its products, producing one card per distinct
     * date in first-seen order. Example: products with dates A, B, A and quantities 1, 2, 3 give a
     * card for A with 4 items and a card for B with 2. Products with a null date share one group,
     * and that group's header date is empty.
     */
    private fun getPlaceOrderBackorderSection(
        context: Context,
        backorderList: List<PlaceOrderFulfillmentDetails.Backorder>,
        newOrderConfirmationItems: MutableList<NewOrderConfirmationItem>
    ) {
        backorderList.forEach { placeOrderBackorder ->
            placeOrderBackorder.productList
                .groupBy { it.shipByDate }
                .forEach { (shipByDate, products) ->

                    val deliveryDate = getBackorderDate(shipByDate, context)

                    val hasAccessPoint = hasAccessPoint(placeOrderBackorder.accessPointName)

                    val backorderShippingAddress = getShippingAddress(placeOrderBackorder.shippingAddress)

                    // The count is the sum of orderedQty within this date group, not the
                    // backorder's own total, so each split card shows only its own share.
                    val totalItems = getTotalItems(products.stream().mapToInt { it.orderedQty }.sum())

                    val backorderProducts = getProductCardsFromProductList(products)

                    val backorderEditText = getButtonText(context.getString(R.string.edit_cta))

                    val marginAll4Backorder = context.resources.getDimension(R.dimen.margin_all_4)

                    val backorderColor = context.getColor(getTotalItemsColor())

                    newOrderConfirmationItems.add(
                        OrderConfirmationShippingItem(
                            estimatedArrival = deliveryDate,
                            shippedBy = null,
                            address = backorderShippingAddress,
                            upsAccessPoint = hasAccessPoint,
                            shippingProductCards = backorderProducts,
                            totalItemsLabel = totalItems,
                            buttonText = backorderEditText,
                            verticalSpace = marginAll4Backorder,
                            totalItemsColor = backorderColor
                        )
                    )
                    newOrderConfirmationItems.add(OrderConfirmationSeparatorItem(dimenRes = dimen16dp))
                }
        }
    }

    /**
     * Works like the shipping section, except that each dropship names its vendor in shippedBy and
     * never shows an access point.
     */
    private fun getPlaceOrderDropshipSection(
        context: Context,
        dropshipList: List<PlaceOrderFulfillmentDetails.Dropship>,
        newOrderConfirmationItems: MutableList<NewOrderConfirmationItem>
    ) {
        dropshipList.forEach { placeOrderDropship ->
            val deliveryDate = getShippingDate(placeOrderDropship.deliveryDate, context)

            // The vendor name is inserted into the shipped-by template; the resulting text fills
            // the card's shippedBy slot.
            val placeOrderVendorName =
                context.getString(
                    R.string.text_order_confirmation_text_shipped_by,
                    placeOrderDropship.vendorName
                )

            val shippingAddress = getShippingAddress(placeOrderDropship.shippingAddress)

            val totalItems = getTotalItems(placeOrderDropship.totalItems)

            val products = getProductCardsFromProductList(placeOrderDropship.productList)

            val shippingEditText = getButtonText(context.getString(R.string.edit_cta))

            val marginAll4 = context.resources.getDimension(R.dimen.margin_all_4)

            val shippingColor = context.getColor(getTotalItemsColor())

            newOrderConfirmationItems.add(
                OrderConfirmationShippingItem(
                    estimatedArrival = deliveryDate,
                    shippedBy = placeOrderVendorName,
                    address = shippingAddress,
                    upsAccessPoint = false,
                    shippingProductCards = products,
                    totalItemsLabel = totalItems,
                    buttonText = shippingEditText,
                    verticalSpace = marginAll4,
                    totalItemsColor = shippingColor
                )
            )
            newOrderConfirmationItems.add(OrderConfirmationSeparatorItem(dimenRes = dimen16dp))
        }
    }

    /**
     * Wraps the formatted date in the estimated-arrival text, using GAP-specific wording for GAP.
     * When no formatted date is produced, onNull supplies an empty string, so the template still
     * renders without a date.
     */
    private fun getShippingDate(deliveryDate: String?, context: Context): String {
        val formattedDate = formatShippingDate(deliveryDate)
        val headerTextDate = formattedDate.onNull("")
        return context.getString(
            if (currentBrand == Brand.GAP) {
                R.string.text_order_confirmation_text_estimated_arrival_gap
            } else {
                R.string.text_order_confirmation_text_estimated_arrival
            },
            headerTextDate
        )
    }

    /**
     * Parses the input with the MM/dd/yyyy pattern, then reformats it as full weekday, abbreviated
     * month and day of month. The safe calls return null for a null input or when either step
     * yields null.
     */
    private fun formatShippingDate(deliveryDate: String?): String? =
        deliveryDate?.let { convertUtcToLocalDate(it, "MM/dd/yyyy") }?.getItByDateFormat(
            "EEEE, MMM d"
        )

    /**
     * Only the first address line and the city are shown, joined by a comma and a space.
     */
    private fun getShippingAddress(shippingAddress: PlaceOrderAddress) =
        "${shippingAddress.address1}, ${shippingAddress.city}"

    /**
     * The count is passed both to select the plural form and as the format argument, so a count of
     * 1 and a count of 3 pick different wordings, each with its number inserted.
     */
    private fun getTotalItems(totalItemInfo: Int) =
        contextRef.getQuantityStringOrEmpty(
            R.plurals.dralatix_fulfillment_header_item,
            totalItemInfo,
            totalItemInfo
        )

    /**
     * Each product becomes a thumbnail whose image is the first URL under the "0" key of
     * imageResources, or an empty string when that key or list is missing. When the bag is from
     * the active brand, thumbnails get a calculatedHeight of 8 and no small brand icon. Otherwise
     * the height is 0 and the icon comes from the product's brand.
     */
    private fun getProductCardsFromProductList(products: List<PlaceOrderProductList>) =
        products.map { product ->
            val productBrand = getDomainBrand(product.brand.abbrName)
            val brandSmallIcon = getSquareBrandIconOrNull(productBrand)
            ThumbnailProduct(
                productId = product.productStyleId,
                productName = product.productStyleId,
                imageURL = product.imageResources["0"]
                    ?.firstOrNull()?.url ?: "",
                quantity = product.orderedQty,
                brandIcon = brandSmallIcon,
                isRewardItem = product.isRewardItem,
                productBrand = productBrand,
                cornerRadius = null,
                quantityBackground = R.drawable.ic_checkout_thumbnail_counter,
                brandLogoVisibility = if (brandSmallIcon == null) View.GONE else View.VISIBLE
            )
        }

    /**
     * Maps a brand abbreviation to the domain brand. Any value other than ON, BR or AT, including
     * an empty one, falls back to GAP.
     */
    private fun getDomainBrand(abbrName: String): DomainBrand {
        val productBrand =
            when (abbrName) {
                "ON" -> DomainBrand.OldNavy
                "BR" -> DomainBrand.BananaRepublic
                "AT" -> DomainBrand.Athleta
                else -> DomainBrand.GAP
            }
        return productBrand
    }

    /**
     * The small badge is omitted when the bag is from the active brand; otherwise it is the square
     * icon of the product's presentation brand.
     */
    private fun getSquareBrandIconOrNull(brand: DomainBrand): Int? =
        if (isBagFromActiveBrand) null else domainToPresentationBrandMapper.getPresentationBrand(brand).squareBrandIcon

    /**
     * Styles the whole label per brand: bold for Banana Republic and GAP, normal weight for Old
     * Navy and Athleta, and an underline for every brand except Old Navy. Both spans run from 0 to
     * the text length and are exclusive at both ends, so text inserted at either edge is not
     * styled.
     */
    private fun getButtonText(buttonText: String): CharSequence {
        return spannableStringProvider.getSpannableString(buttonText).apply {
            setSpan(
                when (currentBrand) {
                    Brand.BananaRepublic, Brand.GAP -> StyleSpan(Typeface.BOLD)
                    Brand.OldNavy, Brand.Athleta -> StyleSpan(Typeface.NORMAL)
                },
                0,
                buttonText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val underlineSpan = when (currentBrand) {
                Brand.BananaRepublic, Brand.GAP, Brand.Athleta -> UnderlineSpan()
                Brand.OldNavy -> null
            }
            underlineSpan?.run {
                setSpan(
                    this,
                    0,
                    buttonText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Color resource for the card's item-count text, which callers resolve with context.getColor
     * and pass as shippingColor.
     */
    @ColorRes
    private fun getTotalItemsColor(): Int = when (currentBrand) {
        Brand.BananaRepublic, Brand.GAP -> R.color.gp_neutral
        Brand.OldNavy -> R.color.old_navy_snackbar_color
        Brand.Athleta -> R.color.boulder
    }

    /**
     * Null, empty and whitespace-only names all count as having no access point.
     */
    private fun hasAccessPoint(accessPointName: String?) =
        accessPointName?.isNotBlank() == true

    /**
     * Works the same way as getShippingDate, but uses backorder wording; the date comes from the
     * products' ship-by date.
     */
    private fun getBackorderDate(shipByDate: String?, context: Context): String {
        val formattedDate = formatShippingDate(shipByDate)
        val headerTextDate = formattedDate.onNull("")
        return context.getString(
            if (currentBrand == Brand.GAP) {
                R.string.text_order_confirmation_text_backorder_estimated_arrival_gap
            } else {
                R.string.text_order_confirmation_text_backorder_estimated_arrival
            },
            headerTextDate
        )
    }

    /**
     * Adds a pickup card only when both the pickup first and last names are non-blank; otherwise
     * neither the card nor its spacer is added.
     */
    private fun getPickupSection(
        dralatixItem: PlaceOrderFulfillmentDetails.Dralatix,
        resultList: MutableList<NewOrderConfirmationItem>
    ) {
        val storePickup = dralatixItem.storeInfo
        val storePickupHeader = getStoreNameDetails(
            storePickup.storeBrand,
            storePickup.storeName
        )

        val pickupInfo = dralatixItem.pickUpInfo

        val pickupUser = if (pickupInfo.firstName.isNotBlank() && pickupInfo.lastName.isNotBlank()) {
            val pickupName = getPersonName(pickupInfo.firstName, pickupInfo.lastName)

            // The safe call leaves the pickup phone null when none was given; otherwise
            // toPhoneNumber formats it.
            val pickupPersonPhone = pickupInfo.phone?.toPhoneNumber()

            // getStoreAddress reads only the first entry, so the shown address is address1
            // followed by the city.
            val storeAddress = getStoreAddress(
                listOf(
                    storePickup.storeAddress.address1,
                    storePickup.storeAddress.address2.onNull("")
                ),
                storePickup.storeAddress.city
            )

            val storePhone = storePickup.phone

            val storeNumber = storePickup.storeNumber

            val totalItems = getTotalItems(dralatixItem.totalItems)

            val dralatixProducts = getProductCardsFromProductList(dralatixItem.productList)

            OrderConfirmationPickupStoreItem(
                storeNameDetails = storePickupHeader,
                personName = pickupName,
                personPhone = pickupPersonPhone,
                storeId = storeNumber,
                storeAddress = storeAddress,
                storePhone = storePhone,
                totalItems = totalItems,
                productCards = dralatixProducts
            )
        } else {
            null
        }

        pickupUser?.let {
            resultList.add(it)
            resultList.add(OrderConfirmationSeparatorItem(dimenRes = dimen16dp))
        }
    }

    /**
     * Builds the store heading from the long name of the brand decoded from the store's
     * abbreviation and from the camel-cased store name, using a GAP-specific template for GAP.
     */
    private fun getStoreNameDetails(abbrName: String, storeName: String?): String {
        val storeBrand = getDomainBrand(abbrName).longName
        val storeNameCamelCase = storeName.orEmpty().toCamelCase()
        return contextRef.getStringOrEmpty(
            if (currentBrand == Brand.GAP) {
                R.string.text_order_confirmation_text_pickup_store_name_gap
            } else {
                R.string.text_order_confirmation_text_pickup_store_name
            },
            storeBrand,
            storeNameCamelCase
        )
    }

    /**
     * Capitalizes the first letter of each part with the app locale and joins the parts with a
     * single space. The only caller passes names already checked as non-blank.
     */
    private fun getPersonName(firstName: String?, lastName: String?): String {
        val userLocale = appLocale
        val name = (
            firstName?.capitalizeFirstLetter(
                locale = userLocale
            )
            ) + " " + (lastName?.capitalizeFirstLetter(locale = userLocale))
        return name
    }

    /**
     * Returns "line, city" built from the first address line, or an empty string when the list is
     * empty or its first entry is null.
     */
    private fun getStoreAddress(addressLines: List<String?>, city: String?): String {
        val firstOrNull = addressLines.firstOrNull()
        return firstOrNull?.let { "$it, $city" }.orEmpty()
    }

    /**
     * ACCOUNT_CREATED and SIGNED_IN both give a done item that differs only in its header text;
     * GUEST gives the join-now item.
     */
    private fun getJoinNowSection(joinNowState: OrderConfirmationJoinNowStates): NewOrderConfirmationItem =
        when (joinNowState) {
            OrderConfirmationJoinNowStates.ACCOUNT_CREATED -> {
                OrderConfirmationJoinNowDoneItem(
                    contextRef.getStringOrEmpty(
                        R.string.text_order_confirmation_join_now_done_header,
                    )
                )
            }

            OrderConfirmationJoinNowStates.SIGNED_IN -> {
                OrderConfirmationJoinNowDoneItem(
                    contextRef.getStringOrEmpty(
                        R.string.text_order_confirmation_join_now_signed_in_header
                    )
                )
            }

            OrderConfirmationJoinNowStates.GUEST -> OrderConfirmationJoinNowItem
        }
}
