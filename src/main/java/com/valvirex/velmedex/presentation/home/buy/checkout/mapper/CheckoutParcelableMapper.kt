/*
 * Copies a checkout domain tree into matching presentation-layer *Parcelable types and back again,
 * field by field. toCheckoutParcelable and toCheckout are the two main entry points. Each walks
 * the Checkout graph and hands every nested type to a private helper going the same direction,
 * while cart items are routed through the injected CartItemParcelableMapper. Optional sections
 * stay null through ?.let or ?.map, and pickup order type and error cross as a plain id and code
 * that domain companion functions turn back into objects. Points conversion lists and
 * group-to-item pairing have their own public helpers, and no state is kept between calls, so they
 * can run in any order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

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
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AdjustmentParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AfterPayParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AppliedVendorPaymentsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CardParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAddressParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CustomerViewEntity
import com.valvirex.velmedex.presentation.home.buy.checkout.model.DeliveryAddressParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.DeliveryInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.FlagParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.GiftOptionsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.OfferDetailsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.OfferInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.OrderSummaryParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PaymentMethodParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PersonParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PickUpParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SavingsSummaryParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ShippingMethodParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.StoreAddressInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.StorePickupInfoParcelable
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper
import com.valvirex.velmedex.presentation.home.shared.model.AppliedGiftCardsParcelable

/**
 * Holds no state of its own beyond cartItemParcelableMapper, which both top-level conversions and
 * the group pairing helper use for every cart item.
 */
class CheckoutParcelableMapper(
    private val cartItemParcelableMapper: CartItemParcelableMapper
) {

    /**
     * Builds the parcelable by copying each field and delegating nested objects to the private
     * to*Parcelable helpers. adjustments and checkoutGroups are always mapped, so an empty domain
     * list gives an empty list, never null. The nullable sections (gift cards, vendor payments,
     * cart items, customer, payment methods and so on) stay null when absent. orderSummary is
     * required and always converted. pickUpOrderType is flattened to its id, and error to its
     * code. For example, a checkout with no error and cartItems = null yields error = null and
     * cartItems = null.
     */
    fun toCheckoutParcelable(checkout: Checkout) = CheckoutParcelable(
        adjustments = checkout.adjustments.map { toAdjustmentParcelable(it) },
        containsMadeToOrder = checkout.containsMadeToOrder,
        appliedGiftCards = checkout.appliedGiftCards?.map { toAppliedGiftCardsParcelable(it) },
        appliedVendorPayments = checkout.appliedVendorPayments?.map { toAppliedVendorPaymentsParcelable(it) },
        cartItems = checkout.cartItems?.map { cartItemParcelableMapper.toCartItemParcelable(it) },
        customer = checkout.customer?.let {
            // Customer is copied inline rather than through a helper. The arguments are
            // positional, so their order must match the CustomerViewEntity constructor. toCheckout
            // rebuilds Customer with the same five fields in the same order.
            CustomerViewEntity(
                it.email,
                it.sessionExpired,
                it.loyaltyTier,
                it.loyaltyEventType,
                it.reasonCode
            )
        },
        giftCardCoversOrderPayment = checkout.giftCardCoversOrderPayment,
        giftOptions = checkout.giftOptions?.let { toGiftOptionsParcelable(it) },
        itemTotalCount = checkout.itemTotalCount,
        itemsCount = checkout.itemsCount,
        offerDetails = checkout.offerDetails?.let { toOfferDetailsParcelable(it) },
        paymentMethods = checkout.paymentMethods?.map { toPaymentMethodParcelable(it) },
        pickUp = checkout.pickUp?.let { toPickUpParcelable(it) },
        pickUpOrderType = checkout.pickUpOrderType.id,
        shippingAddresses = checkout.shippingAddresses?.map { toCheckoutAddressParcelable(it) },
        shippingMethods = checkout.shippingMethods?.map { toShippingMethodParcelable(it) },
        points = checkout.points?.let { toRewardPointsParcelable(it) },
        checkoutGroups = checkout.checkoutGroups.map { toCheckoutGroupsParcelable(it) },
        orderSummary = toOrderSummaryParcelable(checkout.orderSummary),
        error = checkout.error?.code
    )

    /**
     * Positional copy of eleven values. savingsSummary and afterPayInformation are non-null nested
     * objects and are always converted, so an OrderSummary without them cannot reach this helper.
     */
    private fun toOrderSummaryParcelable(model: OrderSummary): OrderSummaryParcelable = OrderSummaryParcelable(
        model.subTotal,
        model.savings,
        toSavingsSummaryParcelable(model.savingsSummary),
        model.subTotalAfterSavings,
        model.shipping,
        model.estimatedTax,
        model.lantaViaFee,
        model.subtotalBeforeGiftCards,
        model.giftCards,
        model.total,
        toAfterPayParcelable(model.afterPayInformation)
    )

    /**
     * Straight positional copy of the seven savings figures. A change in field order on either
     * side silently swaps values of the same type.
     */
    private fun toSavingsSummaryParcelable(model: SavingsSummary): SavingsSummaryParcelable = SavingsSummaryParcelable(
        model.markdowns,
        model.promos,
        model.promoCount,
        model.rewards,
        model.discountPricingSavings,
        model.promoSavings,
        model.markdownsAndPromos
    )

    /**
     * Copies the installment count and amount unchanged. No arithmetic is done here, so any
     * per-installment value comes from the domain model as is.
     */
    private fun toAfterPayParcelable(model: AfterPay): AfterPayParcelable = AfterPayParcelable(
        model.installmentCount,
        model.installmentAmount
    )

    /**
     * Shared by toCheckoutParcelable and toCheckoutGroupItemListParcelable, so a change here
     * affects both outputs. groupType, groupId and title are always copied. Shipping methods,
     * pickup person, store pickup info and delivery info are each null when absent in the source.
     */
    private fun toCheckoutGroupsParcelable(checkoutGroup: CheckoutGroup): CheckoutGroupParcelable = CheckoutGroupParcelable(
        checkoutGroup.groupType,
        checkoutGroup.groupId,
        checkoutGroup.title,
        checkoutGroup.shippingMethods?.map { toShippingMethodParcelable(it) },
        checkoutGroup.pickupPerson?.let { toPersonParcelable(it) },
        checkoutGroup.storePickupInfo?.let { toStorePickupInfoParcelable(it) },
        checkoutGroup.deliveryInfo?.let { toDeliveryInfoParcelable(it) }
    )

    /**
     * Flags are converted inline into FlagParcelable from the domain property adjustmentFlags.
     * toAdjustment reads them back from the parcelable property named flags. Every other field is
     * a positional copy.
     */
    private fun toAdjustmentParcelable(adjustment: Adjustment) = AdjustmentParcelable(
        adjustment.id,
        adjustment.amount,
        adjustment.code,
        adjustment.plcc,
        adjustment.associate,
        adjustment.orderLevel,
        adjustment.lineAndBrand,
        adjustment.automatic,
        adjustment.displayName,
        adjustment.promotionDescription,
        adjustment.adjustmentFlags.map { FlagParcelable(it.type, it.name, it.code, it.message) }
    )

    /**
     * Copies the four gift card values one to one. lastFour is kept exactly as received.
     */
    private fun toAppliedGiftCardsParcelable(giftCards: AppliedGiftCards) = AppliedGiftCardsParcelable(
        giftCards.id,
        giftCards.lastFour,
        giftCards.amount,
        giftCards.balance
    )

    /**
     * billingAddress is required here and goes through the same address helper used for shipping
     * and payment addresses.
     */
    private fun toAppliedVendorPaymentsParcelable(vendorPayments: AppliedVendorPayments) = AppliedVendorPaymentsParcelable(
        vendorPayments.vendor,
        toCheckoutAddressParcelable(vendorPayments.billingAddress)
    )

    /**
     * Shared by shipping addresses, vendor payment billing addresses and payment method billing
     * addresses. The selected and default flags travel with each address, so which address is
     * chosen survives the conversion.
     */
    private fun toCheckoutAddressParcelable(address: CheckoutAddress) = CheckoutAddressParcelable(
        address.id,
        address.firstName,
        address.lastName,
        address.address1,
        address.address2,
        address.city,
        address.state,
        address.country,
        address.zip,
        address.phone,
        address.selected,
        address.default
    )

    /**
     * Only the message text is carried. A null or empty message is copied exactly as given.
     */
    private fun toGiftOptionsParcelable(giftOptions: GiftOptions) = GiftOptionsParcelable(
        messageText = giftOptions.messageText
    )

    /**
     * Copies description, link label and url unchanged.
     */
    private fun toOfferDetailsParcelable(offerDetails: OfferDetails) = OfferDetailsParcelable(
        offerDetails.description,
        offerDetails.linkLabel,
        offerDetails.url
    )

    /**
     * card and billingAddress are both required and always converted. selected and default are
     * copied as given.
     */
    private fun toPaymentMethodParcelable(paymentMethod: PaymentMethod) = PaymentMethodParcelable(
        paymentMethod.selected,
        paymentMethod.default,
        toCardParcelable(paymentMethod.card),
        toCheckoutAddressParcelable(paymentMethod.billingAddress)
    )

    /**
     * Positional copy of nine card fields, ending in expirationYear, expirationMonth, isExpired,
     * defaultCard. Each slot must line up with the CardParcelable constructor, because
     * neighbouring values may share a type.
     */
    private fun toCardParcelable(card: Card) = CardParcelable(
        card.id,
        card.cardType,
        card.lastFour,
        card.validatedCvv,
        card.cardBrand,
        card.expirationYear,
        card.expirationMonth,
        card.isExpired,
        card.defaultCard
    )

    /**
     * Builds PersonParcelable inline with the same three fields as toPersonParcelable. A missing
     * person gives a PickUpParcelable whose person is null, not a null pickUp.
     */
    private fun toPickUpParcelable(pickUp: PickUp) = PickUpParcelable(
        pickUp.person?.let { PersonParcelable(it.firstName, it.lastName, it.phone) }
    )

    /**
     * Used for a checkout group's pickupPerson. Pickup details on the checkout itself go through
     * the inline copy in toPickUpParcelable instead.
     */
    private fun toPersonParcelable(person: Person) = PersonParcelable(
        person.firstName,
        person.lastName,
        person.phone
    )

    /**
     * Reverse of toPersonParcelable, used by toCheckoutGroups when rebuilding a group's pickup
     * person.
     */
    private fun toPerson(person: PersonParcelable) = Person(
        person.firstName,
        person.lastName,
        person.phone
    )

    /**
     * deliveryAddress is required and always converted. The reverse helper reads it from the
     * parcelable property deliveryAddressParcelable.
     */
    private fun toDeliveryInfoParcelable(deliveryInfo: DeliveryInfo) = DeliveryInfoParcelable(
        deliveryInfo.deliveryLocationType,
        toDeliveryAddressParcelable(deliveryInfo.deliveryAddress),
        deliveryInfo.shippingSpeedId
    )

    /**
     * Copies eleven address fields, including verificationStatus and deliveryPointValidation, so
     * the address verification state is preserved.
     */
    private fun toDeliveryAddressParcelable(deliveryAddress: DeliveryAddress) = DeliveryAddressParcelable(
        deliveryAddress.firstName,
        deliveryAddress.lastName,
        deliveryAddress.addressLine1,
        deliveryAddress.addressLine2,
        deliveryAddress.city,
        deliveryAddress.state,
        deliveryAddress.country,
        deliveryAddress.postalCode,
        deliveryAddress.phone,
        deliveryAddress.verificationStatus,
        deliveryAddress.deliveryPointValidation
    )

    /**
     * The first six store fields are copied directly. The structured storeAddressInfo is optional
     * and stays null when absent, while the flat storeAddress is always carried.
     */
    private fun toStorePickupInfoParcelable(storePickupInfo: StorePickupInfo) = StorePickupInfoParcelable(
        storePickupInfo.storeNumber,
        storePickupInfo.storeName,
        storePickupInfo.storeAddress,
        storePickupInfo.openHours,
        storePickupInfo.closeHours,
        storePickupInfo.phone,
        storePickupInfo.storeAddressInfo?.let { toStoreAddressInfoParcelable(it) }
    )

    /**
     * Copies five address parts. The argument order (addressLine1, state, city, country,
     * postalCode) must match the StoreAddressInfoParcelable constructor.
     */
    private fun toStoreAddressInfoParcelable(storeAddressInfo: StoreAddressInfo) = StoreAddressInfoParcelable(
        storeAddressInfo.addressLine1,
        storeAddressInfo.state,
        storeAddressInfo.city,
        storeAddressInfo.country,
        storeAddressInfo.postalCode
    )

    /**
     * Reverse of toStorePickupInfoParcelable, keeping storeAddressInfo null when absent.
     */
    private fun toStorePickupInfo(storePickupInfo: StorePickupInfoParcelable) = StorePickupInfo(
        storePickupInfo.storeNumber,
        storePickupInfo.storeName,
        storePickupInfo.storeAddress,
        storePickupInfo.openHours,
        storePickupInfo.closeHours,
        storePickupInfo.phone,
        storePickupInfo.storeAddressInfo?.let { toStoreAddressInfo(it) }
    )

    /**
     * Reverse of toStoreAddressInfoParcelable, with the same five parts in the same order.
     */
    private fun toStoreAddressInfo(storeAddressInfoParcelable: StoreAddressInfoParcelable) = StoreAddressInfo(
        storeAddressInfoParcelable.addressLine1,
        storeAddressInfoParcelable.state,
        storeAddressInfoParcelable.city,
        storeAddressInfoParcelable.country,
        storeAddressInfoParcelable.postalCode
    )

    /**
     * Shared by the checkout-level and group-level shipping method lists. offerInfo is optional,
     * and the other eight values are copied positionally.
     */
    private fun toShippingMethodParcelable(shippingMethod: ShippingMethod) = ShippingMethodParcelable(
        shippingMethod.enabled,
        shippingMethod.getItByDate,
        shippingMethod.id,
        shippingMethod.name,
        shippingMethod.optionName,
        shippingMethod.price,
        shippingMethod.selected,
        shippingMethod.typeId,
        shippingMethod.offerInfo?.let { toOfferInfoParcelable(it) }
    )

    /**
     * Copies potential, amount, points and balance unchanged.
     */
    private fun toRewardPointsParcelable(rewardPoints: Points) = PointsParcelable(
        potential = rewardPoints.potential,
        amount = rewardPoints.amount,
        points = rewardPoints.points,
        balance = rewardPoints.balance
    )

    /**
     * Copies description and url, keeping only these two fields of the offer.
     */
    private fun toOfferInfoParcelable(offerInfo: OfferInfo) = OfferInfoParcelable(
        offerInfo.description,
        offerInfo.url
    )

    /**
     * Rebuilds the domain Checkout using the reverse helpers, with the same null handling as
     * toCheckoutParcelable. The pickup order type is looked up from the stored id by
     * PickupOrderType.mapPickupOrderType. The error is resolved from the stored code by
     * CompositeCheckoutError.mapCheckoutError, which receives null when the original checkout had
     * no error. What comes back in that case is decided by that function.
     */
    fun toCheckout(checkoutParcelable: CheckoutParcelable) = Checkout(
        adjustments = checkoutParcelable.adjustments.map { toAdjustment(it) },
        containsMadeToOrder = checkoutParcelable.containsMadeToOrder,
        appliedGiftCards = checkoutParcelable.appliedGiftCards?.map { toAppliedGiftCards(it) },
        appliedVendorPayments = checkoutParcelable.appliedVendorPayments?.map { toAppliedVendorPayments(it) },
        cartItems = checkoutParcelable.cartItems?.map { cartItemParcelableMapper.toCartItem(it) },
        customer = checkoutParcelable.customer?.let { Customer(it.email, it.sessionExpired, it.loyaltyTier, it.loyaltyEventType, it.reasonCode) },
        giftCardCoversOrderPayment = checkoutParcelable.giftCardCoversOrderPayment,
        giftOptions = checkoutParcelable.giftOptions?.let { toGiftOptions(it) },
        itemTotalCount = checkoutParcelable.itemTotalCount,
        itemsCount = checkoutParcelable.itemsCount,
        offerDetails = checkoutParcelable.offerDetails?.let { toOfferDetails(it) },
        paymentMethods = checkoutParcelable.paymentMethods?.map { toPaymentMethod(it) },
        pickUp = checkoutParcelable.pickUp?.let { toPickUp(it) },
        pickUpOrderType = PickupOrderType.mapPickupOrderType(checkoutParcelable.pickUpOrderType),
        shippingAddresses = checkoutParcelable.shippingAddresses?.map { toCheckoutAddress(it) },
        shippingMethods = checkoutParcelable.shippingMethods?.map { toShippingMethod(it) },
        points = checkoutParcelable.points?.let { toRewardPoints(it) },
        checkoutGroups = checkoutParcelable.checkoutGroups.map { toCheckoutGroups(it) },
        orderSummary = toOrderSummary(checkoutParcelable.orderSummary),
        error = CompositeCheckoutError.mapCheckoutError(checkoutParcelable.error)
    )

    /**
     * Reverse of toOrderSummaryParcelable. savingsSummary and afterPayInformation are always
     * rebuilt.
     */
    private fun toOrderSummary(model: OrderSummaryParcelable): OrderSummary = OrderSummary(
        model.subTotal,
        model.savings,
        toSavingsSummary(model.savingsSummary),
        model.subTotalAfterSavings,
        model.shipping,
        model.estimatedTax,
        model.lantaViaFee,
        model.subtotalBeforeGiftCards,
        model.giftCards,
        model.total,
        toAfterPay(model.afterPayInformation)
    )

    /**
     * Reverse of toSavingsSummaryParcelable, keeping the same seven-value order.
     */
    private fun toSavingsSummary(model: SavingsSummaryParcelable): SavingsSummary = SavingsSummary(
        model.markdowns,
        model.promos,
        model.promoCount,
        model.rewards,
        model.discountPricingSavings,
        model.promoSavings,
        model.markdownsAndPromos
    )

    /**
     * Reverse of toAfterPayParcelable.
     */
    private fun toAfterPay(model: AfterPayParcelable): AfterPay = AfterPay(
        model.installmentCount,
        model.installmentAmount
    )

    /**
     * Reverse of toCheckoutGroupsParcelable, turning each optional part back into its domain type
     * only when present.
     */
    private fun toCheckoutGroups(checkoutGroup: CheckoutGroupParcelable): CheckoutGroup = CheckoutGroup(
        checkoutGroup.groupType,
        checkoutGroup.groupId,
        checkoutGroup.title,
        checkoutGroup.shippingMethods?.map { toShippingMethod(it) },
        checkoutGroup.pickupPerson?.let { toPerson(it) },
        checkoutGroup.storePickupInfo?.let { toStorePickupInfo(it) },
        checkoutGroup.deliveryInfo?.let { toDeliveryInfo(it) }
    )

    /**
     * Reads flags and rebuilds each one as a domain Flag from type, name, code and message,
     * mirroring the inline conversion in toAdjustmentParcelable.
     */
    private fun toAdjustment(adjustment: AdjustmentParcelable) = Adjustment(
        adjustment.id,
        adjustment.amount,
        adjustment.code,
        adjustment.plcc,
        adjustment.associate,
        adjustment.orderLevel,
        adjustment.lineAndBrand,
        adjustment.automatic,
        adjustment.displayName,
        adjustment.promotionDescription,
        adjustment.flags.map { Flag(it.type, it.name, it.code, it.message) }
    )

    /**
     * Copies the four gift card values back unchanged.
     */
    private fun toAppliedGiftCards(appliedGiftCards: AppliedGiftCardsParcelable) = AppliedGiftCards(
        appliedGiftCards.id,
        appliedGiftCards.lastFour,
        appliedGiftCards.amount,
        appliedGiftCards.balance
    )

    /**
     * Rebuilds the vendor payment's required billing address through toCheckoutAddress.
     */
    private fun toAppliedVendorPayments(appliedVendorPayments: AppliedVendorPaymentsParcelable) = AppliedVendorPayments(
        appliedVendorPayments.vendor,
        toCheckoutAddress(appliedVendorPayments.billingAddress)
    )

    /**
     * Reverse of toCheckoutAddressParcelable, used for shipping, vendor and payment billing
     * addresses.
     */
    private fun toCheckoutAddress(checkoutAddress: CheckoutAddressParcelable) = CheckoutAddress(
        checkoutAddress.id,
        checkoutAddress.firstName,
        checkoutAddress.lastName,
        checkoutAddress.address1,
        checkoutAddress.address2,
        checkoutAddress.city,
        checkoutAddress.state,
        checkoutAddress.country,
        checkoutAddress.zip,
        checkoutAddress.phone,
        checkoutAddress.selected,
        checkoutAddress.default
    )

    /**
     * Rebuilds gift options from the message text only.
     */
    private fun toGiftOptions(giftOptions: GiftOptionsParcelable) = GiftOptions(
        giftOptions.messageText
    )

    /**
     * Reverse of toOfferDetailsParcelable.
     */
    private fun toOfferDetails(offerDetails: OfferDetailsParcelable) = OfferDetails(
        offerDetails.description,
        offerDetails.linkLabel,
        offerDetails.url
    )

    /**
     * Rebuilds the required card and billing address and copies selected and default.
     */
    private fun toPaymentMethod(paymentMethod: PaymentMethodParcelable) = PaymentMethod(
        paymentMethod.selected,
        paymentMethod.default,
        toCard(paymentMethod.card),
        toCheckoutAddress(paymentMethod.billingAddress)
    )

    /**
     * Positional rebuild of a Card. Here isExpired is passed before expirationYear and
     * expirationMonth, so each slot must match the Card constructor's own parameter order.
     */
    private fun toCard(card: CardParcelable) = Card(
        card.id,
        card.cardType,
        card.lastFour,
        card.validatedCvv,
        card.cardBrand,
        card.isExpired,
        card.expirationYear,
        card.expirationMonth,
        card.defaultCard
    )

    /**
     * Rebuilds the person inline. A null person gives a PickUp holding null.
     */
    private fun toPickUp(pickUp: PickUpParcelable) = PickUp(
        pickUp.person?.let { Person(it.firstName, it.lastName, it.phone) }
    )

    /**
     * Reverse of toShippingMethodParcelable, with offerInfo null when absent.
     */
    private fun toShippingMethod(shippingMethod: ShippingMethodParcelable) = ShippingMethod(
        shippingMethod.enabled,
        shippingMethod.getItByDate,
        shippingMethod.id,
        shippingMethod.name,
        shippingMethod.optionName,
        shippingMethod.price,
        shippingMethod.selected,
        shippingMethod.typeId,
        shippingMethod.offerInfo?.let { toOfferInfo(it) }
    )

    /**
     * Reverse of toRewardPointsParcelable.
     */
    private fun toRewardPoints(rewardPoints: PointsParcelable) = Points(
        potential = rewardPoints.potential,
        amount = rewardPoints.amount,
        points = rewardPoints.points,
        balance = rewardPoints.balance
    )

    /**
     * Reverse of toOfferInfoParcelable.
     */
    private fun toOfferInfo(offerInfo: OfferInfoParcelable) = OfferInfo(
        offerInfo.description,
        offerInfo.url
    )

    /**
     * A null list gives null. A present list, even an empty one, gives a wrapper. For example, two
     * conversion items come out as a wrapper holding two PointsConversionItemParcelable in the
     * same order.
     */
    fun toConversionListParcelable(conversionListResponse: ConversionListItems?): PointsConversionItemListParcelable? =
        conversionListResponse?.map {
            // Copies points, amount and label from each conversion item.
            PointsConversionItemParcelable(
                it.points,
                it.amount,
                it.label
            )
        }?.let {
            // Wraps the mapped list so it travels as a single object.
            PointsConversionItemListParcelable(
                it
            )
        }

    /**
     * Reverse of toConversionListParcelable. A null wrapper gives null, and an empty wrapper gives
     * an empty ConversionListItems.
     */
    fun toConversionListResponse(conversionListResponse: PointsConversionItemListParcelable?): ConversionListItems? {
        return conversionListResponse?.let {
            // ConversionListItems starts empty and is filled through addAll, so the items keep the
            // wrapper's order.
            ConversionListItems().apply {
                addAll(
                    it.value.map { item ->
                        PointsConversionItem(
                            item.points,
                            item.amount,
                            item.label
                        )
                    }
                )
            }
        }
    }

    // Groups the cart items by group id (sorted) and pairs each group with its matching checkout group.
    fun toCheckoutGroupItemListParcelable(checkout: Checkout): CheckoutGroupItemListParcelable {
        // cartItems = null leads to a null map, and the method then returns an empty wrapper.
        // groupBy keeps each group's items in their original cart order.
        val groupedCheckoutItems = checkout.cartItems?.groupBy { it.groupId }

        // Collects one entry per matched group in sorted groupId order. It is the only list handed
        // to the result.
        val checkoutGroupsParcelable = mutableListOf<CheckoutGroupsParcelable>()

        // Only group ids that have cart items are visited, in ascending order. An id with no
        // matching checkout group is dropped, and if several checkout groups share an id only the
        // first is used. For example, items with ids B, A, B, C and checkout groups A and B give
        // [A with one item, B with two items], and C is left out.
        groupedCheckoutItems?.keys?.sortedBy { it }?.forEach { groupId ->
            checkout.checkoutGroups
                .firstOrNull { it.groupId == groupId }
                ?.let { checkoutGroup ->
                    checkoutGroupsParcelable.add(
                        CheckoutGroupsParcelable(
                            checkoutGroupParcelable = toCheckoutGroupsParcelable(checkoutGroup),
                            cartItems = groupedCheckoutItems[groupId]?.map {
                                // Each cart item in the group goes through the injected mapper,
                                // the same conversion used for the top-level cartItems list.
                                cartItemParcelableMapper.toCartItemParcelable(it)
                            } ?: emptyList()
                        )
                    )
                }
        }
        // Returns the wrapper, which is empty when no cart item group matched a checkout group.
        return CheckoutGroupItemListParcelable(checkoutGroupsParcelable)
    }

    /**
     * Reverse of toDeliveryInfoParcelable. The address is required and read from
     * deliveryAddressParcelable.
     */
    private fun toDeliveryInfo(deliveryInfoParcelable: DeliveryInfoParcelable) = DeliveryInfo(
        deliveryInfoParcelable.deliveryLocationType,
        toDeliveryAddress(deliveryInfoParcelable.deliveryAddressParcelable),
        deliveryInfoParcelable.shippingSpeedId
    )

    /**
     * Reverse of toDeliveryAddressParcelable, copying the same eleven fields in the same order,
     * verification values included.
     */
    private fun toDeliveryAddress(deliveryAddressParcelable: DeliveryAddressParcelable) = DeliveryAddress(
        deliveryAddressParcelable.firstName,
        deliveryAddressParcelable.lastName,
        deliveryAddressParcelable.addressLine1,
        deliveryAddressParcelable.addressLine2,
        deliveryAddressParcelable.city,
        deliveryAddressParcelable.state,
        deliveryAddressParcelable.country,
        deliveryAddressParcelable.postalCode,
        deliveryAddressParcelable.phone,
        deliveryAddressParcelable.verificationStatus,
        deliveryAddressParcelable.deliveryPointValidation
    )
}
