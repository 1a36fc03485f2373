/*
 * Converts the checkout response from the server into the domain Checkout model. toCheckout walks
 * the response from the top down and calls one private extension per nested type. Cart items are
 * the exception and go to the injected CartItemDataMapper, which is the class's only outside call.
 * Optional lists and objects stay null when absent, except checkoutGroups, which becomes an empty
 * list. No state is kept between calls, so one instance can serve any number of conversions.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.checkout.model.AfterPayInformation
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutOrderSummaryResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutPaymentMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutSavingsSummary
import com.valvirex.velmedex.data.home.buy.checkout.model.OfferInfoResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.Person
import com.valvirex.velmedex.data.home.buy.checkout.model.PickUpResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.ShippingMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.StoreAddressInfoResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.StorePickupInfoResponse
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.buy.model.AdjustmentResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedGiftCardsResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedVendorPaymentsResponse
import com.valvirex.velmedex.data.home.buy.model.CheckoutGroupResponse
import com.valvirex.velmedex.data.home.buy.model.DeliveryAddressResponse
import com.valvirex.velmedex.data.home.buy.model.DeliveryInfoResponse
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
import com.valvirex.velmedex.domain.home.buy.checkout.model.Customer
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.domain.home.buy.checkout.model.OfferDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.OfferInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickUp
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.SavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
import com.valvirex.velmedex.domain.home.buy.checkout.model.StoreAddressInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.StorePickupInfo

/**
 * Implements CheckoutMapper for CheckoutResponse and holds only the cart item mapper it delegates
 * to.
 */
class CheckoutDataMapper(
    private val cartItemDataMapper: CartItemDataMapper
) : CheckoutMapper<CheckoutResponse> {

    /**
     * Non-null parts of the response (adjustments and orderSummary) are mapped directly, while
     * optional ones go through ?.map or ?.let and remain null when missing. pickUpOrderType is
     * resolved by PickupOrderType.mapPickupOrderType from the raw response value.
     */
    override suspend fun toCheckout(model: CheckoutResponse): Checkout {
        return Checkout(
            adjustments = model.adjustments.map { it.mapToAdjustment() },
            containsMadeToOrder = model.containsMadeToOrder,
            appliedGiftCards = model.appliedGiftCards?.map { it.mapToAppliedGiftCards() },
            appliedVendorPayments = model.appliedVendorPayments?.map { it.mapToAppliedVendorPayments() },
            cartItems = model.cartItems?.let { cartItemDataMapper.mapToCartItems(it) },
            customer = model.customer?.let {
                // Only email and the sessionExpired flag are carried over.
                Customer(
                    email = it.email,
                    sessionExpired = it.sessionExpired
                )
            },
            giftCardCoversOrderPayment = model.giftCardCoversOrderPayment,
            giftOptions = model.giftOptions?.let {
                // Only the message text of the gift options is kept.
                GiftOptions(
                    messageText = it.messageText
                )
            },
            itemsCount = model.itemsCount,
            itemTotalCount = model.itemsCount,
            offerDetails = model.offerDetails?.let {
                // The description, link label and url are copied unchanged into the domain offer
                // details.
                OfferDetails(
                    description = it.description,
                    linkLabel = it.linkLabel,
                    url = it.url
                )
            },
            paymentMethods = model.paymentMethods?.map { it.mapToPaymentMethod() },
            pickUp = model.pickUp?.let { it.mapToPickUp() },
            pickUpOrderType = PickupOrderType.mapPickupOrderType(model.pickUpOrderType),
            shippingAddresses = model.shippingAddresses?.map { it.mapToAddress() },
            shippingMethods = model.shippingMethods?.map { it.mapToShippingMethod() },
            points = model.points?.let {
                // Built positionally as amount, then points. The type is fully qualified, so the
                // argument order must match the domain Points constructor.
                com.valvirex.velmedex.domain.home.buy.checkout.model.Points(it.amount, it.points)
            },
            checkoutGroups = model.checkoutGroups?.map { it.mapToCheckoutGroup() } ?: listOf(),
            orderSummary = model.orderSummary.mapToOrderSummary()
        )
    }

    /**
     * Copies each adjustment as is. Every flag becomes a Flag built positionally from type, name,
     * code and message, so flags must be non-null.
     */
    private fun AdjustmentResponse.mapToAdjustment() = Adjustment(
        id = id,
        amount = amount,
        code = code,
        plcc = plcc,
        associate = associate,
        orderLevel = orderLevel,
        lineAndBrand = lineAndBrand,
        automatic = automatic,
        displayName = displayName,
        promotionDescription = promotionDescription,
        adjustmentFlags = flags.map { Flag(it.type, it.name, it.code, it.message) }
    )

    /**
     * One-to-one copy of an applied gift card's id, last four, amount and balance.
     */
    private fun AppliedGiftCardsResponse.mapToAppliedGiftCards() = AppliedGiftCards(
        id = id,
        lastFour = lastFour,
        amount = amount,
        balance = balance
    )

    /**
     * Reuses mapToAddress, so a vendor payment's billing address is mapped exactly like a shipping
     * address and must be present.
     */
    private fun AppliedVendorPaymentsResponse.mapToAppliedVendorPayments() = AppliedVendorPayments(
        vendor = vendor,
        billingAddress = billingAddress.mapToAddress()
    )

    /**
     * Copies every address field, including country and selected. Used for the top-level shipping
     * addresses and for vendor payment billing addresses.
     */
    private fun CheckoutAddressResponse.mapToAddress() = CheckoutAddress(
        id = id,
        firstName = firstName,
        lastName = lastName,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        country = country,
        zip = zip,
        phone = phone,
        selected = selected
    )

    /**
     * card and billingAddress are read with plain let, not ?.let, so both must be non-null in the
     * response.
     */
    private fun CheckoutPaymentMethodResponse.mapToPaymentMethod() = PaymentMethod(
        selected = selected,
        default = default,
        card = card.let {
            // The card's fields are copied as given, isExpired included.
            Card(
                id = it.id,
                cardType = it.cardType,
                lastFour = it.lastFour,
                validatedCvv = it.validatedCvv,
                cardBrand = it.cardBrand,
                isExpired = it.isExpired,
                expirationYear = it.expirationYear,
                expirationMonth = it.expirationMonth
            )
        },
        billingAddress = billingAddress.let {
            // Builds the billing address inline with the same field set as mapToAddress.
            CheckoutAddress(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                address1 = it.address1,
                address2 = it.address2,
                city = it.city,
                state = it.state,
                country = it.country,
                zip = it.zip,
                phone = it.phone,
                selected = it.selected
            )
        }
    )

    /**
     * The domain PickUp gets only the pickup person; a null person stays null.
     */
    private fun PickUpResponse.mapToPickUp() = PickUp(
        person = person?.let {
            // Fully qualified because the imported name Person refers to the response type.
            com.valvirex.velmedex.domain.home.buy.checkout.model.Person(
                firstName = it.firstName,
                lastName = it.lastName,
                phone = it.phone,
                email = it.emailAddress
            )
        },
    )

    /**
     * Used both for the top-level shipping methods and for each checkout group's methods. A
     * missing offerInfo stays null.
     */
    private fun ShippingMethodResponse.mapToShippingMethod() = ShippingMethod(
        enabled = this.enabled,
        getItByDate = this.getItByDate,
        id = this.id,
        name = this.name,
        optionName = this.optionName,
        price = this.price,
        selected = this.selected,
        typeId = this.typeId,
        offerInfo = this.offerInfo?.let { it.mapToOfferInfo() }
    )

    /**
     * Each optional part of a group (shipping methods, pickup person, store info and delivery
     * info) is mapped only when present and is otherwise null.
     */
    private fun CheckoutGroupResponse.mapToCheckoutGroup(): CheckoutGroup {
        return CheckoutGroup(
            groupType = this.groupType,
            groupId = this.groupId,
            title = this.title,
            shippingMethods = this.shippingMethods?.map { it.mapToShippingMethod() },
            pickupPerson = this.pickupPerson?.mapToPickupPerson(),
            storePickupInfo = this.storePickupInfo?.mapToStorePickupInfo(),
            deliveryInfo = this.deliveryInfo?.mapToDeliveryInfo()
        )
    }

    /**
     * Turns the response Person into the domain Person, copying name, phone and email.
     */
    private fun Person.mapToPickupPerson(): com.valvirex.velmedex.domain.home.buy.checkout.model.Person {
        return com.valvirex.velmedex.domain.home.buy.checkout.model.Person(
            firstName = this.firstName,
            lastName = this.lastName,
            phone = this.phone,
            email = this.emailAddress
        )
    }

    /**
     * Carries the store number, name, storeAddress text, hours and phone as given.
     */
    private fun StorePickupInfoResponse.mapToStorePickupInfo(): StorePickupInfo {
        return StorePickupInfo(
            storeNumber = this.storeNumber,
            storeName = this.storeName,
            storeAddress = this.storeAddress,
            openHours = this.openHours,
            closeHours = this.closeHours,
            phone = this.phone
        )
    }

    /**
     * Copies the structured store address, with postalCode unchanged.
     */
    private fun StoreAddressInfoResponse.mapToStoreAddressInfo(): StoreAddressInfo {
        return StoreAddressInfo(
            addressLine1 = this.addressLine1,
            state = this.state,
            city = this.city,
            country = this.country,
            postalCode = this.postalCode
        )
    }

    /**
     * deliveryAddress is mapped without a null check, so every delivery info must include one. The
     * result goes into the domain field named deliveryAddressResponse.
     */
    private fun DeliveryInfoResponse.mapToDeliveryInfo(): DeliveryInfo {
        return DeliveryInfo(
            deliveryLocationType = this.deliveryLocationType,
            deliveryAddress = this.deliveryAddress.mapToDeliveryAddressResponse(),
            shippingSpeedId = this.shippingSpeedId
        )
    }

    /**
     * Copies the address fields, verificationStatus and deliveryPointValidation, without checking
     * or changing them.
     */
    private fun DeliveryAddressResponse.mapToDeliveryAddressResponse(): DeliveryAddress {
        return DeliveryAddress(
            firstName = this.firstName,
            lastName = this.lastName,
            addressLine1 = this.addressLine1,
            addressLine2 = this.addressLine2,
            city = this.city,
            state = this.state,
            country = this.country,
            postalCode = this.postalCode,
            phone = this.phone,
            verificationStatus = this.verificationStatus,
            deliveryPointValidation = this.deliveryPointValidation
        )
    }

    /**
     * Only the description and url of an offer are kept.
     */
    private fun OfferInfoResponse.mapToOfferInfo() = OfferInfo(
        description = this.description,
        url = this.url
    )

    /**
     * All amounts are copied as the server sent them and nothing is recomputed. savingsSummary and
     * afterpay are mapped without null checks, so both must be present.
     */
    private fun CheckoutOrderSummaryResponse.mapToOrderSummary() = OrderSummary(
        subTotal = this.subtotal,
        savings = this.savings,
        savingsSummary = this.savingsSummary.mapToSavingsSummary(),
        subTotalAfterSavings = this.subtotalAfterSavings,
        shipping = this.shipping,
        estimatedTax = this.estimatedTax,
        lantaViaFee = this.lantaViaFee,
        subtotalBeforeGiftCards = this.subtotalBeforeGiftCards,
        giftCards = this.giftCards,
        total = this.total,
        afterPayInformation = this.afterpay.mapToAfterpay()
    )

    /**
     * Copies the savings breakdown, including promoCount, unchanged.
     */
    private fun CheckoutSavingsSummary.mapToSavingsSummary() = SavingsSummary(
        markdowns = this.markdowns,
        promos = this.promos,
        promoCount = this.promoCount,
        rewards = this.rewards
    )

    /**
     * Keeps the installment count and installment amount.
     */
    private fun AfterPayInformation.mapToAfterpay() = AfterPay(
        installmentCount = this.installmentCount,
        installmentAmount = this.installmentAmount
    )
}
