/*
 * Sends the checkout analytics events through analyticsService: screen views through trackView,
 * everything else as CheckoutEvent, SignInUpEvent or MiscellaneousEvent objects through
 * trackEvent. Order completion is also sent to Braze.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.Gson
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.extensions.getShippingCheckoutGroupItemList
import com.valvirex.velmedex.domain.extensions.isAfterpayApplied
import com.valvirex.velmedex.domain.extensions.isGiftCardApplied
import com.valvirex.velmedex.domain.extensions.isPayPalApplied
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.CheckoutEvent
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.CheckoutScreen
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.bloomReachBrandName
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.brandShortNameForAnalytics
import com.valvirex.velmedex.presentation.utils.BrandManager
import org.json.JSONObject
import kotlin.math.abs

/**
 * Fixed screen name passed to the join and sign-in tap events, whatever checkout step they come
 * from.
 */
private const val CHECKOUT_SCREEN = "Checkout"
/**
 * Matched exactly and case-sensitively in setModulePageName, so any other spelling of this name is
 * reported as Review.
 */
private const val PAYMENT_SCREEN_NAME = "Checkout - Payment"
/**
 * Fallback reason sent with a rewards redemption failure when the error's message is empty.
 */
private const val DEFAULT_COUPON_ERROR_MESSAGE = "We are unable to apply this code right now."

/**
 * The only state is the injected analyticsService and the brand read on demand. Each track method
 * builds one event and hands it to trackEvent or trackView. trackOrderCompleted also logs a custom
 * event on the Braze instance it is given.
 */
class CheckoutEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService
) : CheckoutEventsAnalytics {

    /**
     * Brand is read on each use, so a brand switch is reflected.
     */
    private val currentBrand: Brand
        get() = BrandManager.INSTANCE.getCurrentBrand()

    /**
     * Seller types other than the three listed are all reported as "Unknown".
     */
    private fun BagSellerType.toSellerTypeLabel() = when (this) {
        BagSellerType.GAP -> "Brand"
        BagSellerType.MIXED -> "Omni"
        BagSellerType.THIRD_PARTY -> "Dropship"
        else -> "Unknown"
    }

    /**
     * Codes are compared as exact strings, so "01", " 1" or an unlisted code such as "10" all give
     * "Unknown". For example, "30" gives the BARCLAYS_BR_PLCC label.
     */
    private fun mapCardType(cardType: String) = when (cardType) {
        "1" -> CheckoutEvent.CardTypeAnalytics.VISA.value
        "2" -> CheckoutEvent.CardTypeAnalytics.MASTERCARD.value
        "3" -> CheckoutEvent.CardTypeAnalytics.AMERICAN_EXPRESS.value
        "4" -> CheckoutEvent.CardTypeAnalytics.DISCOVER.value
        "5" -> CheckoutEvent.CardTypeAnalytics.BR_PLCC.value
        "6" -> CheckoutEvent.CardTypeAnalytics.JCB.value
        "7" -> CheckoutEvent.CardTypeAnalytics.ON_PLCC.value
        "8" -> CheckoutEvent.CardTypeAnalytics.GAP_PLCC.value
        "9" -> CheckoutEvent.CardTypeAnalytics.DINERS.value
        "11" -> CheckoutEvent.CardTypeAnalytics.ATHLETA_PLCC.value
        "30" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_BR_PLCC.value
        "31" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_ON_PLCC.value
        "32" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_GAP_PLCC.value
        "33" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_ATHLETA_PLCC.value
        "34" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_BR_CBCC_MASTERCARD.value
        "35" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_ON_CBCC_MASTERCARD.value
        "36" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_GAP_CBCC_MASTERCARD.value
        "37" -> CheckoutEvent.CardTypeAnalytics.BARCLAYS_ATHLETA_CBCC_MASTERCARD.value
        else -> "Unknown"
    }

    /**
     * A reward type without its own label is reported as Point.
     */
    private fun RewardType.toRewardsTypeAnalytic() = when (this) {
        RewardType.SUPER_CASH -> CheckoutEvent.RewardsTypeAnalytic.SuperCash
        RewardType.GAP_CASH -> CheckoutEvent.RewardsTypeAnalytic.GapCash
        RewardType.MTL -> CheckoutEvent.RewardsTypeAnalytic.LoyaltyRewards
        else -> CheckoutEvent.RewardsTypeAnalytic.Point
    }

    /**
     * The sign of amount is dropped; not applies gives "0".
     */
    private fun getAdjustmentAmount(applies: Boolean, amount: Double) =
        if (applies) abs(amount).toString() else "0"

    /**
     * Only a brand whose abbrName equals the brandCode of the one Brand constant read here is
     * renamed to that constant's brandShortName; every other brand keeps its abbrName. Used for
     * the category list of checkout started.
     */
    private fun getBrandShortName(brand: BrandData): String {
        val gap = Brand.GAP
        return if (brand.abbrName == gap.brandCode) gap.brandShortName else brand.abbrName
    }

    /**
     * Computed again on every call, so each event reports the sign-in state at the moment it is
     * sent.
     */
    private suspend fun getSessionRecognitionStatus(signedInStatusUseCase: SignedInStatusUseCase): String =
        signedInStatusUseCase.getAccountLoggedStatus().getSessionRecognitionStatusAnalytics()

    // One entry per cart item of each group.
    private fun getShippingPrices(checkout: Checkout): List<String> {
        val prices = mutableListOf<String>()
        // The outer loop covers the groups from getShippingCheckoutGroupItemList. The inner loop
        // repeats a group's entry once per cart item. Example: a group of 3 items with one
        // selected method priced 5.0 adds "5.0" three times, and a "dralatix" group of 2 items
        // adds "0.0" twice.
        getShippingCheckoutGroupItemList(checkout).value.forEach { groups ->
            for (index in 1..groups.cartItems.size) {
                if (groups.checkoutGroup.groupType == "dralatix") {
                    prices.add("0.0")
                } else {
                    // A group with null shippingMethods or none selected adds nothing for its
                    // items. Two selected methods add two entries per item.
                    groups.checkoutGroup.shippingMethods
                        ?.filter { it.selected }
                        ?.forEach { prices.add(it.price.toString()) }
                }
            }
        }
        return prices
    }

    // Same per-item loop as the shipping prices, so the two lists line up entry for entry.
    private fun getShippingOptionNames(checkout: Checkout): List<String> {
        val names = mutableListOf<String>()
        // A "dralatix" group reports "Pickup" for each item. A selected method with a null
        // optionName adds "".
        getShippingCheckoutGroupItemList(checkout).value.forEach { groups ->
            for (index in 1..groups.cartItems.size) {
                if (groups.checkoutGroup.groupType == "dralatix") {
                    names.add("Pickup")
                } else {
                    groups.checkoutGroup.shippingMethods
                        ?.filter { it.selected }
                        ?.forEach { names.add(it.optionName ?: "") }
                }
            }
        }
        return names
    }

    /**
     * Gives one "True" or "False" per item. True means some display message of some product flag
     * contains flag as a substring, so "Final Sale" also matches a longer message. Null
     * productFlags gives "False", and null items gives an empty list.
     */
    private fun getProductFlagValues(items: List<CartItem>?, flag: String): List<String> =
        items?.map { item ->
            val hasFlag = item.product.productFlags?.any { data ->
                data.displayMessages.any { it.contains(flag) }
            } ?: false
            if (hasFlag) "True" else "False"
        } ?: emptyList()

    /**
     * One entry per item: "True" when thirdPartyDetails is present, otherwise "False". Null items
     * gives an empty list.
     */
    private fun getThirdPartyFlags(items: List<CartItem>?): List<String> =
        items?.map { if (it.thirdPartyDetails != null) "True" else "False" } ?: emptyList()

    /**
     * Always two decimals, for example -7.5 becomes "-7.50". String.format without a locale uses
     * the default locale, so the decimal separator follows the device setting.
     */
    private fun Double.formatPrice() = "%.2f".format(this)

    /**
     * Only the exact payment screen gets the Payment page name; any other screen gets Review.
     */
    private fun CheckoutEvent.setModulePageName(screen: String) {
        // Mutates the event before it is sent, so callers must call this before sendCheckoutEvent.
        // The brand prefix is read from the current brand at call time.
        if (screen == PAYMENT_SCREEN_NAME)
            setPageName(currentBrand.bloomReachBrandName + ":checkout:Checkout:module:Payment")
        else
            setPageName(currentBrand.bloomReachBrandName + ":checkout:Checkout:module:Review")
    }

    /**
     * Every CheckoutEvent object goes out through this one method.
     */
    private fun sendCheckoutEvent(checkoutEvent: CheckoutEvent) {
        analyticsService.trackEvent(checkoutEvent)
    }

    override suspend fun trackCheckoutTypeSelected(signedInStatusUseCase: SignedInStatusUseCase) {
        sendCheckoutEvent(CheckoutEvent.CheckoutTypeSelected(getSessionRecognitionStatus(signedInStatusUseCase)))
    }

    /**
     * The screen view methods pass pageType and pageName through unchanged to their CheckoutScreen
     * objects.
     */
    override fun trackCheckoutPaymentScreen(pageType: String, pageName: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutPaymentScreen(pageType, pageName))
    }

    override fun trackCheckoutPickupScreen(pageType: String, pageName: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutPickupScreen(pageType, pageName))
    }

    override fun trackCheckoutShippingScreen(pageType: String, pageName: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutShippingScreen(pageType, pageName))
    }

    override fun trackCheckoutShippingMethodScreen(pageType: String, pageName: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutShippingMethodScreen(pageType, pageName))
    }

    override fun trackCheckoutReviewScreen(pageType: String, pageName: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutReviewScreen(pageType, pageName))
    }

    override suspend fun trackOrderConfirmationScreen(
        pageName: String,
        productCCIdApp: List<String>,
        productPageType: List<String>,
        loyaltyTierStatus: String,
        productVariantIds: Array<String>,
        productVariantKeys: Array<String>,
        orderPaymentType: String
    ) {
        // The arguments are positional and their order differs from the parameter list:
        // loyaltyTierStatus goes after the variant keys. Keep this order in step with the
        // OrderConfirmationScreen constructor.
        analyticsService.trackView(
            CheckoutScreen.OrderConfirmationScreen(
                pageName, productCCIdApp, productPageType, productVariantIds, productVariantKeys,
                loyaltyTierStatus, orderPaymentType
            )
        )
    }

    /**
     * Per-item lists come from checkout.cartItems. When cartItems is null they become empty lists,
     * but vendor and vendorId become a single "".
     */
    override suspend fun trackCheckoutStarted(checkout: Checkout, signedInStatusUseCase: SignedInStatusUseCase) {
        val cartItems = checkout.cartItems
        // "true" when the item has a shipToNode, "false" otherwise.
        val shipToNodes = cartItems?.map { if (it.shipToNode == null) "false" else "true" }
        val category = cartItems?.map { getBrandShortName(it.product.brand) }
        // The set drops repeated brands; category keeps one entry per item.
        val uniqueCategories = category?.toSet()
        // Every adjustment counts as a discount regardless of sign.
        val totalDiscount = checkout.adjustments.sumOf { -abs(it.amount) }.formatPrice()
        val name = cartItems?.map { it.product.name }
        val promotion = checkout.adjustments.map { it.code ?: "" }
        val quantity = checkout.itemsCount.toString()

        // When several methods are selected, the last one wins. When none is selected, both values
        // are sent as "".
        var shippingPrice: String? = null
        var shippingMethod: String? = null
        checkout.shippingMethods?.forEach {
            if (it.selected) {
                shippingPrice = it.price.toString()
                shippingMethod = it.name
            }
        }
        // Not passed through formatPrice, so unlike the discount the tax has no fixed two-decimal
        // form.
        val tax = checkout.orderSummary.estimatedTax.toString()
        val orderType = checkout.pickUpOrderType.id
        val productColor = cartItems?.map { it.sku.color }
        val productSize = cartItems?.map { it.sku.size }
        val quantities = cartItems?.map { it.quantity.toString() }
        val sku = cartItems?.map { it.sku.id }
        // The sale price wins over the list price.
        val productPrice = cartItems?.map { (it.product.salePrice ?: it.product.price).toString() }
        // The three lists stay parallel to each other. An item with no adjustments adds one "0" to
        // each, and an item with two adjustments adds two entries to each, so these lists can be
        // longer than sku or quantity.
        val lineAndBrandDiscount = mutableListOf<String>()
        val orderLevelDiscount = mutableListOf<String>()
        val plccLevelDiscount = mutableListOf<String>()
        // An item with several adjustments adds one discount entry per adjustment.
        cartItems?.forEach { item ->
            if (item.adjustments.isEmpty()) {
                lineAndBrandDiscount.add("0")
                orderLevelDiscount.add("0")
                plccLevelDiscount.add("0")
            } else {
                item.adjustments.forEach { adjustment ->
                    lineAndBrandDiscount.add(getAdjustmentAmount(adjustment.lineAndBrand, adjustment.amount))
                    orderLevelDiscount.add(getAdjustmentAmount(adjustment.orderLevel, adjustment.amount))
                    plccLevelDiscount.add(getAdjustmentAmount(adjustment.plcc, adjustment.amount))
                }
            }
        }
        val isFavIntact = getThirdPartyFlags(cartItems)
        val isFinalSale = getProductFlagValues(cartItems, "Final Sale")
        val isMto = getProductFlagValues(cartItems, "Made-To-Order")
        // Without third-party details, the brand's shortName is the seller name and the brand id
        // is the seller id.
        val vendor = cartItems?.map { it.thirdPartyDetails?.webVendorName ?: it.product.brand.shortName } ?: listOf("")
        val vendorId = cartItems?.map { it.thirdPartyDetails?.vendorId ?: it.product.brand.id } ?: listOf("")
        // A null styleId is sent as "" so productId keeps one entry per item.
        val styleIds = cartItems?.map { it.product.styleId ?: "" }

        sendCheckoutEvent(
            CheckoutEvent.CheckoutStarted(
                dralatix = shipToNodes ?: emptyList(),
                brands = uniqueCategories ?: emptySet(),
                category = category ?: emptyList(),
                checkoutBrand = currentBrand.brandShortNameForAnalytics,
                currencyCode = "USD",
                discount = totalDiscount,
                names = name ?: emptyList(),
                orderPromoCode = promotion,
                orderQuantity = listOf(quantity),
                orderShipping = shippingPrice ?: "",
                orderShippingType = shippingMethod ?: "",
                orderTax = tax,
                orderType = orderType,
                price = productPrice ?: emptyList(),
                productColor = productColor ?: emptyList(),
                productFit = productSize?.filterNotNull() ?: emptyList(),
                productId = styleIds ?: emptyList(),
                productSize = productSize?.filterNotNull() ?: emptyList(),
                quantity = quantities ?: emptyList(),
                sku = sku ?: emptyList(),
                skuAppString = sku?.joinToString(",").orEmpty(),
                productLineAndBrandLevelDiscount = lineAndBrandDiscount,
                productOrderLevelDiscount = orderLevelDiscount,
                productPlccLevelDiscount = plccLevelDiscount,
                productDropship = isFavIntact,
                productFinalSale = isFinalSale,
                productMadeToOrder = isMto,
                productSellerName = vendor,
                productSellerId = vendorId,
                checkoutType = getSessionRecognitionStatus(signedInStatusUseCase)
            )
        )
    }

    /**
     * Edit container is passed through unchanged.
     */
    override fun trackCheckoutReviewEdited(editContainer: String) {
        sendCheckoutEvent(CheckoutEvent.CheckoutReviewEdited(editContainer))
    }

    /**
     * The page name is set from the screen before the event is sent.
     */
    override fun trackCouponApplied(code: String, screen: String) {
        val event = CheckoutEvent.CouponApplied(couponId = code, screenApp = screen)
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * The coupon denied event carries the caller's error code and message as given, with no
     * fallback text, and its page name is set from the screen before sending.
     */
    override fun trackCouponDenied(code: String, errorCode: String, errorMessage: String, screen: String) {
        val event = CheckoutEvent.CouponDenied(
            couponId = code,
            errorCode = errorCode,
            reason = errorMessage,
            screenApp = screen
        )
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * All three values are passed through unchanged.
     */
    override fun trackPaymentErrorViewed(errorCode: String, errorMessage: String, navigationFrom: String) {
        sendCheckoutEvent(CheckoutEvent.PaymentErrorViewed(errorCode, errorMessage, navigationFrom))
    }

    /**
     * No event class carries this one, so it is sent as a plain event with the screen.
     */
    override fun trackPaypalTapped(screen: String) {
        // Built inline as an anonymous AnalyticsEvent, and its properties map is rebuilt on each
        // read.
        analyticsService.trackEvent(object : AnalyticsEvent {
            override val name: String
                get() = "Paypal Tapped"
            override val properties: Map<String, Any>
                get() = mapOf("screen_app" to screen)
        })
    }

    /**
     * The per-product lists come from order.productsAnalytics. Store ids, seller names and ids,
     * and the dropship, final sale and made-to-order flags come from checkout.cartItems, so those
     * lists follow cart item order and count. The shipping option lists come from the checkout
     * groups.
     */
    override suspend fun trackOrderCompleted(
        order: CheckoutPlaceOrder,
        checkout: Checkout,
        bagSellerType: BagSellerType,
        brazeEvent: Braze,
        loyaltyTierStatus: String,
        signedInStatusUseCase: SignedInStatusUseCase
    ) {
        val cartItems: List<CartItem>? = checkout.cartItems
        val productsAnalytics = order.productsAnalytics
        val dralatix = productsAnalytics.map { it.dralatix }
        val category = productsAnalytics.map { it.category }
        val uniqueCategories = category.toSet()
        // Sum of the three discount kinds with the sign flipped.
        val totalDiscount = productsAnalytics.sumOf {
            -(it.productLineAndBrandDiscount +
                    it.productOrderLevelDiscount +
                    it.productPlccLevelDiscount)
        }.formatPrice()
        val name = productsAnalytics.map { it.name }
        // Stays "" when paymentMethods is null or nothing is selected.
        var cardType = ""
        // The last selected payment method wins.
        checkout.paymentMethods?.forEach {
            if (it.selected) {
                cardType = mapCardType(it.card.cardType)
            }
        }
        // The first matching branch wins. A gift card that covers the whole order gives
        // "GiftCard". A partial gift card gives the card label plus ":GiftCard", or just
        // ":GiftCard" when cardType is "".
        val payType = when {
            checkout.isPayPalApplied() -> "PAYPAL"
            checkout.giftCardCoversOrderPayment -> "GiftCard"
            checkout.isGiftCardApplied() -> "${cardType}:GiftCard"
            checkout.isAfterpayApplied() -> "AFTERPAY"
            else -> cardType
        }
        val promotion = checkout.adjustments.map { it.code ?: "" }
        val quantity = checkout.itemsCount.toString()

        var shippingPrice: String? = null
        var shippingMethod: String? = null
        // Same last-selected rule as in trackCheckoutStarted.
        checkout.shippingMethods?.forEach {
            if (it.selected) {
                shippingPrice = it.price.toString()
                shippingMethod = it.name
            }
        }
        val tax = checkout.orderSummary.estimatedTax.toString()
        val orderType = checkout.pickUpOrderType.id
        val productColor = productsAnalytics.map { it.productColor }
        val productFit = productsAnalytics.map { it.productFit }
        val productType = productsAnalytics.map { it.productPageType }
        val productSize = productsAnalytics.map { it.productSize }
        // A non-empty styleId wins over the product id.
        val styleIds = productsAnalytics.map {
            if (it.styleId.isNotEmpty()) it.styleId else it.productId
        }
        val pwpDiscount = productsAnalytics.map { it.pwpDiscountProductLevel.toString() }
        val markDownAmount = productsAnalytics.map { it.productMarkdownAmount.toString() }
        val squareUpDiscount = productsAnalytics.map { it.multipleUnitPriceDiscount.toString() }
        val quantities = productsAnalytics.map { it.quantity.toString() }
        val sku = productsAnalytics.map { it.sku }
        // Gross total before discounts.
        val total = productsAnalytics.sumOf { it.price * it.quantity }.formatPrice()
        // A missing shipToNode is sent as "none" here, while checkout started sends "true" or
        // "false" for the same field.
        val shipToNodes = cartItems?.map { it.shipToNode ?: "none" }
        val price = productsAnalytics.map { it.price.toString() }
        // Per-line price × quantity as a raw toString, not passed through formatPrice.
        val priceTotal = productsAnalytics.map { (it.price * it.quantity).toString() }
        val lineAndBrandDiscount = productsAnalytics.map { it.productLineAndBrandDiscount.toString() }
        val orderLevelDiscount = productsAnalytics.map { it.productOrderLevelDiscount.toString() }
        val plccLevelDiscount = productsAnalytics.map { it.productPlccLevelDiscount.toString() }
        // Per-brand revenue is price × quantity minus the three discounts, or "0" with no product
        // of that brand.
        fun revenueOf(brand: Brand): String {
            // A product counts toward a brand only when its category equals that brand's
            // brandShortName exactly. Example: price 20.0, quantity 2 and discounts 1, 2 and 3
            // give 40 - 6 = 34, sent as "34.00".
            val products = productsAnalytics.filter { it.category == brand.brandShortName }
            return if (products.isEmpty()) "0" else products.sumOf {
                it.price * it.quantity - (it.productPlccLevelDiscount + it.productOrderLevelDiscount + it.productLineAndBrandDiscount)
            }.formatPrice()
        }
        // Without third-party details, the seller name falls back to the brand's abbrName here,
        // not its shortName as in checkout started.
        val vendor = cartItems?.map { it.thirdPartyDetails?.webVendorName ?: it.product.brand.abbrName } ?: listOf("")
        val vendorId = cartItems?.map { it.thirdPartyDetails?.vendorId ?: it.product.brand.id } ?: listOf("")
        // A null fee is sent as "0", otherwise with two decimals.
        val lantaViaFee = checkout.orderSummary.lantaViaFee?.formatPrice() ?: "0"

        // The brand net demand totals each call revenueOf with one Brand constant. styleIds fill
        // both styleId and productsCCIdApp, and the variant lists are always sent empty.
        val completed = CheckoutEvent.OrderCompleted(
            atolNetDemandTotal = revenueOf(Brand.Athleta),
            dralatix = dralatix,
            brNetDemandTotal = revenueOf(Brand.BananaRepublic),
            brands = uniqueCategories,
            category = category,
            checkoutBrand = currentBrand.brandShortNameForAnalytics,
            currencyCode = "USD",
            discount = totalDiscount,
            gapNetDemandTotal = revenueOf(Brand.GAP),
            names = name,
            onNetDemandTotal = revenueOf(Brand.OldNavy),
            orderId = order.id,
            orderPaymentType = payType,
            orderPromoCode = promotion,
            orderQuantity = listOf(quantity),
            orderShipping = shippingPrice.orEmpty(),
            orderShippingType = shippingMethod.orEmpty(),
            orderTax = tax,
            orderType = orderType,
            price = price,
            priceTotal = priceTotal,
            productColor = productColor,
            productFit = productFit,
            productPageType = productType,
            productSize = productSize,
            quantity = quantities,
            revenue = total,
            sku = sku,
            skuAppString = sku.joinToString(","),
            storeId = shipToNodes ?: emptyList(),
            productLineAndBrandLevelDiscount = lineAndBrandDiscount,
            productOrderLevelDiscount = orderLevelDiscount,
            productPlccLevelDiscount = plccLevelDiscount,
            productDropship = getThirdPartyFlags(cartItems),
            productFinalSale = getProductFlagValues(cartItems, "Final Sale"),
            productMadeToOrder = getProductFlagValues(cartItems, "Made-To-Order"),
            productSellerName = vendor,
            productSellerId = vendorId,
            productShippingOptions = getShippingOptionNames(checkout),
            productShippingCost = getShippingPrices(checkout),
            orderSellerType = bagSellerType.toSellerTypeLabel(),
            productPwpLevelDiscountApp = pwpDiscount,
            productMarkdownAmount = markDownAmount,
            multipleUnitPriceDiscount = squareUpDiscount,
            lantaViaFeeApp = lantaViaFee,
            styleId = styleIds,
            productsCCIdApp = styleIds,
            loyaltyTierStatus = loyaltyTierStatus,
            productVariantIds = emptyList(),
            productVariantKeys = emptyList(),
            checkoutType = getSessionRecognitionStatus(signedInStatusUseCase)
        )

        // The analytics event is sent before the Braze call, so a failure while building the Braze
        // payload does not stop the analytics event.
        sendCheckoutEvent(completed)

        // The Braze payload is the same event serialized with Gson.
        brazeEvent.logCustomEvent(
            "Order Completed", BrazeProperties(JSONObject(Gson().toJson(completed)))
        )
    }

    /**
     * The reward type is mapped to its analytics label, and the page name is set from the screen
     * before sending.
     */
    override suspend fun trackRedeemRewardsTapped(loyaltyTierStatus: String, screen: String, rewardType: RewardType) {
        val event = CheckoutEvent.RedeemRewardsTapped(loyaltyTierStatus, rewardType.toRewardsTypeAnalytic(), screen)
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * Same mapping and page-name step as redeem tapped, with the canceled event.
     */
    override suspend fun trackRedeemRewardsCanceled(loyaltyTierStatus: String, rewardsType: RewardType, screen: String) {
        val event = CheckoutEvent.RedeemRewardsCanceled(loyaltyTierStatus, rewardsType.toRewardsTypeAnalytic(), screen)
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * Uses named arguments, so the constructor order does not matter here.
     */
    override suspend fun trackRewardsRedemptionSuccess(screen: String, rewardsType: RewardType, loyaltyTierStatus: String) {
        val event = CheckoutEvent.RewardsRedemptionSuccess(
            loyaltyTierStatus = loyaltyTierStatus,
            rewardsType = rewardsType.toRewardsTypeAnalytic(),
            screen = screen
        )
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * Sent as a MiscellaneousEvent with no page name. isSignIn true picks the sign-in CTA, false
     * the join CTA.
     */
    override suspend fun trackRewardsEnrollTapped(loyaltyTierStatus: String, isSignIn: Boolean, screen: String) {
        analyticsService.trackEvent(
            MiscellaneousEvent.RewardsEnrollmentTapped(
                loyaltyTierStatus,
                if (isSignIn) MiscellaneousEvent.EnrollmentCTA.SignInCTA else MiscellaneousEvent.EnrollmentCTA.JoinCTA,
                screen
            )
        )
    }

    override suspend fun trackRewardsRedemptionFailure(
        screen: String,
        error: Error,
        rewardsType: RewardType,
        loyaltyTierStatus: String
    ) {
        // A fallback message is used when the error carries none.
        val errorMessage = error.message.ifEmpty { DEFAULT_COUPON_ERROR_MESSAGE }
        // The error code is sent as its string form, and the reason uses the fallback message when
        // the error's message is empty.
        val event = CheckoutEvent.RewardsRedemptionFailure(
            errorCode = error.errorCode.toString(),
            loyaltyTierStatus = loyaltyTierStatus,
            reason = errorMessage,
            screen = screen,
            rewardsType = rewardsType.toRewardsTypeAnalytic()
        )
        event.setModulePageName(screen)
        sendCheckoutEvent(event)
    }

    /**
     * Screen is passed through unchanged.
     */
    override fun trackAddPromoEvent(screen: String) {
        sendCheckoutEvent(CheckoutEvent.AddPromo(screen))
    }

    /**
     * previousPage is sent with the screen view as given.
     */
    override fun trackSignInScreen(pageType: String, pageName: String, previousPage: String) {
        analyticsService.trackView(CheckoutScreen.CheckoutSignInScreen(pageType, pageName, previousPage))
    }

    /**
     * The page name is passed through unchanged; no module page name is set here.
     */
    override fun trackEditGiftMessageTapped(pageName: String) {
        sendCheckoutEvent(CheckoutEvent.EditGiftMessageTapped(pageName))
    }

    override fun trackAddGiftMessageTapped(pageName: String) {
        sendCheckoutEvent(CheckoutEvent.AddGiftMessageTapped(pageName))
    }

    /**
     * The join and sign-in taps both use the fixed screen name, not the caller's screen.
     */
    override fun trackJoinTappedFromCheckout() {
        analyticsService.trackEvent(SignInUpEvent.JoinTapped(CHECKOUT_SCREEN))
    }

    override fun trackSignInTappedFromCheckout() {
        analyticsService.trackEvent(SignInUpEvent.SignInTapped(CHECKOUT_SCREEN))
    }

    /**
     * All three back-button methods send the same BackButtonTapped object, so the event itself
     * carries no sign of which screen it came from.
     */
    override fun trackBackButtonTappedFromGiftMessage() {
        analyticsService.trackEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromGiftCard() {
        analyticsService.trackEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackBackButtonTappedFromPhoneNumber() {
        analyticsService.trackEvent(MiscellaneousEvent.BackButtonTapped)
    }
}
