/*
 * Turns a composite checkout response into the domain Checkout model, and then saves the
 * identifiers that later order calls need into CompositeOrderDataStore. toCheckout is the single
 * entry point. It hands each part of the response (promotions, payments, bag items, delivery
 * groups, addresses, rewards, summary) to a private converter. Delivery groups are classified into
 * CheckoutGroupCategory values, and their weights decide the order of checkout groups. After
 * mapping, storeOrderData writes the draft order id, payment ids, bag id, pickup store, gift
 * message group and first checkout group id, always in that sequence. Because these writes
 * suspend, toCheckout must run in a coroutine.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeBagItem
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeBillingAddress
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCustomer
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDeliveryGroup
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDeliveryGroup.CompositeDeliveryGroupResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeGiftCard
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeInfoMessages
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOfferInfo
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOrderDetails
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOrderSummary
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePaymentMethod.CompositePaymentMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePickupPerson
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeProductFlags
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePromotion
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePromotionFlag
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeRewards
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeShippingAddress.CompositeShippingAddressResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeShippingMethod
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeShoppingBag
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeStorePickupInfo
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeVendorInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.PricesData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductFlagData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.cart.model.ThirdPartyDetails
import com.valvirex.velmedex.domain.home.buy.cart.model.TotalPriceAndPoints
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterPay
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedVendorPayments
import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.domain.home.buy.checkout.model.CompositeCheckoutError
import com.valvirex.velmedex.domain.home.buy.checkout.model.Customer
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.domain.home.buy.checkout.model.OfferDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.OfferInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickUp
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Points
import com.valvirex.velmedex.domain.home.buy.checkout.model.SavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.StoreAddressInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.StorePickupInfo
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.velmedex.domain.shared.date.Rfc822DateTimeFormatter

/**
 * Stateless apart from the injected data store, so the same instance can map many responses.
 * paymentTypeMapper only rewrites the credit card type string before it goes into Card.
 */
class CompositeCheckoutDataMapper(
    private val compositeOrderDataStore: CompositeOrderDataStore,
    private val rfc822DateTimeFormatter: Rfc822DateTimeFormatter,
    private val paymentTypeMapper: (String) -> String,
) : CheckoutMapper<CompositeCheckoutResponse> {

    /**
     * String codes compared against the response's paymentType, orderType, addressType and groupId
     * fields. US_SHIPPING_SNI is prefixed to every product image url, and US_DATE_FORMAT is the
     * output pattern for estimated arrival dates.
     */
    companion object {
        private const val SHIPPING = "SHIP"
        private const val UPS = "UPS"
        private const val DRALATIX = "OMNI"
        private const val GAP_BACK_ORDER_GROUP_ID = "BackOrderGroup"
        private const val GAP_REGULAR_GROUP_ID = "GapRegularGroup"
        private const val US_SHIPPING_SNI = "https://images.shop.example/"
        private const val GIFT_CARD = "GIFT_CARD"
        private const val CREDIT_CARD = "CREDIT_CARD"
        private const val PAY_PAL = "PAYPAL"
        private const val KLARNA = "KLARNA"
        private const val AFTER_PAY = "AFTERPAY"
        private const val US_DATE_FORMAT = "MM/dd/yyyy"
    }

    /**
     * Maps the whole response first and persists second. The also block reads
     * checkout.checkoutGroups, which is already weight-sorted, so the stored shipping group id is
     * taken from the highest-priority group, not from the first group in the response. Missing
     * promotions become an empty list, not null.
     */
    override suspend fun toCheckout(composite: CompositeCheckoutResponse) =
        Checkout(
            adjustments = composite.promotions?.let { toAdjustments(it) } ?: emptyList(),
            containsMadeToOrder = composite.orderDetails.containsMadeToOrder,
            appliedGiftCards = ArrayList<AppliedGiftCards>().apply {
                // Only payments carrying a giftCard object produce an entry. Their paymentId is
                // passed so it can take the place of the card token.
                composite.paymentMethods.forEach { payment ->
                    payment.giftCard?.let { giftCard ->
                        toAppliedGiftCard(giftCard, payment.paymentId)?.let { add(it) }
                    }
                }
            },
            appliedVendorPayments = ArrayList<AppliedVendorPayments>().apply {
                // One entry per Klarna, PayPal or Afterpay payment. Every other payment type
                // yields null and is skipped.
                composite.paymentMethods.forEach { payment ->
                    toAppliedVendorPayments(payment)?.let { add(it) }
                }
            },
            cartItems = toCartItems(composite.shoppingBag, composite.orderDetails),
            customer = toCustomer(composite.customer),
            giftCardCoversOrderPayment = composite.orderDetails.giftCardCoversOrderPayment,
            giftOptions = toGiftOptions(composite.deliveryGroups),
            itemsCount = composite.orderDetails.itemsCount,
            itemTotalCount = composite.shoppingBag.items.size,
            offerDetails = getSelectedOfferDetails(composite.deliveryGroups),
            paymentMethods = ArrayList<PaymentMethod>().apply {
                // Only CREDIT_CARD payments become PaymentMethod entries, so gift cards and vendor
                // payments appear only in the two lists above.
                composite.paymentMethods.forEach { payment ->
                    toPaymentMethod(payment, paymentTypeMapper)?.let { add(it) }
                }
            },
            pickUp = toPickUp(composite.deliveryGroups),
            pickUpOrderType = toPickupOrderType(composite.orderDetails),
            shippingAddresses = composite.shippingAddresses.map(::toCheckoutAddress).filterNot {
                // UPS access point addresses are left out of the address list. The first UPS
                // address is instead attached to every checkout group as DeliveryInfo in
                // toCheckoutGroups.
                it.isUPSLocation
            },
            shippingMethods = toShippingMethods(composite.deliveryGroups),
            points = toPoints(composite.rewards, composite.orderDetails.rewardSummary?.balanceRewardPoints),
            checkoutGroups = toCheckoutGroups(composite),
            orderSummary = toOrderSummary(composite.orderSummary),
            error = composite.toCheckoutError(),
        ).also { checkout ->
            val paymentId = getSelectedPaymentMethodId(composite.paymentMethods)
            // Gift card payments are stored separately from the main payment id, which
            // getSelectedPaymentMethodId picks only from non-gift-card payments.
            val giftCardPaymentIds = getGiftCardPaymentIds(composite.paymentMethods)
            // bagId is read from the shopping bag, not from the individual items, although every
            // CartItem carries the same value.
            val bagId = composite.shoppingBag.bagId
            // Pickup store and gift message group values come from delivery groups in one pass.
            // Any of them may be null and are stored as empty strings later.
            val dataStoreParams = getDataStoreParamsFromDeliveryGroups(composite.deliveryGroups)
            val pickUpStoreNumber = dataStoreParams.pickUpStoreNumber
            val giftMessageGroupId = dataStoreParams.giftMessageGroupId
            val giftMessageGroupType = dataStoreParams.giftMessageGroupType
            // The inner takeIf branch and its fallback both yield the same id, so the result is
            // simply the groupId of the first sorted group. It is null only when there are no
            // delivery groups.
            val shippingGroupId = checkout.checkoutGroups.firstOrNull()?.groupId?.let {
                    id -> setOf(
                    GAP_BACK_ORDER_GROUP_ID,
                    GAP_REGULAR_GROUP_ID
                ).takeIf { it.contains(id) }?.let { return@let id } ?: id
            }
            // Arguments are positional and several are Strings, so changing the parameter order of
            // storeOrderData would silently store values under the wrong keys.
            storeOrderData(
                composite.draftOrderId,
                paymentId,
                bagId,
                giftCardPaymentIds,
                pickUpStoreNumber,
                giftMessageGroupId,
                giftMessageGroupType,
                shippingGroupId,
            )
        }

    /**
     * Scans every error detail of every error message and returns PWPRangeError on the first
     * detail whose code equals that error's code. Other codes are ignored, so the result is null
     * when errorMessages is null, empty, or holds no matching code.
     */
    fun CompositeCheckoutResponse.toCheckoutError(): CompositeCheckoutError? {
        errorMessages?.let { messageResponses ->
            messageResponses.forEach { messageResponse ->
                messageResponse.errorDetails.forEach { errorDetailsResponse ->
                    if (errorDetailsResponse.code == CompositeCheckoutError.PWPRangeError.code) {
                        // The return from inside the nested forEach lambdas leaves toCheckoutError
                        // itself, which stops the scan at the first match.
                        return CompositeCheckoutError.PWPRangeError
                    }
                }
            }
        }
        // Reached when nothing matched, including the case where errorMessages is null.
        return null
    }

    /**
     * Used both for order-level promotions and for each bag item's promotions.
     */
    private fun toAdjustments(promotions: List<CompositePromotion>): List<Adjustment> =
        promotions.map(::toAdjustmentData)

    /**
     * Three positional Adjustment arguments are fixed to false, so these flags never come from the
     * response. Null promotion flags become an empty list.
     */
    private fun toAdjustmentData(promotion: CompositePromotion): Adjustment =
        Adjustment(
            id = promotion.id,
            amount = promotion.promotionTotal,
            code = promotion.code,
            false,
            associate = promotion.associate,
            false,
            false,
            automatic = promotion.automatic,
            displayName = promotion.displayName,
            promotionDescription = promotion.description,
            adjustmentFlags = promotion.flags?.map(::toFlagData) ?: emptyList(),
        )

    /**
     * Field-for-field copy of a promotion flag.
     */
    private fun toFlagData(promotionFlag: CompositePromotionFlag): Flag =
        Flag(
            code = promotionFlag.code,
            message = promotionFlag.message,
            name = promotionFlag.name,
            type = promotionFlag.type,
        )

    /**
     * Shared by credit card and vendor payment mapping. A null billing address gives an address
     * whose text fields are all empty strings and whose addressId is null, while the selection
     * flags still come from the caller.
     */
    private fun buildCheckoutAddress(
        billingAddress: CompositeBillingAddress?,
        isSelected: Boolean,
        isDefault: Boolean
    ): CheckoutAddress = CheckoutAddress(
        id = billingAddress?.addressId,
        firstName = billingAddress?.firstName.orEmpty(),
        lastName = billingAddress?.lastName.orEmpty(),
        address1 = billingAddress?.addressLine1.orEmpty(),
        address2 = billingAddress?.addressLine2.orEmpty(),
        city = billingAddress?.city.orEmpty(),
        state = billingAddress?.state.orEmpty(),
        country = billingAddress?.country.orEmpty(),
        zip = billingAddress?.postalCode.orEmpty(),
        phone = billingAddress?.phone.orEmpty(),
        selected = isSelected,
        default = isDefault,
    )

    /**
     * The payment id wins over the card's own token. For example, paymentId "p1" and cardToken
     * "t9" give giftToken "p1", and a null paymentId gives "t9". Missing redeemed or balance
     * amounts become 0.0.
     */
    private fun toAppliedGiftCard(
        giftCard: CompositeGiftCard,
        paymentId: String?
    ): AppliedGiftCards? =
        AppliedGiftCards(
            id = paymentId ?: giftCard.cardToken,
            lastFour = giftCard.lastFour,
            amount = giftCard.amountRedeemed?.toDouble() ?: 0.0,
            balance = giftCard.balanceAmount?.toDouble() ?: 0.0,
        )

    /**
     * One CartItem per bag item, in bag order. Order details are passed through only for reward
     * point lookup.
     */
    private fun toCartItems(
        shoppingBag: CompositeShoppingBag,
        orderDetails: CompositeOrderDetails
    ) =
        shoppingBag.items.map { bagItem ->
            toCartItemData(bagItem, shoppingBag, orderDetails)
        }

    /**
     * Builds a CartItem entirely from the bag item, with several fixed values: isTBCItem false,
     * availableOnline true, a zero PricesData, and nulls or zeros for the positional arguments.
     * The bag id is copied from the enclosing bag.
     */
    private fun toCartItemData(
        item: CompositeBagItem,
        shoppingBag: CompositeShoppingBag,
        orderDetails: CompositeOrderDetails,
    ): CartItem =
        CartItem(
            id = shoppingBag.bagId,
            product = run {
                // Each image resource url is appended to US_SHIPPING_SNI as is, so response urls
                // are expected to be relative paths without a leading host.
                ProductData(
                    id = item.id,
                    name = item.product.name,
                    price = item.price.regularPrice,
                    discountedPrice = item.price.discountedPrice,
                    salePrice = item.price.salePrice,
                    brand = BrandData(item.brand.id, item.brand.abbrName),
                    imageResources = ImageResourcesData(item.product.imageResources.map { resource ->
                        ImageResourceData("${US_SHIPPING_SNI}${resource.url}", resource.usage)
                    }),
                    isGiftCard = item.product.isGiftCard,
                    productFlags = item.product.productFlags?.map { flag ->
                        flag.toProductFlagData()
                    },
                    styleId = item.product.styleId,
                    metadata = run {
                        // Variant fields are copied directly from the product metadata, which this
                        // code treats as non-null.
                        ProductMetadata(
                            variantGroup = item.product.metadata.variantGroup,
                            variantGroupId = item.product.metadata.variantGroupId,
                            variantKey = item.product.metadata.variantKey,
                        )
                    },
                    dralatixEligible = false,
                )
            },
            shipToNode = item.storeId,
            quantity = item.quantity,
            0,
            false,
            sku = SkuData(
                id = item.sku,
                color = item.product.color,
                size = item.product.size,
                isAvailable = true,
                price = item.price.regularPrice,
                discountedPrice = item.price.discountedPrice
            ),
            PricesData(null, 0.0, null, 0.0),
            totalPrice = item.price.totalPrice,
            totalDiscountedPrice = item.price.discountedPrice,
            adjustments = item.promotions?.map { toAdjustmentData(it) } ?: emptyList(),
            thirdPartyDetails = item.product.vendorInfo?.let { vendorInfo ->
                ThirdPartyDetails(
                    vendorId = vendorInfo.id,
                    webVendorName = vendorInfo.name,
                    showSellerName = item.product.sellerAttributes?.showSellerName == true,
                    vendorStyleNumber = vendorInfo.styleNumber?.isNotEmpty() == true,
                    vendorUpcCode = vendorInfo.upcCode,
                    productTypeName = item.product.productType
                )
            },
            groupId = item.deliveryGroupId,
            null,
            null,
            null,
            totalPriceAndPoints = item.product.run {
                // Only reward items get rewardsDetails. The redeemed amount is the
                // pointsRedeemedAmount of the first itemRewardPoints entry whose skuId equals this
                // item's sku, or 0.0 if there is no reward summary or no match. For example, sku
                // "S1" with entries for "S0" and "S1" takes the "S1" amount.
                if (isRewardItem) {
                    TotalPriceAndPoints(
                        rewardPoints,
                        orderDetails.rewardSummary?.itemRewardPoints?.firstOrNull {
                            it.skuId == item.sku
                        }?.pointsRedeemedAmount?.toDouble() ?: 0.0
                    )
                } else {
                    null
                }
            }
        )

    /**
     * Null displayMessages become an empty list, while null infoMessages stay null.
     */
    private fun CompositeProductFlags.toProductFlagData(): ProductFlagData =
        ProductFlagData(
            flagType = flagType,
            messages = messages,
            displayMessages = displayMessages?.toList() ?: emptyList(),
            infoMessage = infoMessages?.toInfoMessageData()
        )

    /**
     * A null infoType becomes an empty string and null messages become an empty list.
     */
    private fun CompositeInfoMessages.toInfoMessageData(): InfoMessageData =
        InfoMessageData(
            infoType = infoType.orEmpty(),
            messages = messages?.toList() ?: emptyList()
        )

    /**
     * The second positional Customer argument is always null. optInRewards falls back to 0 when
     * loyalty details or their reasonCode are missing.
     */
    private fun toCustomer(customer: CompositeCustomer): Customer =
        Customer(
            email = customer.email,
            null,
            loyaltyTier = customer.loyaltyDetails?.tier,
            loyaltyEventType = customer.loyaltyDetails?.loyaltyEventType,
            reasonCode = customer.loyaltyDetails?.reasonCode ?: 0
        )

    /**
     * Gift options come from the default delivery group only. The result is null when no group is
     * default or that group has no gift message.
     */
    private fun toGiftOptions(
        deliveryGroups: List<CompositeDeliveryGroupResponse>
    ): GiftOptions? =
        deliveryGroups.findGiftMessageGroup()?.giftMessage?.let { giftMessage ->
            GiftOptions(messageText = giftMessage.messageText)
        }

    /**
     * Picks the first group flagged default. That group's id and type are also what gets stored as
     * the gift message group.
     */
    private fun List<CompositeDeliveryGroupResponse>.findGiftMessageGroup() =
        firstOrNull {
            it.default
        }

    /**
     * Flattens shipping methods across all groups in group order and keeps only selected ones. It
     * returns the first offer of the first selected method that has any offers. For example, if
     * group A's selected method has no offers and group B's selected method has two, B's first
     * offer is used. The sequence stops at that point.
     */
    private fun getSelectedOfferDetails(
        deliveryGroups: List<CompositeDeliveryGroupResponse>
    ): OfferDetails? =
        deliveryGroups
            .asSequence()
            .flatMap { it.shippingMethods.asSequence() }
            .filter { it.selected }
            .mapNotNull { it.offerInfo?.firstOrNull()?.toOfferDetailsData() }
            .firstOrNull()

    /**
     * Missing link label or url become empty strings, and the description is copied as is.
     */
    private fun CompositeOfferInfo.toOfferDetailsData(): OfferDetails =
        OfferDetails(
            description = description,
            linkLabel = linkLabel.orEmpty(),
            url = url.orEmpty(),
        )

    /**
     * Returns null for every paymentType except CREDIT_CARD. paymentTypeMapper is applied to the
     * card type, with an empty string passed when the type is missing.
     */
    private fun toPaymentMethod(
        response: CompositePaymentMethodResponse,
        paymentTypeMapper: (String) -> String
    ): PaymentMethod? {
        // A null selected flag counts as not selected.
        val isSelectedVal = response.selected == true
        // The payment-level default flag takes priority over the card's own isDefault, so
        // Card.isDefault and PaymentMethod.isDefault can differ. For example, default=false with
        // card isDefault=true gives false here and true on the card.
        val isDefaultVal = response.default ?: response.creditCard?.isDefault ?: false

        // A CREDIT_CARD payment with no creditCard object still yields a PaymentMethod whose card
        // fields are empty strings, false or null.
        if (response.paymentType == CREDIT_CARD) {
            val creditCard = response.creditCard
            // The billing address reuses the payment's selection flags, not flags of its own.
            val billingAddress = buildCheckoutAddress(
                creditCard?.billingAddress,
                isSelected = isSelectedVal,
                isDefault = isDefaultVal
            )
            return PaymentMethod(
                selected = isSelectedVal,
                default = isDefaultVal,
                card = Card(
                    id = creditCard?.cardToken.orEmpty(),
                    cardType = paymentTypeMapper(creditCard?.cardType.orEmpty()),
                    lastFour = creditCard?.lastFour.orEmpty(),
                    validatedCvv = creditCard?.validatedCvv == true,
                    cardBrand = creditCard?.cardBrand.orEmpty(),
                    isExpired = creditCard?.expired == true,
                    expirationYear = creditCard?.expirationYear,
                    expirationMonth = creditCard?.expirationMonth,
                    defaultCard = creditCard?.isDefault == true,
                ),
                billingAddress = billingAddress
            )
        }
        // Non-credit-card payments are handled by toAppliedGiftCard and toAppliedVendorPayments
        // instead.
        return null
    }

    /**
     * Picks the billing address from the vendor object that matches paymentType. If that object is
     * missing, the address becomes all-empty through buildCheckoutAddress rather than making the
     * result null.
     */
    private fun toAppliedVendorPayments(
        response: CompositePaymentMethodResponse,
    ): AppliedVendorPayments? {
        val billingAddress: CompositeBillingAddress? =
            when (response.paymentType) {
                // Klarna payments read their address from the klarna sub-object.
                KLARNA -> {
                    response.klarna?.billingAddress
                }
                // PayPal payments read their address from the paypal sub-object.
                PAY_PAL -> {
                    response.paypal?.billingAddress
                }
                // Afterpay payments read their address from the afterpay sub-object.
                AFTER_PAY -> {
                    response.afterpay?.billingAddress
                }
                else -> { return null }
            }

        // Vendor payment addresses are always marked selected and default.
        return AppliedVendorPayments(
            vendor = response.paymentType,
            billingAddress = buildCheckoutAddress(
                billingAddress,
                isSelected = true,
                isDefault = true
            )
        )
    }

    /**
     * Uses the first delivery group that has a pickup person. The result is null when no group has
     * one.
     */
    private fun toPickUp(
        deliveryGroups: List<CompositeDeliveryGroup>
    ): PickUp? =
        deliveryGroups.find { it.pickupPerson != null }?.let { it ->
            it.pickupPerson?.let { person ->
                PickUp(person = person.toPerson())
            }
        }

    /**
     * Any orderType other than SHIP or OMNI, including null, is treated as pickup only.
     */
    private fun toPickupOrderType(orderDetails: CompositeOrderDetails) =
        when (orderDetails.orderType) {
            // A SHIP order type means the order contains shipping only.
            SHIPPING -> { PickupOrderType.OnlyShipping }
            // An OMNI order type marks an order that mixes shipping and pickup.
            DRALATIX -> { PickupOrderType.OmniOrder }
            else -> { PickupOrderType.OnlyPickup }
        }

    /**
     * Arguments are positional: first name, last name, phone.
     */
    private fun CompositePickupPerson.toPerson() =
        Person(firstName, lastName, phone)

    /**
     * Only phone is defaulted to an empty string. isUPSLocation is what toCheckout uses to drop
     * access point addresses from the list.
     */
    private fun toCheckoutAddress(
        shippingAddress: CompositeShippingAddressResponse
    ): CheckoutAddress =
        CheckoutAddress(
            id = shippingAddress.addressId,
            firstName = shippingAddress.firstName,
            lastName = shippingAddress.lastName,
            address1 = shippingAddress.addressLine1,
            address2 = shippingAddress.addressLine2,
            city = shippingAddress.city,
            state = shippingAddress.state,
            country = shippingAddress.country,
            zip = shippingAddress.postalCode,
            phone = shippingAddress.phone.orEmpty(),
            selected = shippingAddress.selected,
            default = shippingAddress.isDefault,
            isUPSLocation = shippingAddress.addressType == UPS
        )

    /**
     * Collects every shipping method from every group, in group order, so methods from different
     * groups sit in one flat list with their selected flags intact.
     */
    private fun toShippingMethods(
        deliveryGroups: List<CompositeDeliveryGroupResponse>
    ): List<ShippingMethod> = buildList {
        // Duplicate method ids across groups are kept as separate entries.
        deliveryGroups.forEach { group ->
            group.shippingMethods.forEach { method ->
                add(toShippingMethodData(method))
            }
        }
    }

    /**
     * The arrival date string is handed to the RFC 822 formatter for reformatting into MM/dd/yyyy.
     * A missing date is passed as an empty string, and its outcome depends on that formatter. Only
     * the first offer of a method is kept.
     */
    private fun toShippingMethodData(method: CompositeShippingMethod): ShippingMethod =
        ShippingMethod(
            enabled = method.enabled,
            getItByDate = rfc822DateTimeFormatter.mapDateTo(
                dateToFormat = method.getItByDate.orEmpty(),
                outputPattern = US_DATE_FORMAT
            ),
            id = method.id,
            typeId = method.typeId,
            name = method.name,
            optionName = method.description,
            price = method.price,
            offerInfo = method.offerInfo?.firstOrNull()?.toOfferInfoData(),
            selected = method.selected
        )

    /**
     * A missing offer url becomes an empty string.
     */
    private fun CompositeOfferInfo.toOfferInfoData(): OfferInfo =
        OfferInfo(
            description = description,
            url = url.orEmpty(),
        )

    /**
     * The balance comes from the order details reward summary rather than from the rewards object,
     * and may be null.
     */
    private fun toPoints(
        rewards: CompositeRewards,
        balanceRewardPoints: Int?
    ) =
        Points(
            potential = rewards.potentialPoints,
            amount = rewards.rewardsAmount,
            points = rewards.pointsRedeemed,
            balance = balanceRewardPoints,
        )

    /**
     * Maps every delivery group to a CheckoutGroup with a sort weight, then orders the groups by
     * that weight. For example, groups "123RegularGroup", a store group and GapRegularGroup/SHIP
     * come out as GapRegularGroup (1), "123RegularGroup" (5), store group (6). sortedBy is stable,
     * so groups with equal weight keep their response order.
     */
    private fun toCheckoutGroups(
        composite: CompositeCheckoutResponse
    ): List<CheckoutGroup> = buildList {
        // Vendor info from every bag item, with nulls removed below, feeds the seller name lookup
        // for third-party groups.
        val vendorInfos: List<CompositeVendorInfo?> = composite.shoppingBag.items.map { it.product.vendorInfo }
        // The first UPS address is applied to every group as delivery info, whatever that group's
        // category. When none exists, deliveryInfo is null for all groups.
        val upsShippingAddress = composite.shippingAddresses.find { it.addressType == UPS }

        composite.deliveryGroups
            .map { group ->
                group.toCheckoutGroupWithWeight(
                    vendorInfos = vendorInfos.filterNotNull(),
                    upsShippingAddress = upsShippingAddress
                )
            }
            .sortedBy { it.weight }
            .map { it.group }
            .let { sortedGroups ->
                addAll(sortedGroups)
            }
    }

    /**
     * The group's shipping methods are mapped once and used both in the group and for choosing the
     * delivery info method id.
     */
    private fun CompositeDeliveryGroupResponse.toCheckoutGroupWithWeight(
        vendorInfos: List<CompositeVendorInfo>,
        upsShippingAddress: CompositeShippingAddressResponse?
    ): CheckoutGroupWithWeight {
        // Category fixes the group type string, default title and sort weight together.
        val category = determineCheckoutGroupCategory()

        // Third-party groups get a seller name from vendor info, and all other groups get the
        // category's fixed title.
        val title = resolveGroupTitle(category, groupId, vendorInfos)
        // These are mapped separately from toShippingMethods, so each group holds only its own
        // methods.
        val shippingMethods = shippingMethods.map { toShippingMethodData(it) }

        // Pickup person and store info are copied only when present on the group, and are null
        // otherwise.
        val group = CheckoutGroup(
            groupType = category.groupType,
            groupId = groupId,
            title = title,
            pickupPerson = pickupPerson?.toPerson(),
            shippingMethods = shippingMethods,
            storePickupInfo = storePickupInfo?.toStorePickupInfo(),
            deliveryInfo = upsShippingAddress?.toDeliveryInfo(shippingMethods),
        )

        // The weight is kept beside the group only until toCheckoutGroups has sorted the list.
        return CheckoutGroupWithWeight(group, category.sortWeight)
    }

    /**
     * Checks are made in order. The two fixed group ids combined with a SHIP or UPS group type
     * select one of four shipping categories, and ids like "42RegularGroup" (any case) are third
     * party. Everything else, including GapRegularGroup with a type other than SHIP or UPS, falls
     * through to Dralatix.
     */
    private fun CompositeDeliveryGroupResponse.determineCheckoutGroupCategory(): CheckoutGroupCategory {
        // Branch order matters only for the fixed ids; an id matching regularGroupRegex must start
        // with digits, so it cannot equal either constant.
        return when {
            // Regular group with a SHIP type becomes GapItems.
            groupId == GAP_REGULAR_GROUP_ID && groupType == SHIPPING -> CheckoutGroupCategory.GapItems
            // Regular group with a UPS type becomes AccessPoint.
            groupId == GAP_REGULAR_GROUP_ID && groupType == UPS -> CheckoutGroupCategory.AccessPoint
            // Back order group with a SHIP type becomes GapBackorder.
            groupId == GAP_BACK_ORDER_GROUP_ID && groupType == SHIPPING -> CheckoutGroupCategory.GapBackorder
            // Back order group with a UPS type becomes GapBackorderAccessPoint.
            groupId == GAP_BACK_ORDER_GROUP_ID && groupType == UPS -> CheckoutGroupCategory.GapBackorderAccessPoint
            // Matches the whole id, so "42RegularGroupX" or "RegularGroup" without digits fall
            // through to Dralatix.
            regularGroupRegex.matches(groupId) -> CheckoutGroupCategory.ThirdParty
            else -> CheckoutGroupCategory.Dralatix
        }
    }

    /**
     * For third-party groups the leading digits of the group id are the seller id. For example,
     * "42RegularGroup" gives "42", and the title is the name of the first vendor info whose id is
     * "42". If no vendor matches, the title is null.
     */
    private fun resolveGroupTitle(
        category: CheckoutGroupCategory,
        groupId: String,
        vendorInfos: List<CompositeVendorInfo>
    ): String? {
        // Only the ThirdParty branch looks up a title; every other category returns its fixed
        // title, which may be null.
        return when (category) {
            // The seller lookup uses the vendor infos collected from all bag items.
            CheckoutGroupCategory.ThirdParty -> {
                // Takes the leading run of digits from the group id.
                val sellerId = vendorInfoIdRegex.find(groupId)?.value
                // The first vendor whose id equals the seller id supplies the name, and the result
                // is null if none matches.
                vendorInfos.firstOrNull { it.id == sellerId }?.name
            }
            else -> category.title
        }
    }

    private fun CompositeStorePickupInfo.toStorePickupInfo(): StorePickupInfo =
        StorePickupInfo(
            storeNumber = storeNumber,
            storeName = storeName,
            storeAddress = "${storeAddress.addressLine1}${storeAddress.addressLine2?.let { line2 -> ", $line2" }.orEmpty()}, ${storeAddress.city}, ${storeAddress.state}, ${storeAddress.country}, ${storeAddress.postalCode}",
            openHours = storeOpenHours,
            closeHours = storeCloseHours,
            phone = phone,
            storeAddressInfo = storeAddress.run {
                StoreAddressInfo(
                    addressLine1 = storeAddress.addressLine1,
                    state = storeAddress.state,
                    city = storeAddress.city,
                    country = storeAddress.country,
                    postalCode = storeAddress.postalCode,
                )
            },
        )

    /**
     * Builds UPS delivery info from the access point address. shipMethodId is the id of the
     * group's first selected method, or an empty string if none is selected. Missing second line,
     * phone and point validation become empty strings.
     */
    private fun CompositeShippingAddressResponse.toDeliveryInfo(shippingMethods: List<ShippingMethod>): DeliveryInfo =
        DeliveryInfo(
            deliveryLocationType = UPS,
            deliveryAddress = DeliveryAddress(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2.orEmpty(),
                city = city,
                state = state,
                country = country,
                phone = phone.orEmpty(),
                postalCode = postalCode,
                verificationStatus = addressVerifiedStatus,
                deliveryPointValidation = deliveryPointValidation.orEmpty(),
            ),
            shippingSpeedId = shippingMethods.find { it.selected }?.id.orEmpty()
        )

    /**
     * Copies totals from the response summary. promoCount comes from the outer summary's
     * promosCount, not from savingsSummary. A missing gift card total becomes 0.0, and the
     * Afterpay split is always zero installments of 0.0.
     */
    private fun toOrderSummary(orderSummary: CompositeOrderSummary): OrderSummary =
        orderSummary.run {
            // The domain field shippingTotal is filled from the response's shippingPrice, and
            // total from totalPrice.
            OrderSummary(
                subTotal = subtotal,
                savings = savingsSummary.totalSavings,
                savingsSummary = savingsSummary.run {
                    // Inside this run block, unqualified names refer to the savings summary, which
                    // is why promosCount is reached through orderSummary.
                    SavingsSummary(
                        markdowns = markdownSavings,
                        promos = promotionalSavings,
                        promoCount = orderSummary.promosCount,
                        rewards = rewardsSavings,
                        discountPricingSavings = discountPricingSavings,
                        promoSavings = promoSavings,
                        markdownsAndPromos = markdownPromoSavings,
                    )
                },
                subTotalAfterSavings = subtotalAfterSavings,
                shipping = shippingPrice,
                estimatedTax = estimatedTax,
                lantaViaFee = retailDeliveryFee,
                subtotalBeforeGiftCards = subtotalBeforeGiftCards,
                giftCards = giftCardsTotal?.toDouble() ?: 0.0,
                total = totalPrice,
                afterPayInformation = AfterPay(
                    installmentCount = 0,
                    installmentAmount = 0.0
                )
            )
        }

    /**
     * Returns the id of the selected payment that has a non-blank id and is not a gift card, or
     * else the first such payment in list order. Returns an empty string when there is none.
     */
    private fun getSelectedPaymentMethodId(paymentMethods: List<CompositePaymentMethodResponse>): String =
        paymentMethods
            .filter {
                // Blank ids are skipped as well as null ones.
                it.paymentId.isNullOrBlank().not() && it.paymentType != GIFT_CARD
            }
            .let { candidates -> candidates.find { it.selected == true } ?: candidates.firstOrNull() }
            ?.paymentId ?: ""

    /**
     * Store number comes from the first group that has store pickup info. Gift message id and type
     * come from the default group, the same one toGiftOptions reads.
     */
    private fun getDataStoreParamsFromDeliveryGroups(deliveryGroups: List<CompositeDeliveryGroupResponse>): DeliverGroupsDataStoreParams {
        val pickUpStoreNumber =
            deliveryGroups.find { it.storePickupInfo != null }?.storePickupInfo?.storeNumber
        // Reuses the default-group lookup so the stored gift message group matches the gift
        // message shown.
        val giftMessageDeliveryGroup = deliveryGroups.findGiftMessageGroup()
        // Null when no group is default.
        val giftMessageGroupId = giftMessageDeliveryGroup?.groupId
        // Null when no group is default.
        val giftMessageGroupType = giftMessageDeliveryGroup?.groupType

        // All three values may be null; storeOrderData turns them into empty strings.
        return DeliverGroupsDataStoreParams(pickUpStoreNumber, giftMessageGroupId, giftMessageGroupType)
    }

    /**
     * Collects non-blank ids of gift card payments. Duplicate ids collapse because of the set.
     */
    private fun getGiftCardPaymentIds(paymentMethods: List<CompositePaymentMethodResponse>): Set<String> =
        paymentMethods
            .filter {
                // Blank ids are skipped as well as null ones.
                it.paymentId.isNullOrBlank().not() &&
                    it.paymentType == GIFT_CARD
            }
            .map { it.paymentId.orEmpty() }
            .toSet()

    /**
     * Writes each value to the data store one after another, with nulls converted to empty
     * strings. Values from a previous checkout are therefore overwritten, not left in place, when
     * the new response lacks them. If a save throws, the later saves do not run.
     */
    private suspend fun storeOrderData(
        draftOrderId: String,
        paymentId: String,
        bagId: String,
        giftCardPaymentIds: Set<String>,
        pickUpStoreNumber: String?,
        giftMessageGroupId: String?,
        giftMessageGroupType: String?,
        shippingGroupId: String?
    ) {
        // Draft order id is saved first.
        compositeOrderDataStore.saveDraftOrderId(draftOrderId)
        // The payment id may already be an empty string when there is no non-gift-card payment.
        compositeOrderDataStore.savePaymentId(paymentId)
        // Bag id is saved as is.
        compositeOrderDataStore.saveBagId(bagId)
        // The gift card ids are saved as a set, so duplicate ids are not kept.
        compositeOrderDataStore.saveGiftCardPaymentIds(giftCardPaymentIds)
        // An empty string is saved when no group has store pickup info.
        compositeOrderDataStore.savePickUpStoreNumber(pickUpStoreNumber.orEmpty())
        // An empty string is saved when no group is default.
        compositeOrderDataStore.saveGiftMessageGroupId(giftMessageGroupId.orEmpty())
        // An empty string is saved when no group is default.
        compositeOrderDataStore.saveGiftMessageGroupType(giftMessageGroupType.orEmpty())
        // An empty string is saved when there are no delivery groups.
        compositeOrderDataStore.saveShippingGroupId(shippingGroupId.orEmpty())
    }

    /**
     * Each category carries the group type string given to CheckoutGroup, a fixed title (null
     * where the title is resolved elsewhere or left empty) and the weight that orders groups,
     * lowest first.
     */
    private enum class CheckoutGroupCategory(
        val groupType: String,
        val title: String?,
        val sortWeight: Int,
    ) {
        /**
         * Weight 1 puts regular shipping groups first.
         */
        GapItems(groupType = "gap-items", title = "Ship to Address", sortWeight = 1),
        AccessPoint(groupType = "access-point", title = "Ship to Access Point", sortWeight = 2),
        /**
         * Back order categories have no fixed title, so their groups get a null title.
         */
        GapBackorder(groupType = "gap-backorder", title = null, sortWeight = 3),
        GapBackorderAccessPoint(groupType = "gap-backorder-access-point", title = null, sortWeight = 4),
        /**
         * ThirdParty has no fixed title because resolveGroupTitle looks up the seller name
         * instead.
         */
        ThirdParty(groupType = "3rd-party", title = null, sortWeight = 5),
        /**
         * Weight 6 puts the fallback pickup category last.
         */
        Dralatix(groupType = "dralatix", title = "Pickup", sortWeight = 6),
    }

    /**
     * Case-insensitive whole-string match of digits followed by "RegularGroup", built on first
     * use.
     */
    private val regularGroupRegex by lazy { "^\\d+RegularGroup$".toRegex(RegexOption.IGNORE_CASE) }
    /**
     * Matches only digits at the start of the id, so find returns null for ids without them.
     */
    private val vendorInfoIdRegex: Regex by lazy { Regex("^\\d+") }

    /**
     * Holds the three values read from delivery groups by getDataStoreParamsFromDeliveryGroups.
     */
    private data class DeliverGroupsDataStoreParams(
        val pickUpStoreNumber: String?,
        val giftMessageGroupId: String?,
        val giftMessageGroupType: String?
    )

    /**
     * Pairs a group with its category weight for sorting in toCheckoutGroups.
     */
    internal data class CheckoutGroupWithWeight(
        val group: CheckoutGroup,
        val weight: Int,
    )
}
