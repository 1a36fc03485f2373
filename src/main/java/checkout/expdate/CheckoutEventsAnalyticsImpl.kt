/*
 * Builds analytics events for the checkout flow and hands them to the injected AnalyticsTracker.
 * Each tracking method gathers values from a Checkout, a placed order, the wallet or the sign-in
 * status, wraps them in a CheckoutEvent or BagEvent, and sends it through sendCheckoutEvent or
 * sendBagEvent. Those two helpers apply the constructor's pageType and pageName, when non-null,
 * just before tracking. Per-item fields are parallel lists built by mapping items in order, so one
 * position in each list describes the same item only when the source lists agree. Order placement
 * also forwards the finished event to Braze as JSON when a Braze instance is supplied.
 */
package checkout.expdate

import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import app.analytics11.AnalyticsTracker
import bag.BagEvent
import com.valvirex.velmedex.framework.utils.Brand
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroupItemList
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroups
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsInfoParcelable
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.common2.BrandConfig
import app.result.AuthError
import app.analytics14.CheckoutEvent
import app.analytics14.OrderConfirmationEvent
import app.ext.capitalizeWords
import org.json.JSONObject
import app.checkout.util.CheckoutUtils
import app.wallet2.WalletUseCase
import kotlin.math.abs
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.brandShortNameForAnalytics
import com.valvirex.velmedex.framework.utils.bloomReachBrandName

/**
 * Checkout analytics tracker; pageType and pageName are optional overrides stamped on every event
 * sent through the two send helpers, but not on the order confirmation view.
 */
@Instrumented
class CheckoutEventsAnalyticsImpl(
    private val analyticsService: AnalyticsTracker,
    private val pageType: String? = null,
    private val pageName: String? = null
) : CheckoutEventTracker {

    /**
     * Read from the BrandConfig singleton on first use only; supplies the bloomReachBrandName
     * page-name prefix and the analytics brand short name.
     */
    private val brandConfig by lazy { BrandConfig.getInstance().getBrand() }

    /**
     * Any seller type other than the three listed gives "Unknown".
     */
    private fun BagSellerType.toSellerTypeLabel() = when (this) {
        BagSellerType.GAP -> "Brand"
        BagSellerType.MIXED -> "Omni"
        BagSellerType.THIRD_PARTY -> "Dropship"
        else -> "Unknown"
    }

    /**
     * Maps the card's string type code to a CardType value. Only the exact codes listed match, so
     * "10", "12" or an empty string all give "Unknown".
     */
    private fun mapCardType(cardType: String) = when (cardType) {
        "1" -> CheckoutEvent.CardType.VISA.value
        "2" -> CheckoutEvent.CardType.MASTERCARD.value
        "3" -> CheckoutEvent.CardType.AMERICAN_EXPRESS.value
        "4" -> CheckoutEvent.CardType.DISCOVER.value
        "5" -> CheckoutEvent.CardType.BR_PLCC.value
        "6" -> CheckoutEvent.CardType.JCB.value
        "7" -> CheckoutEvent.CardType.ON_PLCC.value
        "8" -> CheckoutEvent.CardType.GAP_PLCC.value
        "9" -> CheckoutEvent.CardType.DINERS.value
        "11" -> CheckoutEvent.CardType.ATHLETA_PLCC.value
        "30" -> CheckoutEvent.CardType.BARCLAYS_BR_PLCC.value
        "31" -> CheckoutEvent.CardType.BARCLAYS_ON_PLCC.value
        "32" -> CheckoutEvent.CardType.BARCLAYS_GAP_PLCC.value
        "33" -> CheckoutEvent.CardType.BARCLAYS_ATHLETA_PLCC.value
        "34" -> CheckoutEvent.CardType.BARCLAYS_BR_CBCC_MASTERCARD.value
        "35" -> CheckoutEvent.CardType.BARCLAYS_ON_CBCC_MASTERCARD.value
        "36" -> CheckoutEvent.CardType.BARCLAYS_GAP_CBCC_MASTERCARD.value
        "37" -> CheckoutEvent.CardType.BARCLAYS_ATHLETA_CBCC_MASTERCARD.value
        else -> "Unknown"
    }

    /**
     * Example: applies = true, amount = -4.0 gives "4.0"; applies = false gives "0" with no
     * decimal part.
     */
    private fun getAdjustmentAmount(applies: Boolean, amount: Double) =
        if (applies) abs(amount).toString() else "0"

    /**
     * A null use case, or a null at any step from the wallet down to the tier, gives "unknown".
     * Otherwise the tier is returned with its words capitalized.
     */
    private suspend fun getLoyaltyTierStatus(walletUseCase: WalletUseCase?): String {
        if (walletUseCase == null) return "unknown"
        return walletUseCase.getWallet()?.mtl?.tierStatus?.tier?.capitalizeWords() ?: "unknown"
    }

    /**
     * Only an abbrName equal to the GAP brand code is swapped for GAP's short name. Every other
     * abbrName is returned unchanged.
     */
    private fun getBrandShortName(brand: BrandData): String {
        val gap = Brand.GAP
        return if (brand.abbrName == gap.brandCode) gap.brandShortName else brand.abbrName
    }

    /**
     * Returns an empty string, not null, when the use case or its status is missing.
     */
    private suspend fun getSessionRecognitionStatus(signedInStatusUseCase: SignedInStatusUseCase?): String {
        if (signedInStatusUseCase == null) return ""
        return signedInStatusUseCase.getAccountLoggedStatus()?.sessionRecognitionStatusAnalytics ?: ""
    }

    // Cart items grouped by checkout group, in group id order.
    private fun getCheckoutGroupItemList(checkout: Checkout): CheckoutGroupItemList {
        // groupBy keeps each group's items in cart order. A null cart gives null here, so the
        // result has no groups.
        val itemsByGroup = checkout.cartItems?.groupBy { it.groupId }
        val groups = mutableListOf<CheckoutGroups>()
        // Group ids with no matching entry in checkoutGroups are skipped. Their items then appear
        // in neither the shipping price list nor the shipping name list.
        itemsByGroup?.keys?.sortedBy { it }?.forEach { groupId ->
            val group = checkout.checkoutGroups.firstOrNull { it.groupId == groupId }
            if (group != null) {
                groups.add(CheckoutGroups(group, itemsByGroup[groupId] ?: emptyList()))
            }
        }
        return CheckoutGroupItemList(groups)
    }

    // One entry per cart item of each group.
    private fun getShippingPrices(checkout: Checkout): List<String> {
        val prices = mutableListOf<String>()
        getCheckoutGroupItemList(checkout).value.forEach { groups ->
            for (index in 1..groups.cartItems.size) {
                // Groups of type "dralatix" add exactly one "0.0" per item. Other groups add one
                // price per selected shipping method, so an item yields one entry only when
                // exactly one method is selected. Example: 3 items with one selected method at
                // 5.99 give "5.99" three times.
                if (groups.checkoutGroup.groupType == "dralatix") {
                    prices.add("0.0")
                } else {
                    groups.checkoutGroup.shippingMethods
                        ?.filter { it.selected }
                        ?.forEach { prices.add(it.price.toString()) }
                }
            }
        }
        return prices
    }

    // One entry per cart item of each group.
    private fun getShippingOptionNames(checkout: Checkout): List<String> {
        val names = mutableListOf<String>()
        getCheckoutGroupItemList(checkout).value.forEach { groups ->
            for (index in 1..groups.cartItems.size) {
                // Groups of type "dralatix" add "Pickup" per item. Other groups add the option
                // name of each selected method, or "" when that name is null.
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
     * Gives one "True"/"False" per item: "True" when any display message of any product flag
     * contains flag as a case-sensitive substring. Null productFlags counts as "False", and a null
     * list gives an empty result.
     */
    private fun getProductFlagValues(items: List<CartItem>?, flag: String): List<String> {
        val values = mutableListOf<String>()
        items?.forEach { item ->
            val hasFlag = item.product.productFlags?.any { data ->
                data.displayMessages.any { it.contains(flag) }
            } ?: false
            values.add(if (hasFlag) "True" else "False")
        }
        return values
    }

    /**
     * "True" when the item carries third-party details, one entry per item; a null list gives an
     * empty result.
     */
    private fun getThirdPartyFlags(items: List<CartItem>?): List<String> {
        val values = mutableListOf<String>()
        items?.forEach { item ->
            values.add(if (item.thirdPartyDetails != null) "True" else "False")
        }
        return values
    }

    /**
     * Page type and name are set only when supplied to the constructor; otherwise the event keeps
     * its own values.
     */
    private fun sendBagEvent(bagEvent: BagEvent) {
        this.pageType?.let(bagEvent::setPageType)
        this.pageName?.let(bagEvent::setPageName)
        analyticsService.trackEvent(bagEvent)
    }

    /**
     * Runs after callers have set their own page name, so a non-null constructor pageName is
     * applied last.
     */
    private fun sendCheckoutEvent(checkoutEvent: CheckoutEvent) {
        this.pageType?.let(checkoutEvent::setPageType)
        this.pageName?.let(checkoutEvent::setPageName)
        analyticsService.trackEvent(checkoutEvent)
    }

    /**
     * Two-decimal string, e.g. 3.5 becomes "3.50" and -2.0 becomes "-2.00".
     */
    private fun Double.formatPrice() = "%.2f".format(this)

    override suspend fun trackCheckoutStep(
        checkoutStep: String,
        signedInStatusUseCase: SignedInStatusUseCase
    ) {
        // The suspend lookup finishes before the event is built; a missing status is sent as "".
        val sessionRecognitionStatus = this.getSessionRecognitionStatus(signedInStatusUseCase)
        sendCheckoutEvent(
            CheckoutEvent.CheckoutStepViewed(
                checkoutStep,
                sessionRecognitionStatus
            )
        )
    }

    /**
     * Reports a navigation failure as a PaymentErrorViewed event, passing the three strings in the
     * same order.
     */
    override fun trackNavigationError(errorCode: String, errorMessage: String, navigationFrom: String) {
        sendCheckoutEvent(
            checkoutEvent = CheckoutEvent.PaymentErrorViewed(
                errorCode, errorMessage, navigationFrom)
        )
    }

    override suspend fun trackRewards(
        screen: String,
        rewardsType: RewardType?,
        walletUseCase: WalletUseCase?
    ) {
        val loyaltyTierStatus = getLoyaltyTierStatus(walletUseCase)
        // Four reward types map to their own event type. Any other type, or a null rewardsType, is
        // reported as Point.
        val type = rewardsType?.let {
            when(it) {
                RewardType.SUPER_CASH -> CheckoutEvent.RewardsType.SuperCash
                RewardType.GAP_CASH -> CheckoutEvent.RewardsType.GapCash
                RewardType.MTL -> CheckoutEvent.RewardsType.LoyaltyRewards
                RewardType.GAP_INC_CARD -> CheckoutEvent.RewardsType.GapCreditCardRewards
                else -> CheckoutEvent.RewardsType.Point
            }
        } ?: CheckoutEvent.RewardsType.Point

        val event = CheckoutEvent.RewardsRedemptionSuccess(
            loyaltyTierStatus = loyaltyTierStatus,
            rewardType = type,
            screen = screen)

        // Only the exact screen string "Checkout - Payment" selects the Payment module page name.
        // Any other screen, including a differently cased one, gets the Review module name.
        if (screen == "Checkout - Payment")
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Payment")
        else
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Review")

        sendCheckoutEvent(event)
    }

    override suspend fun trackScreenError(
        screen: String,
        error: AuthError,
        rewardsType: RewardType?,
        walletUseCase: WalletUseCase?
    ) {
        // The error code is sent as its string form, and a null message is replaced by the generic
        // text below.
        val errorCode = error.errorCode.toString()
        val loyaltyTierStatus = getLoyaltyTierStatus(walletUseCase)
        val errorMessage = error.message ?: "We are unable to apply this code right now."

        // Same mapping as trackRewards: null or unlisted types become Point.
        val type = rewardsType?.let {
            when(it) {
                RewardType.SUPER_CASH -> CheckoutEvent.RewardsType.SuperCash
                RewardType.GAP_CASH -> CheckoutEvent.RewardsType.GapCash
                RewardType.MTL -> CheckoutEvent.RewardsType.LoyaltyRewards
                RewardType.GAP_INC_CARD -> CheckoutEvent.RewardsType.GapCreditCardRewards
                else -> CheckoutEvent.RewardsType.Point
            }
        } ?: CheckoutEvent.RewardsType.Point

        val event = CheckoutEvent.RewardsRedemptionFailure(
            errorCode = errorCode,
            loyaltyTierStatus = loyaltyTierStatus,
            errorMessage = errorMessage,
            screen = screen,
            rewardType = type)

        // Same page-name rule as trackRewards, chosen by exact match on the screen string.
        if (screen == "Checkout - Payment")
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Payment")
        else
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Review")

        sendCheckoutEvent(event)
    }

    override fun trackCode(code: String, screen: String) {
        // Records an accepted coupon code together with the screen it was entered on.
        val event = CheckoutEvent.CouponApplied(
            code = code,
            screen = screen
        )
        if (screen == "Checkout - Payment")
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Payment")
        else
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Review")

        sendCheckoutEvent(event)
    }

    override fun trackError(code: String, errorCode: String, errorMessage: String?, screen: String) {
        // A null error message is replaced by the generic text so the event always carries one.
        val message = errorMessage ?: "We are unable to apply this code right now."

        val event = CheckoutEvent.CouponDenied(
            code = code,
            errorCode = errorCode,
            errorMessage = message,
            screen = screen
        )
        // Page name follows the same exact-match rule on screen as the rewards events.
        if (screen == "Checkout - Payment")
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Payment")
        else
            event.setPageName(brandConfig.bloomReachBrandName + ":checkout:Checkout:module:Review")

        sendCheckoutEvent(event)
    }

    override suspend fun trackPlaceOrder(
        order: CheckoutPlaceOrder,
        checkout: Checkout,
        bagSellerType: BagSellerType,
        brazeEvent: Braze?,
        loyaltyTierStatus: String?
    ) {
        // Product-level lists below come from order.productsAnalytics, while flags, vendors and
        // ship-to nodes come from checkout.cartItems. Their positions line up only if both lists
        // hold the same items in the same order.
        val cartItems: List<CartItem>? = checkout.cartItems
        val productsAnalytics =
            order.productsAnalytics
        val dralatix = productsAnalytics.map { it.dralatix }
        val category = productsAnalytics.map { it.category }
        val uniqueCategories = category.toSet()
        val totalDiscount = productsAnalytics.sumOf {
            -(it.productLineAndBrandDiscount +
                    it.productOrderLevelDiscount +
                    it.productPlccLevelDiscount)
        }.formatPrice()
        val name = productsAnalytics.map { it.name }
        // If several payment methods are selected, the last one wins; with none selected cardType
        // stays "".
        var cardType = ""
        checkout.paymentMethods?.let { paymentMethods ->
            paymentMethods.forEach {
                if (it.isSelected) {
                    cardType = mapCardType(it.card.cardType)
                }
            }
        }
        // Order of checks sets precedence: PayPal first, then a gift card covering the whole
        // order, then card plus gift card (e.g. an empty cardType gives ":GiftCard"), then
        // Afterpay, else the plain card type.
        val payType = when {
            CheckoutUtils.hasPaypalPayment(checkout) -> "PAYPAL"
            checkout.giftCardCoversOrderPayment -> "GiftCard"
            CheckoutUtils.hasGiftCards(checkout) -> "${cardType}:GiftCard"
            CheckoutUtils.hasAfterpayPayment(checkout) -> "AFTERPAY"
            else -> cardType
        }
        // One code per adjustment; a null code becomes "", so list length matches the adjustments.
        val promotion = checkout.adjustments.map {
            it.code ?: ""
        }
        // Total item count as one string, later sent as a single-element list rather than per
        // product.
        val quantity = checkout.itemsCount.toString()

        var shippingPrice: String? = null
        var shippingMethod: String? = null
        // The last selected shipping method wins. With none selected, price and method stay null
        // and are later sent as "".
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
        // Uses styleId when it is non-null and non-empty, otherwise productId; raw productIds are
        // sent separately as well.
        val productId = productsAnalytics.map {
            if (!it.styleId.isNullOrEmpty()) it.styleId else it.productId
        }
        val pwpDiscount = productsAnalytics.map {
            it.pwpDiscountProductLevel.toString()
        }
        val markDownAmount = productsAnalytics.map {
            it.productMarkdownAmount.toString()
        }
        val squareUpDiscount = productsAnalytics.map {
            it.multipleUnitPriceDiscount.toString()

        }
        val quantities = productsAnalytics.map { it.quantity.toString() }
        val sku = productsAnalytics.map { it.sku }
        var shipping = ""
        // Gross total before discounts. Example: 10.0 × 3 plus 5.5 × 2 gives "41.00".
        val total = productsAnalytics.sumOf { it.price * it.quantity }.formatPrice()
        // A missing ship-to node is reported as "none"; a null cart makes this null, later sent as
        // an empty list.
        val shipToNodes = cartItems?.map { it.shipToNode ?: "none"}
        val price = productsAnalytics.map { it.price.toString() }
        val priceTotal = productsAnalytics.map { (it.price * it.quantity).toString() }
        val lineAndBrandDiscount = productsAnalytics.map { it.productLineAndBrandDiscount.toString() }
        val orderLevelDiscount = productsAnalytics.map { it.productOrderLevelDiscount.toString() }
        val plccLevelDiscount = productsAnalytics.map { it.productPlccLevelDiscount.toString() }
        // Per-brand revenue counts products whose category equals the brand's short name, net of
        // their three discounts. Example: price 20.0, quantity 2, discounts 1.0 + 2.0 + 0.0 gives
        // "37.00". A brand with no products gives "0", not "0.00". The three blocks below use the
        // same formula.
        val athletaProducts = productsAnalytics.filter { it.category == Brand.Athleta.brandShortName }
        val athleta = if (athletaProducts.isEmpty()) "0" else athletaProducts.sumOf {
            it.price * it.quantity - (it.productPlccLevelDiscount + it.productOrderLevelDiscount + it.productLineAndBrandDiscount)
        }.formatPrice()
        val bananaProducts = productsAnalytics.filter { it.category == Brand.BananaRepublic.brandShortName }
        val bloomBrand = if (bananaProducts.isEmpty()) "0" else bananaProducts.sumOf {
            it.price * it.quantity - (it.productPlccLevelDiscount + it.productOrderLevelDiscount + it.productLineAndBrandDiscount)
        }.formatPrice()
        val gapProducts = productsAnalytics.filter { it.category == Brand.GAP.brandShortName }
        val gap = if (gapProducts.isEmpty()) "0" else gapProducts.sumOf {
            it.price * it.quantity - (it.productPlccLevelDiscount + it.productOrderLevelDiscount + it.productLineAndBrandDiscount)
        }.formatPrice()
        val oldNavyProducts = productsAnalytics.filter { it.category == Brand.OldNavy.brandShortName }
        val oldNavy = if (oldNavyProducts.isEmpty()) "0" else oldNavyProducts.sumOf {
            it.price * it.quantity - (it.productPlccLevelDiscount + it.productOrderLevelDiscount + it.productLineAndBrandDiscount)
        }.formatPrice()
        // Each of these lists has one entry per cart item and is empty when the cart is null.
        val isFavIntact = getThirdPartyFlags(cartItems)
        val isFinalSale = getProductFlagValues(cartItems, "Final Sale")
        val isMto = getProductFlagValues(cartItems, "Made-To-Order")
        // Third-party items report their web vendor name and id; other items fall back to the
        // product brand. A null cart gives a one-element list holding "", unlike the empty flag
        // lists above.
        val vendor = cartItems?.map { it.thirdPartyDetails?.webVendorName  ?: it.product.brand.abbrName } ?: listOf("")
        val vendorId = cartItems?.map { it.thirdPartyDetails?.vendorId ?: it.product.brand.id } ?: listOf("")

        // These come from grouped cart items, so their lengths can differ from the product lists;
        // see the two helpers.
        val shippingOptionNames = getShippingOptionNames(checkout)
        val shippingPrices = getShippingPrices(checkout)
        // Missing fee is sent as "0"; a present fee is formatted to two decimals.
        val lantaViaFee = checkout.orderSummary.lantaViaFee?.let {
            it.formatPrice()
        } ?: "0"

        // Keeps "" unless a selected shipping method supplied a name.
        shipping = shippingMethod ?: shipping

        // Built once and reused for both the analytics tracker and Braze, so both receive the same
        // field values.
        val completed = CheckoutEvent.OrderCompleted(
            revenueAthleta = athleta,
            isDralatix = dralatix,
            revenueBloomBrand = bloomBrand,
            categoryAnalytics = uniqueCategories,
            category = category,
            brand = brandConfig.brandShortNameForAnalytics,
            currency = "USD",
            couponTotalDiscountAmount = totalDiscount,
            revenueGap = gap,
            name = name,
            revenueOldNavy = oldNavy,
            orderId = order.id,
            paymentMethod = payType,
            promoCode = promotion,
            quantity = listOf(quantity),
            shippingPrice = shippingPrice.orEmpty(),
            shippingMethod = shipping,
            tax = tax,
            orderType = orderType,
            productPrice = price,
            transactionProductAmount = priceTotal,
            productColor = productColor,
            productFit = productFit,
            productType = productType,
            productSize = productSize,
            lengthOfProductStringShipping = quantities,
            total = total,
            sku = sku,
            menaBrandPartnerCode = shipToNodes ?: emptyList(),
            masterCardOfferProductLevelDiscount = lineAndBrandDiscount,
            masterCardOfferOrderLevelDiscount = orderLevelDiscount,
            masterCardOfferMiddleTierLevelDiscount = plccLevelDiscount,
            isFavIntact = isFavIntact,
            isFinalSale = isFinalSale,
            isMtoCancelable = isMto,
            vendor = vendor,
            vendorId = vendorId,
            shippingMethodList = shippingOptionNames,
            shippingPriceList = shippingPrices,
            checkoutType = bagSellerType.toSellerTypeLabel(),
            pwpDiscount = pwpDiscount,
            markDownAmount = markDownAmount,
            squareUpDiscount = squareUpDiscount,
            lantaViaFee = lantaViaFee,
            styleIdStringShipping = productId,
            productId = productsAnalytics.map { it.productId },
            loyaltyTierStatus = loyaltyTierStatus
        )

        // The analytics tracker receives the event before Braze.
        sendCheckoutEvent(completed)

        // Skipped when no Braze instance is given. Otherwise the event is serialized with Gson,
        // through the New Relic instrumentation wrapper, into a JSON string. That string is parsed
        // into a JSONObject and logged as Braze properties of "Order Completed".
        brazeEvent?.logCustomEvent(
            "Order Completed", BrazeProperties(
                JSONObject(
                    GsonInstrumentation.toJson(
                        Gson(), completed
                    )
                )
            )
        )
    }

    /**
     * Uses trackView and bypasses sendCheckoutEvent, so the constructor's pageType and pageName
     * are not applied here.
     */
    override suspend fun trackProductView(pageName: String, productCCIdApp: List<String>, productPageType: List<String>, loyaltyTierStatus: String?) {
        analyticsService.trackView(
            OrderConfirmationEvent.OrderConfirmation(
                pageName, productCCIdApp, productPageType, loyaltyTierStatus
            )
        )
    }

    /**
     * Builds the checkout-started event from cart items and the per-product details in
     * analyticsInfo, before any order exists.
     */
    fun trackCheckoutStarted(checkout: Checkout, analyticsInfo: CheckoutAnalyticsInfoParcelable) {
        val cartItems = checkout.cartItems
        // Reports only whether a ship-to node exists, as "true"/"false", unlike the node values
        // sent on order completion.
        val shipToNodes = cartItems?.map { if (it.shipToNode == null) "false" else "true" }
        val category = cartItems?.map { getBrandShortName(it.product.brand) }
        val uniqueCategories = category?.toSet()
        // Every adjustment counts as a discount regardless of sign. Example: amounts 5.0 and -3.0
        // give "-8.00".
        val totalDiscount = checkout.adjustments.sumOf { -abs(it.amount) }.formatPrice()
        val name = cartItems?.map { it.product.name }
        val promotion = checkout.adjustments.map { it.code ?: "" }
        val quantity = checkout.itemsCount.toString()

        var shippingPrice: String? = null
        var shippingMethod: String? = null
        // Last selected method wins; with none selected both values stay null and are sent as "".
        checkout.shippingMethods?.forEach {
            if (it.selected) {
                shippingPrice = it.price.toString()
                shippingMethod = it.name
            }
        }
        val tax = checkout.orderSummary.estimatedTax.toString()
        val orderType = checkout.pickUpOrderType.id
        val productColor = cartItems?.map { it.sku.color }
        val productSize = cartItems?.map { it.sku.size }
        val productIds = cartItems?.map { it.product.id }
        val quantities = cartItems?.map { it.quantity.toString() }
        val sku = cartItems?.map { it.sku.id }
        val productPrice = mutableListOf<String>()
        val lineAndBrandDiscount = mutableListOf<String>()
        val orderLevelDiscount = mutableListOf<String>()
        val plccLevelDiscount = mutableListOf<String>()
        val isFavIntact = getThirdPartyFlags(cartItems)
        val isFinalSale = getProductFlagValues(cartItems, "Final Sale")
        val isMto = getProductFlagValues(cartItems, "Made-To-Order")
        // Non-third-party items use the brand's shortName here, whereas order completion uses
        // abbrName.
        val vendor = cartItems?.map { it.thirdPartyDetails?.webVendorName ?: it.product.brand.shortName } ?: listOf("")
        val vendorId = cartItems?.map { it.thirdPartyDetails?.vendorId ?: it.product.brand.id } ?: listOf("")

        // Product ids missing from analyticsInfo add nothing, so the price and discount lists can
        // be shorter than the cart. A sale price is preferred over the regular price.
        productIds?.forEach { id ->
            analyticsInfo.productsInfo[id]?.let { detail ->
                productPrice.add(detail.salePrice?.toString() ?: detail.price.toString())
                // A product without adjustments adds a single "0" to each discount list, keeping
                // one entry per product.
                if (detail.adjustments.isEmpty()) {
                    lineAndBrandDiscount.add("0")
                    orderLevelDiscount.add("0")
                    plccLevelDiscount.add("0")
                } else {
                    // Each adjustment adds one entry to all three lists, so a product with two
                    // adjustments contributes two entries each. Example: amount -4.0 with only
                    // orderLevel true gives "0", "4.0", "0".
                    detail.adjustments.forEach { adjustment ->
                        lineAndBrandDiscount.add(getAdjustmentAmount(adjustment.lineAndBrand, adjustment.amount))
                        orderLevelDiscount.add(getAdjustmentAmount(adjustment.orderLevel, adjustment.amount))
                        plccLevelDiscount.add(getAdjustmentAmount(adjustment.plcc, adjustment.amount))
                    }
                }
            }
        }
        // A null styleId is sent as "", keeping one entry per cart item.
        val styleIds = cartItems?.map { it.product.styleId ?: "" }

        // Arguments are positional, so their order must match the CheckoutStarted constructor.
        // Null lists from an absent cart are replaced with empty collections.
        sendCheckoutEvent(
            CheckoutEvent.CheckoutStarted(
                shipToNodes ?: emptyList(),
                uniqueCategories ?: emptySet(),
                category ?: emptyList(),
                brandConfig.brandShortNameForAnalytics,
                "USD",
                totalDiscount,
                name ?: emptyList(),
                promotion,
                listOf(quantity),
                shippingPrice ?: "",
                shippingMethod ?: "",
                tax,
                orderType,
                productPrice,
                productColor ?: emptyList(),
                productSize?.filterNotNull() ?: emptyList(),
                styleIds ?: emptyList(),
                productSize?.filterNotNull() ?: emptyList(),
                quantities ?: emptyList(),
                sku ?: emptyList(),
                lineAndBrandDiscount,
                orderLevelDiscount,
                plccLevelDiscount,
                isFavIntact,
                isFinalSale,
                isMto,
                vendor,
                vendorId
            )
        )
    }

    /**
     * Awaits the sign-in status before sending; a missing status is sent as "".
     */
    suspend fun trackCheckoutTypeSelected(signedInStatusUseCase: SignedInStatusUseCase) {
        val sessionRecognitionStatus = getSessionRecognitionStatus(signedInStatusUseCase)
        sendCheckoutEvent(CheckoutEvent.CheckoutTypeSelected(sessionRecognitionStatus))
    }

    /**
     * Sent as a bag event, with the constructor's page type and name applied when present.
     */
    fun trackBagCheckout() {
        sendBagEvent(BagEvent.CheckoutClicked)
    }

}
