/*
 * Builds the ordered list of review-screen items for accelerated checkout from a Checkout, and
 * supplies the legal text, banner text and place-order button text around that list.
 * toMelteNexItemList is the entry point: it appends sections in display order, which are
 * contact info, shipping, pickup, payment, gift cards, promos, rewards and totals. Each section
 * comes from a private builder or from an injected mapper or strategy. Every builder reads strings
 * and theme values through one weakly held Context. Feature-flag helpers and the UPS use case
 * choose between layouts while the list is built. Annotated string resources are turned into
 * clickable, bold, colored links by one shared span helper.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ArrayAdapter
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getDrawable
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import com.valvirex.velmedex.domain.extensions.getItByDateFormat
import com.valvirex.velmedex.domain.extensions.getShippingCheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroups
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.model.ThumbnailProductDomain
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.domain.utils.ThumbnailUtils
import com.valvirex.velmedex.framework.home.buy.CheckoutFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.PaymentSectionStrategy
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ContactInfoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyPaymentMethodItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyPickupItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.EmptyShippingItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardCoversTotalPaymentItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftCardsAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.GiftMessageAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpLocationAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PickUpPersonInfoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.PromoAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedActiveItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.RewardAcceleratedItem.RewardAcceleratedInactiveItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingAddressAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingProductDetailsAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.ShippingProductDetailsCollapsedAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem.TitleHeaderAcceleratedItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.CheckoutOrderSummaryUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.tallavan.common.model.ThumbnailProduct
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.buy.extensions.resolveActivePoints
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.isZero
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.common.utils.extensions.toPhoneNumber
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

/**
 * Turns checkout domain models into MelteNexItem rows and spannable labels. It holds no
 * mutable state besides the weak Context reference, so its results depend only on the arguments,
 * the injected helpers and the feature flags read at call time. Click callbacks are passed in per
 * call or, for the legal links, once through onWebViewClickCallback.
 */
class MelteNexUiMapper(
    context: Context,
    private val checkoutFeatureFlagsHelper: CheckoutFeatureFlagsHelper,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    private val spannableStringProvider: SpannableStringProvider,
    private val uiMapperUtils: UiMapperUtils,
    private val onWebViewClickCallback: (url: String) -> Unit,
    private val pointsConversionMapper: PointsConversionMapper,
    private val promoRewardsUiMapper: PromoRewardsUiMapper,
    private val thumbnailProductsMapper: ThumbnailProductsMapper,
    private val thumbnailUtils: ThumbnailUtils,
    private val estShipDateMapper: EstShipDateMapper,
    private val upsMessageUiMapper: UPSMessageUiMapper,
    private val upsUseCase: UPSUseCase,
    private val checkoutOrderSummaryUiMapperStrategy: CheckoutOrderSummaryUiMapperStrategy
) {
    /**
     * The Context is held weakly so this mapper does not keep it alive. Public entry points return
     * an empty list or empty text once it has been collected, and the contextRef extension helpers
     * read resources where no strong Context is passed down.
     */
    private val contextRef = WeakReference(context)

    /**
     * Returns the review rows in the order they were appended, and that order is the screen order.
     * The pickUpOrderType decides whether the shipping section, the pickup section or both are
     * added. The payment-method flags hide the gift card section. Rewards are added only for
     * authenticated users. localPersonPickup, when given, takes priority over the pickup person
     * stored on the checkout.
     */
    fun toMelteNexItemList(
        wallet: Wallet?,
        checkout: Checkout,
        isAuthenticated: Boolean,
        isPayPalApplied: Boolean,
        isAfterpayApplied: Boolean,
        isKlarnaApplied: Boolean,
        localPersonPickup: Person? = null,
        switchedToBrandedCard: Boolean,
        conversionListResponse: ConversionListItems,
        paymentSectionStrategy: PaymentSectionStrategy,
        uiSavingsCalculatorItem: MyBagUIModel.MyBagUISavingsCalculatorItem?,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean,
        showUPSMessageState: Boolean
    ): List<MelteNexItem> {
        // If the Context is gone, no partial list is built; the caller gets an empty list.
        val context = contextRef.get() ?: return emptyList()
        val list = mutableListOf<MelteNexItem>()

        list.apply {
            // Groups the checkout's cart items into shipping groups through a domain helper. The
            // same grouping feeds both the product details section and the drop-ship check for the
            // gift message below.
            val shippingCheckoutGroupItemList = getShippingCheckoutGroupItemList(checkout)

            // The contact block appears only for guests, and only when the sign-in gate variation
            // is anything other than the control interstitial.
            if (!isAuthenticated && isSignInGateChallengerVariation()) {
                context.getString(R.string.text_checkout_review_contact_info).let {
                    add(TitleHeaderAcceleratedItem(it.toCase(CaseType.SENTENCE)))

                    add(ContactInfoAcceleratedItem(checkout.customer?.email))
                }
            }

            // OmniOrder appears in both this check and the pickup check below, so a mixed order
            // gets a shipping section followed by a pickup section.
            if (checkout.pickUpOrderType is PickupOrderType.OmniOrder ||
                checkout.pickUpOrderType is PickupOrderType.OnlyShipping
            ) {
                context.getString(R.string.text_checkout_shipping).let {
                    add(TitleHeaderAcceleratedItem(it))
                }
                // Computed once and used twice: to pick the address row or the empty "ship to"
                // row, and, negated, to tell the shipping options to show the add-address message.
                val hasSelectedShippingAddressOrUPSLocation = hasSelectedShippingAddressOrUPSLocation(checkout)
                if (hasSelectedShippingAddressOrUPSLocation) {
                    add(getShippingAddressSection(context, checkout, showUPSMessageState))
                } else {
                    context.getString(R.string.text_accelerated_ship_to).let {
                        add(
                            EmptyShippingItem(
                                sectionTitle = it.toCase(CaseType.SENTENCE),
                                buttonText = uiMapperUtils.getButtonText(context.getString(R.string.add_cta))
                            )
                        )
                    }
                }
                // Gives either one collapsed row per shipping group or one detailed row per group
                // with its selectable methods, depending on the collapse-shipping feature flag.
                addAll(
                    getShippingCollapsedOrDetailedSection(
                        context,
                        checkout,
                        shippingCheckoutGroupItemList,
                        isSingleBrandedBagAndMatchesWithCurrentBrand,
                        isAuthenticated,
                        onSignInClickListener,
                        onJoinClickListener,
                        isGuestSignInJoinCheckoutCTAEnabled,
                        !hasSelectedShippingAddressOrUPSLocation
                    )
                )

                // The gift message row is left out whenever any shipping group is of the
                // third-party drop-ship type.
                if (shippingCheckoutGroupItemList.value.none { it.checkoutGroup.groupType == DROP_SHIP_TYPE }) {
                    add(getGiftMessage(context, checkout.giftOptions))
                }
            }

            if (checkout.pickUpOrderType is PickupOrderType.OmniOrder ||
                checkout.pickUpOrderType is PickupOrderType.OnlyPickup
            ) {
                // A locally edited pickup person wins over the one stored in the checkout, so
                // unsaved edits show immediately.
                val person = localPersonPickup ?: checkout.pickUp?.person
                context.getString(R.string.text_checkout_review_pickup_section).let {
                    add(TitleHeaderAcceleratedItem(it))
                }

                // A missing person and a person with a null or empty first name both produce the
                // empty row with an add button.
                if (person?.firstName.isNullOrEmpty()) {
                    add(
                        EmptyPickupItem(
                            context.getString(R.string.text_checkout_review_pickup_person_subtitle),
                            buttonText = uiMapperUtils.getButtonText(context.getString(R.string.add_cta))
                        )
                    )
                } else {
                    // The null-safe calls only guard the nullable type; this branch runs only when
                    // firstName is non-empty, which implies person is non-null.
                    person?.let { getPickupPerson(context, person) }?.let { add(it) }
                }
                // Adds one location row per in-store pickup group; the list may be empty.
                addAll(getPickupLocation(context, checkout, isSingleBrandedBagAndMatchesWithCurrentBrand))
            }

            context.getString(R.string.text_accelerated_review_payments_and_savings)
                .let {
                    add(TitleHeaderAcceleratedItem(it.toCase(CaseType.SENTENCE)))
                }

            val paymentMethods = checkout.paymentMethods
            val points = checkout.points?.potential
            // The injected strategy builds the payment row from the payment methods, potential
            // points and the alternative-payment flags. It returns null when it has nothing to
            // show, which leads to the empty payment-method row below.
            val paymentSection = paymentSectionStrategy.getPaymentSection(
                paymentMethods,
                points,
                isPayPalApplied,
                isAfterpayApplied,
                isKlarnaApplied,
                switchedToBrandedCard,
                uiSavingsCalculatorItem,
                uiMapperUtils.getButtonText(context.getString(R.string.edit_cta))
            )

            val giftCardCoversTotalPayment = checkout.giftCardCoversOrderPayment

            // When gift cards cover the whole order, only the covers-total row is shown, and the
            // strategy's payment row is dropped even if it was built.
            if (giftCardCoversTotalPayment) {
                add(getGiftCardCoversTotalPaymentSection(context))
            } else {
                if (paymentSection != null) {
                    add(paymentSection)
                } else {
                    context.getString(R.string.text_checkout_payment_payment_method_header).let {
                        add(
                            EmptyPaymentMethodItem(
                                sectionTitle = it.toCase(CaseType.SENTENCE),
                                buttonText = uiMapperUtils.getButtonText(context.getString(R.string.add_cta))
                            )
                        )
                    }
                }
            }

            // Gift cards are shown only when PayPal, Afterpay and Klarna are all unapplied. In
            // that case an applied-cards row or an empty row is always added.
            if (!isPayPalApplied && !isAfterpayApplied && !isKlarnaApplied) {
                val appliedGiftCards = checkout.appliedGiftCards
                if (!appliedGiftCards.isNullOrEmpty()) {
                    getGiftCardSection(context, appliedGiftCards).also { add(it) }
                } else {
                    // Any adjustment flagged as associate counts as an employee discount. It
                    // changes the empty gift card title and removes the add button.
                    val hasEmployeeDiscountApplied = checkout.adjustments.any { it.associate }
                    getEmptyGiftCardSection(context, hasEmployeeDiscountApplied).also { add(it) }
                }
            }

            // Promos come from the shared promo mapper, using the checkout adjustments, order
            // savings and wallet.
            add(getPromosSection(checkout.adjustments, checkout.orderSummary.savings, wallet))

            // Rewards depend on the signed-in customer's balances, so guests never get a rewards
            // row. The subtotal after savings is passed as the merchandise subtotal that gates the
            // redeem switch.
            if (isAuthenticated) {
                getRewardsSection(
                    context,
                    wallet,
                    checkout,
                    conversionListResponse,
                    checkout.orderSummary.subTotalAfterSavings
                ).also { add(it) }
            }

            context.getString(R.string.text_checkout_totals_title).let {
                add(TitleHeaderAcceleratedItem(it.toCase(CaseType.SENTENCE)))
            }

            // The totals rows come from the injected order-summary strategy and always end the
            // list.
            add(checkoutOrderSummaryUiMapperStrategy.getOrderSummarySection(checkout))
        }

        return list
    }

    /**
     * Treats every variation except CONTROL_SHOW_INTERSTITIAL as the challenger. A new variation
     * value therefore switches on the guest contact block and the "ship to" title.
     */
    private fun isSignInGateChallengerVariation(): Boolean {
        return sharedFeatureFlagsHelper.getSignInGateVariation() != SignInGateVariation.CONTROL_SHOW_INTERSTITIAL
    }

    /**
     * True when any stored shipping address is selected or when the checkout groups hold a UPS
     * location. The UPS part does not check the UPS feature flag; getShippingAddressSection
     * applies that check.
     */
    private fun hasSelectedShippingAddressOrUPSLocation(checkout: Checkout): Boolean {
        val hasSelectedShippingAddress = checkout.shippingAddresses?.any { it.selected } == true
        return hasSelectedShippingAddress || upsUseCase.hasUPSLocation(checkout.checkoutGroups)
    }

    private fun getShippingAddressSection(
        context: Context,
        checkout: Checkout,
        showUPSMessageState: Boolean
    ): ShippingAddressAcceleratedItem {
        // A UPS address is shown only when the UPS location feature is enabled for this checkout
        // and a UPS location exists. Otherwise the regular selected address is used.
        val hasUPSLocation = upsUseCase.hasUPSLocation(checkout.checkoutGroups)
        return if (upsUseCase.isUPSLocationEnabled(checkout) && hasUPSLocation) {
            getUPSAddressSection(context, checkout)
        } else {
            getRegularShippingAddressSection(context, checkout, showUPSMessageState)
        }
    }

    private fun getUPSAddressSection(
        context: Context,
        checkout: Checkout
    ): ShippingAddressAcceleratedItem {
        // Reads the delivery address of the UPS checkout group. Any missing part becomes an empty
        // string, so a null group still yields a row with separators only.
        val upsCheckoutGroup = upsUseCase.getUPSInformation(checkout.checkoutGroups)
        val upsAddress = upsCheckoutGroup?.deliveryInfo?.deliveryAddress

        val name = (upsAddress?.firstName ?: "") + " " + (upsAddress?.lastName ?: "")
        val address = (upsAddress?.addressLine1 ?: "") + (upsAddress?.addressLine2 ?: "")
        // City, state and postal code are joined as "city, state zip".
        val addressLine =
            (upsAddress?.city ?: "") + ", " +
                (upsAddress?.state ?: "") + " " + (upsAddress?.postalCode ?: "")

        // Marked as a UPS address, and the UPS check message is never attached on this path.
        return ShippingAddressAcceleratedItem(
            sectionTitle = getShippingAddressSectionTitle(),
            userName = name,
            address = address,
            cityAndZipCode = addressLine,
            buttonText = uiMapperUtils.getButtonText(context.getString(R.string.edit_cta)),
            isUPSLocation = true
        )
    }

    private fun getRegularShippingAddressSection(
        context: Context,
        checkout: Checkout,
        showUPSMessageState: Boolean
    ): ShippingAddressAcceleratedItem {
        val checkoutAddress = checkout.shippingAddresses?.firstOrNull { it.selected }
        val addressLine2 = checkoutAddress?.address2?.let { ", $it" } ?: ""

        val name = (checkoutAddress?.firstName ?: "") + " " + (checkoutAddress?.lastName ?: "")
        val address = (checkoutAddress?.address1 ?: "") + addressLine2
        val addressLine =
            (checkoutAddress?.city ?: "") + ", " +
                (checkoutAddress?.state ?: "") + " " + (checkoutAddress?.zip ?: "")

        // The styled UPS message from the injected mapper is attached only when the caller asks
        // for it through showUPSMessageState.
        val message = if (showUPSMessageState) {
            upsMessageUiMapper.getStyledMessage()
        } else {
            null
        }

        return ShippingAddressAcceleratedItem(
            sectionTitle = getShippingAddressSectionTitle(),
            userName = name,
            address = address,
            cityAndZipCode = addressLine,
            isUPSLocation = false,
            buttonText = uiMapperUtils.getButtonText(context.getString(R.string.edit_cta)),
            upsMessage = message
        )
    }

    /**
     * The challenger sign-in gate uses the sentence-cased "ship to" title; the control variation
     * uses the shipping address title unchanged.
     */
    private fun getShippingAddressSectionTitle(): String {
        return if (isSignInGateChallengerVariation()) {
            contextRef.getStringOrEmpty(R.string.text_accelerated_ship_to)
                .toCase(CaseType.SENTENCE)
        } else {
            contextRef.getStringOrEmpty(R.string.text_accelerated_shipping_address)
        }
    }

    private fun getShippingCollapsedOrDetailedSection(
        context: Context,
        checkout: Checkout,
        checkoutGroupItemList: CheckoutGroupItemList,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        isAuthenticated: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean,
        showAddAddressForShippingOptionsMsg: Boolean
    ): List<MelteNexItem> {
        // The collapse-shipping flag picks the layout. The collapsed path ignores the sign-in and
        // join arguments and the add-address flag, because its rows carry no selectable methods.
        return if (checkoutFeatureFlagsHelper.isCollapseShippingInCheckoutEnabled()) {
            getShippingCollapsedProductDetailsSection(context, checkout, checkoutGroupItemList, isSingleBrandedBagAndMatchesWithCurrentBrand)
        } else {
            getShippingProductDetailsSection(context, checkout, checkoutGroupItemList, isSingleBrandedBagAndMatchesWithCurrentBrand, isAuthenticated, onSignInClickListener, onJoinClickListener, isGuestSignInJoinCheckoutCTAEnabled, showAddAddressForShippingOptionsMsg)
        }
    }

    /**
     * Builds one detailed row per shipping group. Each row carries thumbnails, total quantity, a
     * title based on the group type, and the shipping methods of every checkout group referenced
     * by the group's cart items.
     */
    private fun getShippingProductDetailsSection(
        context: Context,
        checkout: Checkout,
        checkoutGroupItemList: CheckoutGroupItemList,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
        isAuthenticated: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean,
        showAddAddressForShippingOptionsMsg: Boolean
    ): List<ShippingProductDetailsAcceleratedItem> {
        val list = mutableListOf<ShippingProductDetailsAcceleratedItem>()

        checkoutGroupItemList.value.forEach {
            val cartItems = it.cartItems
            // Thumbnails are built from the group's cart items. The single-brand flag is handed on
            // to ThumbnailUtils unchanged.
            val thumbnailProducts = getThumbnailProducts(
                thumbnailUtils.getDomainThumbnailProductList(it.cartItems, isSingleBrandedBagAndMatchesWithCurrentBrand)
            )
            val shipmentMethodList = mutableListOf<ShipmentMethodAcceleratedItem>()

            // Counts units, not lines. For example, two cart lines with quantities 2 and 3 give 5.
            val totalShippingItems = it.cartItems.sumOf { it.quantity }
            // Distinct group ids of the cart items, in ascending order, so the method list keeps a
            // stable order no matter what order the items come in.
            val sortedGroupIds = it.cartItems
                .groupBy { it.groupId }
                .keys
                .sortedBy { it }
            // Ids with no matching checkout group are skipped. Each matching group adds all of its
            // methods, so a shipping group that spans two checkout groups lists both sets one
            // after the other.
            sortedGroupIds.forEach { groupId ->
                checkout.checkoutGroups.find { it.groupId == groupId }?.let {
                    shipmentMethodList.addAll(
                        getShipmentMethodList(context, it, checkout, cartItems, isAuthenticated, onSignInClickListener, onJoinClickListener, isGuestSignInJoinCheckoutCTAEnabled)
                    )
                }
            }

            // The title uses the same total count, and sentence case is applied to every group
            // type.
            list += ShippingProductDetailsAcceleratedItem(
                checkoutGroup = it.checkoutGroup,
                shippingProductCards = thumbnailProducts,
                shipmentMethodList = shipmentMethodList,
                totalItemGroup = totalShippingItems,
                shippingMethodTitle = getShipmentMethodTitle(
                    it.checkoutGroup,
                    thumbnailProducts,
                    totalShippingItems
                ).toCase(CaseType.SENTENCE),
                showAddAddressForShippingOptionsMsg = showAddAddressForShippingOptionsMsg
            )
        }

        return list
    }

    /**
     * Builds one collapsed row per shipping group. Each row shows the selected method's summary
     * and date instead of the full list of options.
     */
    private fun getShippingCollapsedProductDetailsSection(
        context: Context,
        checkout: Checkout,
        checkoutGroupItemList: CheckoutGroupItemList,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): List<ShippingProductDetailsCollapsedAcceleratedItem> {
        val list = mutableListOf<ShippingProductDetailsCollapsedAcceleratedItem>()

        checkoutGroupItemList.value.forEach {
            val thumbnailProducts = getThumbnailProducts(
                thumbnailUtils.getDomainThumbnailProductList(it.cartItems, isSingleBrandedBagAndMatchesWithCurrentBrand)
            )
            val totalShippingItems = it.cartItems.sumOf { it.quantity }
            val sortedGroupIds = it.cartItems
                .groupBy { it.groupId }
                .keys
                .sortedBy { it }
            // Starts as null and is overwritten by each matched checkout group that has a selected
            // method. The selection from the highest-sorted group id therefore wins; with none
            // selected, the date and description use empty fallbacks.
            var selectedShipMethod: ShippingMethod? = null
            sortedGroupIds.forEach { groupId ->
                checkout.checkoutGroups.find { it.groupId == groupId }?.let {
                    it.shippingMethods?.find { it.selected }?.let { selectedShippingMethod ->
                        selectedShipMethod = selectedShippingMethod
                    }
                }
            }

            // Drop-ship and backordered groups get no change-method action, so their edit option
            // is disabled below.
            val isFreeShipping =
                listOf(DROP_SHIP_TYPE, BACK_ORDERED_TYPE).contains(it.checkoutGroup.groupType)
            val shippingDate =
                getShippingGetItByDate(it.checkoutGroup, it.cartItems, selectedShipMethod)
            // Backordered groups always show the backordered sub-text. Other groups show option
            // name, trimmed method name and price, or null when no method is selected.
            val shippingType: String? = if (it.checkoutGroup.groupType == BACK_ORDERED_TYPE) {
                contextRef.getStringOrEmpty(R.string.text_shipping_method_backordered_sub_text)
            } else {
                selectedShipMethod?.let {
                    contextRef.getStringOrEmpty(
                        R.string.text_collapsed_shipping_description,
                        it.optionName.orEmpty(),
                        it.name.trimEnd(),
                        getFormattedPrice(it.price)
                    )
                }
            }
            list += ShippingProductDetailsCollapsedAcceleratedItem(
                shippingProductCards = thumbnailProducts,
                shippingMethodTitle = getShipmentMethodTitle(
                    it.checkoutGroup,
                    thumbnailProducts,
                    totalShippingItems
                ).toCase(CaseType.SENTENCE),
                getItByDate = shippingDate,
                selectedShippingMethodText = shippingType,
                buttonText = uiMapperUtils.getButtonText(context.getString(R.string.edit_cta)),
                showEditButton = !isFreeShipping
            )
        }

        return list
    }

    /**
     * Backordered titles count thumbnails, so they count products. Drop-ship and regular titles
     * count total units. The count serves both as the plural selector and as a format argument.
     */
    private fun getShipmentMethodTitle(
        checkoutGroup: CheckoutGroup,
        thumbnailProduct: List<ThumbnailProduct>,
        totalShippingItems: Int
    ): String {
        return when (checkoutGroup.groupType) {
            BACK_ORDERED_TYPE -> contextRef.getQuantityStringOrEmpty(
                R.plurals.text_shipping_method_backordered_header,
                thumbnailProduct.size,
                thumbnailProduct.size
            )

            DROP_SHIP_TYPE -> {
                // Only the Gap brand uses the sentence-case drop-ship header. The drop-ship header
                // also includes the group title, or an empty string when that title is null.
                val dropShipHeaderTitleResId = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                    R.plurals.text_shipping_method_dropship_header_sentence_case
                } else {
                    R.plurals.text_shipping_method_dropship_header
                }
                contextRef.getQuantityStringOrEmpty(
                    dropShipHeaderTitleResId,
                    totalShippingItems,
                    checkoutGroup.title ?: "",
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
    }

    /**
     * Maps shipping methods to selectable rows that carry a formatted price, a get-it-by date, a
     * sub-text and an optional sign-in-or-join message. A null method list gives an empty list.
     */
    private fun getShipmentMethodList(
        context: Context,
        checkoutGroup: CheckoutGroup,
        checkout: Checkout,
        cartItems: List<CartItem>,
        isAuthenticated: Boolean,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean
    ): List<ShipmentMethodAcceleratedItem> {
        val subTotal = checkout.orderSummary.subTotal
        // When a UPS location exists and is enabled, the UPS group's methods replace the passed
        // group's methods. Every shipping group then lists the same UPS options, while the
        // backordered check still uses the passed group.
        val hasUPSLocationAndIsEnabled = upsUseCase.hasUPSLocationAndIsEnabled(checkout)

        return if (hasUPSLocationAndIsEnabled) {
            val upsCheckoutGroup = upsUseCase.getUPSInformation(checkout.checkoutGroups)
            upsCheckoutGroup?.shippingMethods
        } else {
            checkoutGroup.shippingMethods
        }?.map { shipMethod ->
            val shippingDate = getShippingGetItByDate(checkoutGroup, cartItems, shipMethod)

            val shippingType: String? = if (checkoutGroup.groupType == BACK_ORDERED_TYPE) {
                contextRef.getStringOrEmpty(R.string.text_shipping_method_backordered_sub_text)
            } else {
                contextRef.getStringOrEmpty(R.string.text_shipping_method_sub_text, shipMethod.optionName.orEmpty(), shipMethod.name)
            }

            // additionalInfo is non-null only for the selected method, and only when
            // getSignInOrJoinMessage's other conditions also hold.
            ShipmentMethodAcceleratedItem(
                id = shipMethod.id,
                typeId = shipMethod.typeId,
                price = getFormattedPrice(shipMethod.price),
                optionName = shipMethod.optionName.orEmpty(),
                getItByDate = shippingDate,
                name = shippingType.orEmpty(),
                selected = shipMethod.selected,
                signInOrJoinMessage = getSignInOrJoinMessage(
                    context,
                    shipMethod.selected,
                    isAuthenticated,
                    subTotal,
                    onSignInClickListener,
                    onJoinClickListener,
                    isGuestSignInJoinCheckoutCTAEnabled
                )
            )
        } ?: emptyList()
    }

    /**
     * Returns the date text for a group and method. Backordered groups use the earliest ship date
     * message of their cart items, or an empty string. Other groups format the method's get-it-by
     * date with the pattern weekday, full month name and day of month.
     */
    private fun getShippingGetItByDate(
        checkoutGroup: CheckoutGroup,
        cartItems: List<CartItem>,
        shippingMethod: ShippingMethod?
    ) = if (checkoutGroup.groupType == BACK_ORDERED_TYPE) {
        estShipDateMapper.getEarliestShipDateMessage(cartItems) ?: ""
    } else if (checkoutFeatureFlagsHelper.isCollapseShippingInCheckoutEnabled()) {
        // With collapsed shipping the formatted date is placed inside the get-it-by template.
        // Without it the bare formatted date is returned, so the two layouts show different text
        // for the same method.
        contextRef.getStringOrEmpty(
            R.string.text_get_it_by_date,
            (shippingMethod?.getItByDate ?: "").getItByDateFormat("EEEE, MMMM d")
        )
    } else {
        (shippingMethod?.getItByDate ?: "").getItByDateFormat("EEEE, MMMM d")
    }

    /**
     * Public so other callers can build the same message. The two click callbacks are bound, in
     * order, to the first and second annotation in the string resource.
     */
    fun getSignInOrJoinMessage(
        context: Context,
        isSelected: Boolean,
        isAuthenticated: Boolean,
        subtotal: Double,
        onSignInClickListener: () -> Unit,
        onJoinClickListener: () -> Unit,
        isGuestSignInJoinCheckoutCTAEnabled: Boolean
    ): CharSequence? {
        // All four conditions must hold: CTA flag on, method selected, user not signed in, and a
        // subtotal of at least 50. For example, a subtotal of 49.99 returns null.
        return if (isGuestSignInJoinCheckoutCTAEnabled && isSelected && !isAuthenticated && subtotal >= 50) {
            applyUnderlineClickableSpannable(
                contextRef.getTextOrEmpty(R.string.text_accelerated_sign_in_or_join_free_shipping),
                context.resolveAttributeColor(R.attr.colorPrimary),
                { onSignInClickListener() },
                { onJoinClickListener() }
            )
        } else {
            null
        }
    }

    /**
     * An exact 0.0 price shows the localized "free" text; any other price uses dollar formatting.
     */
    private fun getFormattedPrice(price: Double) =
        if (price == 0.0) contextRef.getStringOrEmpty(R.string.free) else price.dollarFormat()

    private fun getGiftMessage(
        context: Context,
        giftOptions: GiftOptions?
    ): GiftMessageAcceleratedItem {
        val title = context.getString(R.string.text_checkout_gift_message_hint)
            .toCase(CaseType.SENTENCE)
        // A null gift-options object and a null message both become an empty message. The empty
        // message also switches the button from edit to add.
        val giftMessage = giftOptions?.messageText ?: ""
        val textButtonRes = if (giftMessage.isEmpty()) R.string.add_cta else R.string.edit_cta
        val editCTA = uiMapperUtils.getButtonText(context.getString(textButtonRes))
        return GiftMessageAcceleratedItem(title, giftMessage, editCTA)
    }

    /**
     * Builds one row per in-store pickup group. Cart items are grouped by group id, ordered by
     * ascending id, paired with their checkout group, and only groups of the dralatix type are kept.
     */
    private fun getPickupLocation(
        context: Context,
        checkout: Checkout,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean
    ): MutableList<PickUpLocationAcceleratedItem> {
        // A null cart item list, and group ids without a matching checkout group, both lead to
        // fewer rows, never to an error.
        val checkoutGroupItemList = checkout.cartItems
            ?.groupBy { it.groupId }
            ?.run {
                keys.sortedBy { it }.mapNotNull { groupId ->
                    checkout.checkoutGroups.find { it.groupId == groupId }?.let { checkoutGroup ->
                        CheckoutGroups(checkoutGroup, this[groupId].orEmpty().toMutableList())
                    }
                }
            }
            ?.filter { it.checkoutGroup.groupType == DRALATIX_TYPE }
            .orEmpty()

        // Each group came from groupBy, so it holds at least one cart item; first() reads the
        // brand abbreviation from that item.
        return checkoutGroupItemList.map { checkItemGroup ->
            val brand = getBrand(
                checkItemGroup.cartItems
                    .first()
                    .product
                    .brand.abbrName
            ).longName

            // Gap uses its own title template. Every other current brand uses the generic one,
            // with the item brand's long name in both.
            val pickupTitle = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                context.getString(R.string.text_checkout_pickup_title_location_brand_gap, brand)
            } else {
                context.getString(R.string.text_checkout_pickup_title_location_brand, brand)
            }

            // A missing store or address gives an empty location name. Otherwise the address is
            // reshaped by getFormattedAddress.
            val formattedAddress = checkItemGroup.checkoutGroup.storePickupInfo?.storeAddress
                ?.getFormattedAddress().orEmpty()
            val thumbnailProducts = getThumbnailProducts(
                thumbnailUtils.getDomainThumbnailProductList(checkItemGroup.cartItems, isSingleBrandedBagAndMatchesWithCurrentBrand)
            )
            // Pickup counts cart lines, unlike shipping titles, which sum quantities. Three lines
            // of quantity 2 each read as 3 here.
            val itemCountLabel = contextRef.getQuantityStringOrEmpty(
                R.plurals.text_review_pickup_item_count,
                checkItemGroup.cartItems.size,
                checkItemGroup.cartItems.size
            )

            PickUpLocationAcceleratedItem(
                storeAddress = formattedAddress,
                countItems = itemCountLabel,
                productImages = thumbnailProducts,
                brandStoreName = pickupTitle
            )
        }.toMutableList()
    }

    /**
     * Maps each domain thumbnail with the injected mapper, keeping the input order.
     */
    private fun getThumbnailProducts(domainThumbnailProducts: List<ThumbnailProductDomain>): List<ThumbnailProduct> {
        return domainThumbnailProducts.map {
            thumbnailProductsMapper.mapThumbnailProductDomainToThumbnailProduct(it)
        }
    }

    /**
     * Maps the two-letter abbreviation to a domain brand. Any code other than AT, BR or ON,
     * including an empty one, falls back to GAP.
     */
    private fun getBrand(abbrBrandName: String): com.valvirex.velmedex.domain.Brand = when (abbrBrandName) {
        "AT" -> com.valvirex.velmedex.domain.Brand.Athleta
        "BR" -> com.valvirex.velmedex.domain.Brand.BananaRepublic
        "ON" -> com.valvirex.velmedex.domain.Brand.OldNavy
        else -> com.valvirex.velmedex.domain.Brand.GAP
    }

    /**
     * Reshapes a comma-separated store address into a localized template. Addresses with three
     * pieces or fewer are returned unchanged.
     */
    private fun String.getFormattedAddress(): String {
        var formattedAddress = this
        // Drops the "US, " segment first. The delimiter ", ".trim() is a bare comma, so pieces
        // after the first keep their leading space.
        val splettedAddress = this.replace("US, ", "").split(", ".trim())
        // The last three pieces are read from the end. For example, the four pieces A, B, C, D
        // give street B, city C and zip D, with A as the leading piece.
        if (splettedAddress.size > 3) {
            val countryZipCode = splettedAddress.last()
            val cityName = splettedAddress[splettedAddress.size - 2].capitalizeWords()
            val streetAddress = splettedAddress[splettedAddress.size - 3]
            // Exactly five pieces use the long template with the first two pieces. Four, or six
            // and more, use the regular template with only the first piece, so any extra middle
            // pieces are dropped.
            formattedAddress = when (splettedAddress.size) {
                5 -> {
                    contextRef.getStringOrEmpty(
                        R.string.text_checkout_pickup_long_address,
                        splettedAddress[0],
                        splettedAddress[1],
                        cityName,
                        streetAddress,
                        countryZipCode
                    )
                }

                else -> {
                    contextRef.getStringOrEmpty(
                        R.string.text_checkout_pickup_regular_address,
                        splettedAddress[0],
                        cityName,
                        streetAddress,
                        countryZipCode
                    )
                }
            }
        }
        return formattedAddress
    }

    private fun getPickupPerson(context: Context, person: Person): PickUpPersonInfoAcceleratedItem {
        // First and last name are joined with one space.
        val personName = "%s %s".format(person.firstName, person.lastName)
        val personPhone = person.phone.getPhoneLabel()
        val editCTA = uiMapperUtils.getButtonText(context.getString(R.string.edit_cta))
        return PickUpPersonInfoAcceleratedItem(personName, personPhone, editCTA)
    }

    /**
     * A null, empty or whitespace-only phone shows the "no mobile number" text. Any other value
     * goes through the common phone formatter.
     */
    private fun String?.getPhoneLabel(): String {
        return if (this.isNullOrBlank()) {
            contextRef.getStringOrEmpty(R.string.text_checkout_review_no_mobile_number_added)
        } else {
            this.toPhoneNumber()
        }
    }

    /**
     * Builds a visible row listing every applied gift card, with its last four digits in the
     * header and its applied amount and remaining balance in dollar format.
     */
    private fun getGiftCardSection(
        context: Context,
        giftCards: List<AppliedGiftCards>
    ): GiftCardAcceleratedItem {
        val title = context.getString(R.string.text_checkout_review_gift_card_subtitle)

        val giftCardSettingsList = mutableListOf<GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem>()
        giftCards.forEach {
            val giftCardItem = GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem(
                cardId = it.id,
                giftCardIcon = R.drawable.ic_gift_card,
                giftCardText =
                context.getString(
                    R.string.text_accelerated_checkout_gift_card_title_item,
                    it.lastFour
                ),
                discount = it.amount.dollarFormat(),
                balance = it.balance.dollarFormat()
            )
            giftCardSettingsList.add(giftCardItem)
        }

        val editCTA = uiMapperUtils.getButtonText(context.getString(R.string.edit_cta))
        return GiftCardAcceleratedItem(title, editCTA, giftCardSettingsList, View.VISIBLE)
    }

    /**
     * Builds the gift card row for when no cards are applied. The item list is empty and the row
     * is GONE. An employee discount swaps the title and removes the add button by passing a null
     * CTA.
     */
    private fun getEmptyGiftCardSection(
        context: Context,
        hasEmployeeDiscountApplied: Boolean
    ): GiftCardAcceleratedItem {
        val giftCardTitleStringRes = when (hasEmployeeDiscountApplied) {
            true -> R.string.text_checkout_review_employee_discount_gift_card_subtitle
            false -> R.string.text_checkout_review_gift_card_subtitle
        }
        val title = context.getString(giftCardTitleStringRes)

        val addCTA = if (hasEmployeeDiscountApplied) {
            null
        } else {
            uiMapperUtils.getButtonText(context.getString(R.string.add_cta))
        }

        val detailsList: List<GiftCardsAcceleratedItem.GiftCardChildAcceleratedItem> = emptyList()
        return GiftCardAcceleratedItem(
            subText = title,
            buttonText = addCTA,
            giftCardList = detailsList,
            giftCardListVisibility = View.GONE
        )
    }

    private fun getGiftCardCoversTotalPaymentSection(context: Context): GiftCardCoversTotalPaymentItem {
        val title = context.getString(R.string.text_checkout_gift_card_covers_total_payment)
        return GiftCardCoversTotalPaymentItem(title)
    }

    /**
     * Delegates to the shared promo rewards mapper so the promos row matches the one built
     * elsewhere.
     */
    private fun getPromosSection(
        adjustments: List<Adjustment>,
        totalSavings: Double,
        wallet: Wallet?
    ): PromoAcceleratedItem {
        return promoRewardsUiMapper.getPromosSection(adjustments, totalSavings, wallet)
    }

    /**
     * Builds the active rewards row when the customer has spendable points or has already applied
     * points; otherwise it builds the inactive row. The active row combines a spinner of
     * conversion tiers, a preselected tier, the balances text and the switch state.
     */
    private fun getRewardsSection(
        context: Context,
        wallet: Wallet?,
        checkout: Checkout,
        conversionListResponse: ConversionListItems,
        merchandiseSubTotal: Double
    ): RewardAcceleratedItem {
        val pointsConversionList = pointsConversionMapper.getPointsList(
            conversionListResponse
        )
        // The largest tier by points is one of the inputs used to resolve the active points.
        val maxGeneralRewardsPointsAvailable =
            pointsConversionList.maxByOrNull { it.points }

        val backboneRewardBalance = checkout.points?.balance.orZero()
        val activePointCyberRewardBalance = wallet?.mtl?.points?.activePoints
        val maxGeneralRewards = maxGeneralRewardsPointsAvailable?.points
        // The shared resolver combines the checkout balance, the wallet's active points and the
        // largest tier into the points the customer can spend now.
        val activePoints = resolveActivePoints(
            backboneRewardBalance,
            activePointCyberRewardBalance,
            maxGeneralRewards
        )

        val currentBrand = BrandManager.INSTANCE.currentBrand
        val potentialPoints = checkout.points
        // Points count as applied only when the checkout's point count is non-zero and the
        // whole-dollar part of the amount is non-zero. For example, an amount of 0.5 truncates to
        // 0 and counts as not applied.
        val hasAppliedPoints =
            potentialPoints != null && !potentialPoints.points.isZero() && !potentialPoints.amount.toInt()
                .isZero()

        // An active balance of 0 with nothing applied gives the inactive row, even if tiers exist.
        return if (activePoints != 0 || hasAppliedPoints) {
            // The adapter wraps the same tier list used for the preselection below, so positions
            // in the spinner line up with pointsConversionList.
            val pointsArrayAdapter = ArrayAdapter(
                context,
                R.layout.item_wallet_rewards_donation_amount,
                pointsConversionList
            )

            val preselectionTemplate = contextRef.getStringOrEmpty(
                R.string.loyalty_points_conversion_item
            )
            // Applied points are shown as they are, even when they match no tier. Otherwise the
            // largest tier that fits within activePoints is picked. For example, with tiers of
            // 100, 200 and 500 and 350 active points, the 200 tier is picked.
            val preselection = if (hasAppliedPoints) {
                val appliedPoints = potentialPoints?.points.orZero()
                val appliedAmount = potentialPoints?.amount.orZero()
                val pointsAmountLabel =
                    preselectionTemplate.format(
                        appliedAmount.dollarFormatNoFloat(),
                        appliedPoints.thousandsFormat()
                    )
                PointsConversionItem(appliedPoints, appliedAmount, pointsAmountLabel)
            } else {
                val selectedConversionItem = pointsConversionList
                    .filter { it.points <= activePoints }
                    .maxByOrNull { it.points }
                // This label is used only when no tier fits, because a found tier keeps its own
                // label. Below the minimum it shows the points still missing; for example, 60
                // active points gives 100 - 60 = 40.
                val pointsAmountLabel = if (activePoints < MIN_REDEEMABLE_POINTS) {
                    contextRef.getStringOrEmpty(R.string.redeem_points_earn).format(
                        MIN_REDEEMABLE_POINTS - activePoints
                    )
                } else {
                    preselectionTemplate.format(
                        selectedConversionItem?.amount.orZero().dollarFormatNoFloat(),
                        selectedConversionItem?.points.orZero().thousandsFormat()
                    )
                }
                // The fallback item has 0 points, which makes getSelectedItemLabel show the "none"
                // text.
                selectedConversionItem ?: PointsConversionItem(0, 0.0, pointsAmountLabel)
            }

            // The spinner's selected-text label is derived from the preselection's points and
            // label.
            val selectedItemText = getSelectedItemLabel(preselection)

            // Of these two labels only one is shown: the redeemed label when points are applied,
            // and the points-and-amount label otherwise.
            val redeemedPoints =
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_payment_points_redeemed,
                    preselection.points.thousandsFormat()
                )
            val appliedRewardsLabel =
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_payment_applied_rewards,
                    preselection.amount.dollarFormatNoFloat(),
                    preselection.points.thousandsFormat()
                )

            // Treats rewards as applied when the amount is above zero. This is looser than
            // hasAppliedPoints, which also needs a non-zero point count and a whole-dollar amount.
            val hasAppliedGeneralRewards = checkout.points
                ?.run { amount > 0 }
                ?: false

            // The applied points are added back to the balance only in the non-composite branch
            // below.
            val rewardPointBalance =
                if (hasAppliedGeneralRewards) checkout.points?.points.orZero() else 0

            // With composite checkout services, the backbone balance is shown when it is at least
            // 1 or rewards are applied, otherwise the wallet's active points. Without it, applied
            // points plus balance are used; for example, 500 applied and 700 left gives 1200,
            // falling back to the wallet when the sum is 0 and nothing is applied.
            val totalRewardsAvailable =
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    val backboneRewards = checkout.points?.balance.orZero()
                    if (backboneRewards >= 1 || hasAppliedGeneralRewards) {
                        backboneRewards
                    } else {
                        activePointCyberRewardBalance.orZero()
                    }
                } else {
                    val cumulativePoints = rewardPointBalance +
                        (checkout.points?.balance.orZero())
                    if (cumulativePoints >= 1 || hasAppliedGeneralRewards) {
                        cumulativePoints
                    } else {
                        activePointCyberRewardBalance.orZero()
                    }
                }
            // The number after the label's colon is bolded further down, so the template's colon
            // position matters.
            val labelRewardsAvailable: String =
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_payment_remaining_rewards,
                    totalRewardsAvailable.thousandsFormat()
                )

            val totalAvailableRewardsPoints = activePoints
            // Compared against the resolved activePoints, not the displayed total. For example, 99
            // active points cannot redeem even if the label shows more.
            val hasEnoughPointsToRedeem = totalAvailableRewardsPoints >= MIN_REDEEMABLE_POINTS

            // True when any cart item has no price-and-points total. A null cart list counts as
            // false.
            val hasItemsWithoutPrice =
                checkout.cartItems?.any { it.totalPriceAndPoints == null } == true

            val canRedeemRewards = hasEnoughPointsToRedeem || hasAppliedPoints

            // The switch is enabled only when points can be redeemed or are already applied, the
            // merchandise subtotal is positive, and at least one item lacks a price-and-points
            // total.
            val shouldSwitchRewardsBeEnabled =
                canRedeemRewards &&
                    merchandiseSubTotal > 0 &&
                    hasItemsWithoutPrice

            // Old Navy gets its own checkbox selector drawable; every other brand shares one.
            val checkBoxDrawable = if (currentBrand == Brand.OldNavy) {
                R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
            } else {
                R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
            }.let { contextRef.getDrawable(it) }

            // Bolds everything after the first colon of the balance label. For example, in a label
            // reading "Rewards: 1,200" the colon is at index 7, so indices 8 to the end are
            // bolded. The switch is checked exactly when points are applied.
            RewardAcceleratedActiveItem(
                pointsTotalActive = totalAvailableRewardsPoints,
                remainingBalancePoints = labelRewardsAvailable.applyBoldSpannable(
                    labelRewardsAvailable.indexOf(":") + 1,
                    labelRewardsAvailable.length
                ),
                amountsAdapter = pointsArrayAdapter,
                isRedeemSelectorEnabled = shouldSwitchRewardsBeEnabled,
                arePointsApplied = hasAppliedPoints,
                preselection = preselection,
                selectedItemLabel = selectedItemText,
                redeemingPointsText = if (hasAppliedPoints) redeemedPoints else appliedRewardsLabel,
                rewardsRedeemRes = R.string.text_checkout_payment_rewards_to_redeem_hint,
                amountsList = pointsConversionList,
                backgroundSelector = R.drawable.northstar_rewards_rounded_selector,
                brand = getDomainBrand(currentBrand),
                rewardsCheckboxDrawable = checkBoxDrawable
            )
        } else {
            // The inactive row always shows a zero balance and cannot be switched.
            val message =
                contextRef.getStringOrEmpty(R.string.text_checkout_payment_remaining_rewards, 0)
            val hint = message.applyBoldSpannable(
                message.indexOf(":") + 1,
                message.length
            )
            // Asks for the full minimum of points, since nothing is spendable here.
            val inactiveRewardsConversionItem =
                contextRef.getStringOrEmpty(R.string.redeem_points_earn, MIN_REDEEMABLE_POINTS)

            val checkBoxDrawable = if (currentBrand == Brand.OldNavy) {
                R.drawable.ic_item_checkbox_selector_accelerated_review_old_navy
            } else {
                R.drawable.ic_item_checkbox_selector_accelerated_review_all_brands
            }.let { contextRef.getDrawable(it) }

            RewardAcceleratedInactiveItem(
                pointsTotalActive = 0,
                remainingBalancePoints = hint,
                isRedeemSelectorEnabled = false,
                arePointsApplied = false,
                selectedItemLabel = inactiveRewardsConversionItem,
                backgroundSelector = R.drawable.northstar_rewards_rounded_selector,
                rewardsCheckboxDrawable = checkBoxDrawable
            )
        }
    }

    /**
     * A tier with points and a label gets its text bolded up to, but not including, the character
     * just before the first "(". In "ABC (x)" that "(" is at 4, so indices 0 to 3 bold "ABC".
     * Otherwise the "none" text is returned unstyled.
     */
    private fun getSelectedItemLabel(preselection: PointsConversionItem): CharSequence {
        return if (preselection.points != 0 && !preselection.label.isNullOrEmpty()) {
            preselection.label.orEmpty().applyBoldSpannable(0, preselection.label.orEmpty().indexOf("(") - 1)
        } else {
            spannableStringProvider.getSpannableString(
                contextRef.getStringOrEmpty(R.string.redeem_points_none)
            )
        }
    }

    /**
     * Applies one bold span over a half-open range on a new spannable copy; the receiver string
     * itself is unchanged.
     */
    private fun String.applyBoldSpannable(startIndex: Int, endIndex: Int): Spannable {
        val spannableString = spannableStringProvider.getSpannableString(this)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Returns the terms and privacy legend with two clickable links, or empty text if the Context
     * is gone. The first annotation opens the terms URL and the second opens the privacy URL, both
     * through onWebViewClickCallback.
     */
    fun getLegalSection(): CharSequence {
        val context =
            contextRef.get() ?: return ""

        // The terms URL comes from a theme attribute, so it can differ by brand theme; the privacy
        // URL is a plain string resource.
        val termsAndConditionsUrl =
            context.getString(context.resolveAttribute(R.attr.termsAndConditionsUrl))
        val privacyPolicyUrl = context.getString(R.string.privacy_policy)

        // getText keeps the resource's annotation markup, which applyUnderlineClickableSpannable
        // needs in order to place the links.
        val termsAndPrivacy = context.getText(R.string.text_checkout_review_terms_conditions_legend)
        return applyUnderlineClickableSpannable(
            termsAndPrivacy,
            context.resolveAttributeColor(R.attr.colorPrimary),
            { onWebViewClickCallback(termsAndConditionsUrl) },
            { onWebViewClickCallback(privacyPolicyUrl) }
        )
    }

    // This function is need in order to generate ClickableSpan objects for each each string with link
    private fun getClickableUnderlineSpan(listener: () -> Unit) = object : ClickableSpan() {
        // ClickableSpan's default drawing underlines the text. That is the only underline these
        // links get, since no separate UnderlineSpan is added here.
        override fun onClick(widget: View) = listener()
    }

    /**
     * Copies the text into a new spannable and adds click, bold and color spans over each
     * Annotation span, pairing annotations with actionsByOrder by index. If anything throws, the
     * plain text is returned with no spans.
     */
    private fun applyUnderlineClickableSpannable(
        annotatedText: CharSequence,
        linkColor: Int,
        vararg actionsByOrder: () -> Unit,
    ): CharSequence {
        return try {
            // The cast throws for text without markup, because getText then returns a plain
            // String. The catch below turns that case into unstyled text.
            val spString = annotatedText as SpannedString
            val raw = annotatedText.toString()

            val spannableString = spannableStringProvider.getSpannableString(raw)

            // The annotation spans are read from the original spanned text, and their start and
            // end offsets are reused on the copy. This works because both hold the same
            // characters.
            val annotations = spString.getSpans(
                0,
                annotatedText.length,
                Annotation::class.java
            )
            annotations.forEachIndexed { index, annotation ->
                val onClickAction: () -> Unit = actionsByOrder.getOrNull(index) ?: return spannableString
                spannableString.setSpan(
                    getClickableUnderlineSpan(onClickAction),
                    spString.getSpanStart(annotation),
                    spString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spString.getSpanStart(annotation),
                    spString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The foreground color replaces the default link color with the theme's primary
                // color for the annotated range.
                spannableString.setSpan(
                    ForegroundColorSpan(linkColor),
                    spString.getSpanStart(annotation),
                    spString.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            spannableString
        } catch (e: Exception) {
            // Any failure, such as text without annotations, falls back to plain spannable text,
            // so callers always get displayable text.
            spannableStringProvider.getSpannableString(annotatedText.toString())
        }
    }

    /**
     * Chooses the banner text depending on whether the customer already holds the branded card.
     */
    fun getBannerMessage(hasBrandedCard: Boolean): String =
        if (hasBrandedCard) {
            contextRef.getStringOrEmpty(R.string.text_card_member_exclusive_banner_message)
        } else {
            contextRef.getStringOrEmpty(R.string.text_add_card_member_exclusive_banner_message)
        }

    /**
     * The button label is fully underlined, from index 0 to its length, on a fresh spannable.
     */
    fun getBannerViewButtonText(hasBrandedCard: Boolean): CharSequence {
        val rawText = if (hasBrandedCard) {
            contextRef.getStringOrEmpty(R.string.text_tender_shift_use_card)
        } else {
            contextRef.getStringOrEmpty(R.string.text_add_card)
        }

        return spannableStringProvider.getSpannableString(rawText).apply {
            setSpan(UnderlineSpan(), 0, rawText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * With no payments the button invites adding a payment method. Otherwise the order total, or
     * an empty string when null, is put into the place-order template. Both are sentence-cased.
     */
    fun getPlaceOrderButtonText(hasEmptyPayments: Boolean, orderTotal: String? = null): String =
        if (hasEmptyPayments) {
            contextRef.getStringOrEmpty(
                R.string.text_checkout_payment_accelerated_payment_method_add_new
            ).toCase(CaseType.SENTENCE)
        } else {
            contextRef.getStringOrEmpty(
                R.string.text_checkout_review_place_order_button,
                orderTotal.orEmpty()
            ).toCase(CaseType.SENTENCE)
        }

    companion object {
        /**
         * Group type values compared against checkoutGroup.groupType to pick titles, date text and
         * editability.
         */
        private const val BACK_ORDERED_TYPE = "gap-backorder"
        private const val DROP_SHIP_TYPE = "3rd-party"
        private const val DRALATIX_TYPE = "dralatix"
        /**
         * Minimum active points needed before rewards can be redeemed. It is also the base for the
         * "earn more" count, for example 100 - 60 = 40.
         */
        private const val MIN_REDEEMABLE_POINTS = 100
    }
}
