/*
 * Converts a checkout between the domain model types and their Parcelable presentation types, in
 * both directions, and also converts the points-conversion list and builds a per-group view of
 * cart items. The public toCheckout and toCheckoutParcelable walk the whole object tree. They pass
 * most nested values to a private one-way converter, each of which has a mirror for the opposite
 * direction, and they hand every cart item to the injected cart item mapper.
 * toCheckoutGroupItemListParcelable starts from a domain Checkout and pairs each checkout group
 * with its cart items. The mapper holds no state beyond the injected mapper, so its public methods
 * can be called in any order.
 */
package app.checkout.mapper

import app.cart.mapper.CartItemMapper2
import app.checkout2.GiftOptions
import app.checkout2.PaymentMethod2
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
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickUp
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Points
import com.valvirex.velmedex.domain.home.buy.checkout.model.SavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethod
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
import com.valvirex.velmedex.presentation.home.buy.checkout.model.StorePickupInfoParcelable
import com.valvirex.velmedex.presentation.home.shared.model.AppliedGiftCardsParcelable

/**
 * The injected cart item mapper is the only collaborator. toCheckout, toCheckoutParcelable and
 * toCheckoutGroupItemListParcelable send every cart item through it, so cart item fields are
 * mapped there and not in this class.
 */
class CheckoutMapper(private val cartItemParcelableMapper: CartItemMapper2) {

    /**
     * Copies each field one for one. Its mirror, toOfferDetails, is near the end of the class, and
     * both must change together when a field is added, or the round trip loses that field.
     */
    private fun toOfferDetailsParcelable(offerDetails: OfferDetails): OfferDetailsParcelable {
        return OfferDetailsParcelable(description = offerDetails.description, linkLabel = offerDetails.linkLabel, url = offerDetails.url)
    }

    /**
     * Used only for the optional offerInfo on a shipping method. The caller handles the null case,
     * so this always receives a value.
     */
    private fun toOfferInfo(offerInfo: OfferInfoParcelable): OfferInfo {
        return OfferInfo(description = offerInfo.description, url = offerInfo.url)
    }

    /**
     * Mirror of toOfferInfo, called from toShippingMethodParcelable only when offerInfo is
     * non-null.
     */
    private fun toOfferInfoParcelable(offerInfo: OfferInfo): OfferInfoParcelable {
        return OfferInfoParcelable(description = offerInfo.description, url = offerInfo.url)
    }

    /**
     * Copies every amount as it is and converts the two nested values, savingsSummary and
     * afterPayInformation, without null checks. Because the nested converters take non-null
     * parameters, both fields are non-nullable in these types.
     */
    private fun toOrderSummary(model: OrderSummaryParcelable): OrderSummary {
        return OrderSummary(
            subTotal = model.subTotal,
            savings = model.savings,
            savingsSummary = toSavingsSummary(model.savingsSummary),
            subTotalAfterSavings = model.subTotalAfterSavings,
            shipping = model.shipping,
            estimatedTax = model.estimatedTax,
            lantaViaFee = model.lantaViaFee,
            subtotalBeforeGiftCards = model.subtotalBeforeGiftCards,
            giftCards = model.giftCards,
            total = model.total,
            afterPayInformation = toAfterPay(model.afterPayInformation)
        )
    }

    /**
     * Mirror of toOrderSummary. Keep both field lists identical so that parceling and unparceling
     * a summary gives back the same totals.
     */
    private fun toOrderSummaryParcelable(model: OrderSummary): OrderSummaryParcelable {
        return OrderSummaryParcelable(
            subTotal = model.subTotal,
            savings = model.savings,
            savingsSummary = toSavingsSummaryParcelable(model.savingsSummary),
            subTotalAfterSavings = model.subTotalAfterSavings,
            shipping = model.shipping,
            estimatedTax = model.estimatedTax,
            lantaViaFee = model.lantaViaFee,
            subtotalBeforeGiftCards = model.subtotalBeforeGiftCards,
            giftCards = model.giftCards,
            total = model.total,
            afterPayInformation = toAfterPayParcelable(model.afterPayInformation)
        )
    }

    /**
     * Renames fields across the boundary: the parcelable's selected and default become isSelected
     * and isDefault. The card and billing address are required and go through the shared card and
     * address converters.
     */
    private fun toPaymentMethod(paymentMethod: PaymentMethodParcelable): PaymentMethod2 {
        return PaymentMethod2(
            isSelected = paymentMethod.selected,
            isDefault = paymentMethod.default,
            card = toCard(paymentMethod.card),
            billingAddress = toCheckoutAddress(paymentMethod.billingAddress)
        )
    }

    /**
     * Mirror of toPaymentMethod, mapping isSelected and isDefault back to selected and default.
     */
    private fun toPaymentMethodParcelable(paymentMethod: PaymentMethod2): PaymentMethodParcelable {
        return PaymentMethodParcelable(
            selected = paymentMethod.isSelected,
            default = paymentMethod.isDefault,
            card = toCardParcelable(paymentMethod.card),
            billingAddress = toCheckoutAddressParcelable(paymentMethod.billingAddress)
        )
    }

    /**
     * Shared by toPickUp and toCheckoutGroup for the pickup person. It copies the first name, last
     * name and phone.
     */
    private fun toPerson(person: PersonParcelable): Person {
        return Person(firstName = person.firstName, lastName = person.lastName, phone = person.phone)
    }

    private fun toPersonParcelable(person: Person): PersonParcelable {
        return PersonParcelable(firstName = person.firstName, lastName = person.lastName, phone = person.phone)
    }

    /**
     * A pick-up with no person maps to a pick-up whose person is null, not to a null pick-up.
     */
    private fun toPickUp(pickUp: PickUpParcelable): PickUp {
        return PickUp(person = pickUp.person?.let { toPerson(it) })
    }

    /**
     * Mirror of toPickUp, with the same rule for a missing person.
     */
    private fun toPickUpParcelable(pickUp: PickUp): PickUpParcelable {
        return PickUpParcelable(person = pickUp.person?.let { toPersonParcelable(it) })
    }

    /**
     * Copies the amount and points pair unchanged. toCheckout calls this only when the checkout
     * has points.
     */
    private fun toPoints(rewardPoints: PointsParcelable): Points {
        return Points(amount = rewardPoints.amount, points = rewardPoints.points)
    }

    private fun toPointsParcelable(rewardPoints: Points): PointsParcelable {
        return PointsParcelable(amount = rewardPoints.amount, points = rewardPoints.points)
    }

    /**
     * with(model) makes model the receiver. Each right-hand name, such as promos, reads
     * model.promos, while each left-hand name is the SavingsSummary constructor parameter.
     */
    private fun toSavingsSummary(model: SavingsSummaryParcelable): SavingsSummary {
        return with(model) {
            SavingsSummary(markdowns = markdowns, promos = promos, promoCount = promoCount, rewards = rewards)
        }
    }

    /**
     * Mirror of toSavingsSummary, using the same with receiver.
     */
    private fun toSavingsSummaryParcelable(model: SavingsSummary): SavingsSummaryParcelable {
        return with(model) {
            SavingsSummaryParcelable(markdowns = markdowns, promos = promos, promoCount = promoCount, rewards = rewards)
        }
    }

    /**
     * Copies every shipping option field as it is and converts offerInfo only when present, so an
     * option without an offer keeps a null offerInfo. Used both for the checkout-level shipping
     * methods and for those inside each checkout group.
     */
    private fun toShippingMethod(shippingMethod: ShippingMethodParcelable): ShippingMethod {
        return ShippingMethod(
            enabled = shippingMethod.enabled,
            getItByDate = shippingMethod.getItByDate,
            id = shippingMethod.id,
            name = shippingMethod.name,
            optionName = shippingMethod.optionName,
            price = shippingMethod.price,
            selected = shippingMethod.selected,
            typeId = shippingMethod.typeId,
            offerInfo = shippingMethod.offerInfo?.let { toOfferInfo(it) }
        )
    }

    /**
     * Mirror of toShippingMethod. The selected flag and the id pass through unchanged, so the
     * chosen option is still marked after a round trip.
     */
    private fun toShippingMethodParcelable(shippingMethod: ShippingMethod): ShippingMethodParcelable {
        return ShippingMethodParcelable(
            enabled = shippingMethod.enabled,
            getItByDate = shippingMethod.getItByDate,
            id = shippingMethod.id,
            name = shippingMethod.name,
            optionName = shippingMethod.optionName,
            price = shippingMethod.price,
            selected = shippingMethod.selected,
            typeId = shippingMethod.typeId,
            offerInfo = shippingMethod.offerInfo?.let { toOfferInfoParcelable(it) }
        )
    }

    /**
     * Used only inside toCheckoutGroup, for the optional store details of a group. Every field,
     * including the open and close hours, is copied without formatting.
     */
    private fun toStorePickupInfo(storePickupInfo: StorePickupInfoParcelable): StorePickupInfo {
        return StorePickupInfo(
            storeNumber = storePickupInfo.storeNumber,
            storeName = storePickupInfo.storeName,
            storeAddress = storePickupInfo.storeAddress,
            openHours = storePickupInfo.openHours,
            closeHours = storePickupInfo.closeHours,
            phone = storePickupInfo.phone
        )
    }

    /**
     * Mirror of toStorePickupInfo.
     */
    private fun toStorePickupInfoParcelable(storePickupInfo: StorePickupInfo): StorePickupInfoParcelable {
        return StorePickupInfoParcelable(
            storeNumber = storePickupInfo.storeNumber,
            storeName = storePickupInfo.storeName,
            storeAddress = storePickupInfo.storeAddress,
            openHours = storePickupInfo.openHours,
            closeHours = storePickupInfo.closeHours,
            phone = storePickupInfo.phone
        )
    }

    /**
     * The parcelable's flags list becomes the domain field adjustmentFlags. Each entry is rebuilt
     * as a new Flag from its type, name, code and message.
     */
    private fun toAdjustment(adjustment: AdjustmentParcelable): Adjustment {
        // A fresh list is filled in input order, so two flags in the parcelable give two Flags in
        // the same order, and an empty flags list gives an empty adjustmentFlags list.
        val flags = arrayListOf<Flag>()
        for (flagParcelable in adjustment.flags) {
            flags.add(
                Flag(
                    type = flagParcelable.type,
                    name = flagParcelable.name,
                    code = flagParcelable.code,
                    message = flagParcelable.message
                )
            )
        }

        // The remaining promotion fields are copied one for one. The amount and the plcc,
        // associate, orderLevel and automatic values are not recomputed here.
        return Adjustment(
            id = adjustment.id,
            amount = adjustment.amount,
            code = adjustment.code,
            plcc = adjustment.plcc,
            associate = adjustment.associate,
            orderLevel = adjustment.orderLevel,
            lineAndBrand = adjustment.lineAndBrand,
            automatic = adjustment.automatic,
            displayName = adjustment.displayName,
            promotionDescription = adjustment.promotionDescription,
            adjustmentFlags = flags
        )
    }

    /**
     * Mirror of toAdjustment. It rebuilds each Flag as a FlagParcelable and stores the list under
     * the parcelable's flags name.
     */
    private fun toAdjustmentParcelable(adjustment: Adjustment): AdjustmentParcelable {
        val adjustmentFlags = arrayListOf<FlagParcelable>()
        for (flag in adjustment.adjustmentFlags) {
            adjustmentFlags.add(
                FlagParcelable(
                    type = flag.type,
                    name = flag.name,
                    code = flag.code,
                    message = flag.message
                )
            )
        }

        return AdjustmentParcelable(
            id = adjustment.id,
            amount = adjustment.amount,
            code = adjustment.code,
            plcc = adjustment.plcc,
            associate = adjustment.associate,
            orderLevel = adjustment.orderLevel,
            lineAndBrand = adjustment.lineAndBrand,
            automatic = adjustment.automatic,
            displayName = adjustment.displayName,
            promotionDescription = adjustment.promotionDescription,
            flags = adjustmentFlags
        )
    }

    /**
     * The installment count and amount are copied as given. No installment amount is derived from
     * the order total here.
     */
    private fun toAfterPay(model: AfterPayParcelable): AfterPay {
        return AfterPay(
            installmentCount = model.installmentCount,
            installmentAmount = model.installmentAmount
        )
    }

    /**
     * Mirror of toAfterPay.
     */
    private fun toAfterPayParcelable(model: AfterPay): AfterPayParcelable {
        return AfterPayParcelable(
            installmentCount = model.installmentCount,
            installmentAmount = model.installmentAmount
        )
    }

    /**
     * Converts one applied gift card. toCheckout maps the optional list one element at a time, so
     * a null list stays null.
     */
    private fun toAppliedGiftCards(appliedGiftCards: AppliedGiftCardsParcelable): AppliedGiftCards {
        return AppliedGiftCards(
            id = appliedGiftCards.id,
            lastFour = appliedGiftCards.lastFour,
            amount = appliedGiftCards.amount,
            balance = appliedGiftCards.balance
        )
    }

    /**
     * Mirror of toAppliedGiftCards, one card per call.
     */
    private fun toAppliedGiftCardsParcelable(giftCards: AppliedGiftCards): AppliedGiftCardsParcelable {
        return AppliedGiftCardsParcelable(
            id = giftCards.id,
            lastFour = giftCards.lastFour,
            amount = giftCards.amount,
            balance = giftCards.balance
        )
    }

    /**
     * The vendor value is copied, and the billing address goes through toCheckoutAddress. Payment
     * method billing addresses and shipping addresses use that same converter, so all checkout
     * addresses share one mapping.
     */
    private fun toAppliedVendorPayments(appliedVendorPayments: AppliedVendorPaymentsParcelable): AppliedVendorPayments {
        return AppliedVendorPayments(
            vendor = appliedVendorPayments.vendor,
            billingAddress = toCheckoutAddress(appliedVendorPayments.billingAddress)
        )
    }

    /**
     * Mirror of toAppliedVendorPayments.
     */
    private fun toAppliedVendorPaymentsParcelable(vendorPayments: AppliedVendorPayments): AppliedVendorPaymentsParcelable {
        return AppliedVendorPaymentsParcelable(
            vendor = vendorPayments.vendor,
            billingAddress = toCheckoutAddressParcelable(vendorPayments.billingAddress)
        )
    }

    /**
     * Sets the card's eight fields one for one. isExpired is copied, not computed from
     * expirationMonth and expirationYear, and validatedCvv passes through unchanged.
     */
    private fun toCard(card: CardParcelable): Card {
        return Card(
            id = card.id,
            cardType = card.cardType,
            lastFour = card.lastFour,
            validatedCvv = card.validatedCvv,
            cardBrand = card.cardBrand,
            isExpired = card.isExpired,
            expirationYear = card.expirationYear,
            expirationMonth = card.expirationMonth
        )
    }

    /**
     * Mirror of toCard, setting the same eight fields.
     */
    private fun toCardParcelable(card: Card): CardParcelable {
        return CardParcelable(
            id = card.id,
            cardType = card.cardType,
            lastFour = card.lastFour,
            validatedCvv = card.validatedCvv,
            cardBrand = card.cardBrand,
            isExpired = card.isExpired,
            expirationYear = card.expirationYear,
            expirationMonth = card.expirationMonth
        )
    }

    /**
     * run makes the parcelable the receiver, so every right-hand name reads its field. selected
     * travels with the address, so the chosen shipping address keeps its mark.
     */
    private fun toCheckoutAddress(checkoutAddress: CheckoutAddressParcelable): CheckoutAddress {
        return checkoutAddress.run {
            CheckoutAddress(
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
        }
    }

    /**
     * Mirror of toCheckoutAddress. It uses explicit address qualifiers instead of run, and both
     * forms read the same fields.
     */
    private fun toCheckoutAddressParcelable(address: CheckoutAddress): CheckoutAddressParcelable {
        return CheckoutAddressParcelable(
            id = address.id,
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            state = address.state,
            country = address.country,
            zip = address.zip,
            phone = address.phone,
            selected = address.selected
        )
    }

    /**
     * The group type, id and title are copied. Each of the four nested parts is optional and stays
     * null when absent, while an empty shippingMethods list maps to an empty list. groupId is the
     * value that toCheckoutGroupItemListParcelable later matches cart items against.
     */
    private fun toCheckoutGroup(checkoutGroup: CheckoutGroupParcelable): CheckoutGroup {
        return CheckoutGroup(
            groupType = checkoutGroup.groupType,
            groupId = checkoutGroup.groupId,
            title = checkoutGroup.title,
            shippingMethods = checkoutGroup.shippingMethods?.map { toShippingMethod(it) },
            pickupPerson = checkoutGroup.pickupPerson?.let { toPerson(it) },
            storePickupInfo = checkoutGroup.storePickupInfo?.let { toStorePickupInfo(it) },
            deliveryInfo = checkoutGroup.deliveryInfo?.let { toDeliveryInfo(it) }
        )
    }

    /**
     * Mirror of toCheckoutGroup. It is also called for each listed group in
     * toCheckoutGroupItemListParcelable.
     */
    private fun toCheckoutGroupParcelable(checkoutGroup: CheckoutGroup): CheckoutGroupParcelable {
        return CheckoutGroupParcelable(
            groupType = checkoutGroup.groupType,
            groupId = checkoutGroup.groupId,
            title = checkoutGroup.title,
            shippingMethods = checkoutGroup.shippingMethods?.map { toShippingMethodParcelable(it) },
            pickupPerson = checkoutGroup.pickupPerson?.let { toPersonParcelable(it) },
            storePickupInfo = checkoutGroup.storePickupInfo?.let { toStorePickupInfoParcelable(it) },
            deliveryInfo = checkoutGroup.deliveryInfo?.let { toDeliveryInfoParcelable(it) }
        )
    }

    /**
     * Copies the delivery address field for field through the run receiver. verificationStatus and
     * deliveryPointValidation are passed on and not checked here.
     */
    private fun toDeliveryAddress(deliveryAddressParcelable: DeliveryAddressParcelable): DeliveryAddress {
        return deliveryAddressParcelable.run {
            DeliveryAddress(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                state = state,
                country = country,
                postalCode = postalCode,
                phone = phone,
                verificationStatus = verificationStatus,
                deliveryPointValidation = deliveryPointValidation
            )
        }
    }

    /**
     * Mirror of toDeliveryAddress.
     */
    private fun toDeliveryAddressParcelable(deliveryAddress: DeliveryAddress): DeliveryAddressParcelable {
        return deliveryAddress.run {
            DeliveryAddressParcelable(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                city = city,
                state = state,
                country = country,
                postalCode = postalCode,
                phone = phone,
                verificationStatus = verificationStatus,
                deliveryPointValidation = deliveryPointValidation
            )
        }
    }

    /**
     * The parcelable stores the address under the name deliveryAddressParcelable, while the domain
     * type calls it deliveryAddress. The address is required here and is always converted.
     */
    private fun toDeliveryInfo(deliveryInfoParcelable: DeliveryInfoParcelable): DeliveryInfo {
        return DeliveryInfo(
            deliveryLocationType = deliveryInfoParcelable.deliveryLocationType,
            deliveryAddress = toDeliveryAddress(deliveryInfoParcelable.deliveryAddressParcelable),
            shippingSpeedId = deliveryInfoParcelable.shippingSpeedId
        )
    }

    /**
     * Mirror of toDeliveryInfo, writing the address back under deliveryAddressParcelable.
     */
    private fun toDeliveryInfoParcelable(deliveryInfo: DeliveryInfo): DeliveryInfoParcelable {
        return DeliveryInfoParcelable(
            deliveryLocationType = deliveryInfo.deliveryLocationType,
            deliveryAddressParcelable = toDeliveryAddressParcelable(deliveryInfo.deliveryAddress),
            shippingSpeedId = deliveryInfo.shippingSpeedId
        )
    }

    /**
     * The text fields and selectedGiftWrap are copied. giftWraps is handed over as the same value
     * without converting its elements, so both types must declare it with the same element type.
     */
    private fun toGiftOptions(giftOptions: GiftOptionsParcelable): GiftOptions {
        return GiftOptions(
            closingText = giftOptions.closingText,
            giftWraps = giftOptions.giftWraps,
            greetingText = giftOptions.greetingText,
            messageText = giftOptions.messageText,
            selectedGiftWrap = giftOptions.selectedGiftWrap
        )
    }

    /**
     * Mirror of toGiftOptions, with the same handling of giftWraps.
     */
    private fun toGiftOptionsParcelable(giftOptions: GiftOptions): GiftOptionsParcelable {
        return GiftOptionsParcelable(
            closingText = giftOptions.closingText,
            giftWraps = giftOptions.giftWraps,
            greetingText = giftOptions.greetingText,
            messageText = giftOptions.messageText,
            selectedGiftWrap = giftOptions.selectedGiftWrap
        )
    }

    /**
     * Mirror of toOfferDetailsParcelable at the top of the class.
     */
    private fun toOfferDetails(offerDetails: OfferDetailsParcelable): OfferDetails {
        return OfferDetails(description = offerDetails.description, linkLabel = offerDetails.linkLabel, url = offerDetails.url)
    }

    /**
     * Converts a parcelable into a domain checkout. adjustments, checkoutGroups and orderSummary
     * are required and always converted. Every other nested value is optional and goes through
     * ?.map or ?.let, so null stays null and an empty list stays an empty list. Customer is built
     * inline, not through a helper.
     */
    fun toCheckout(checkoutParcelable: CheckoutParcelable): Checkout {
        // The parcelable holds the pick-up order type as the value that toCheckoutParcelable reads
        // from PickupOrderType.id. PickupOrderType.mapPickupOrderType turns that value back into
        // the domain type, so both directions must agree on that id.
        return Checkout(
            adjustments = checkoutParcelable.adjustments.map { toAdjustment(it) },
            containsMadeToOrder = checkoutParcelable.containsMadeToOrder,
            appliedGiftCards = checkoutParcelable.appliedGiftCards?.map { toAppliedGiftCards(it) },
            appliedVendorPayments = checkoutParcelable.appliedVendorPayments?.map { toAppliedVendorPayments(it) },
            cartItems = checkoutParcelable.cartItems?.map { cartItemParcelableMapper.toCartItem(it) },
            customer = checkoutParcelable.customer?.let { Customer(email = it.email, sessionExpired = it.sessionExpired) },
            giftCardCoversOrderPayment = checkoutParcelable.giftCardCoversOrderPayment,
            giftOptions = checkoutParcelable.giftOptions?.let { toGiftOptions(it) },
            itemsCount = checkoutParcelable.itemsCount,
            offerDetails = checkoutParcelable.offerDetails?.let { toOfferDetails(it) },
            paymentMethods = checkoutParcelable.paymentMethods?.map { toPaymentMethod(it) },
            pickUp = checkoutParcelable.pickUp?.let { toPickUp(it) },
            pickUpOrderType = PickupOrderType.mapPickupOrderType(checkoutParcelable.pickUpOrderType),
            shippingAddresses = checkoutParcelable.shippingAddresses?.map { toCheckoutAddress(it) },
            shippingMethods = checkoutParcelable.shippingMethods?.map { toShippingMethod(it) },
            points = checkoutParcelable.points?.let { toPoints(it) },
            checkoutGroups = checkoutParcelable.checkoutGroups.map { toCheckoutGroup(it) },
            orderSummary = toOrderSummary(checkoutParcelable.orderSummary)
        )
    }

    // Groups the cart items by group id, sorted by id; ids without a matching checkout group are skipped.
    fun toCheckoutGroupItemListParcelable(checkout: Checkout): CheckoutGroupItemListParcelable {
        // groupBy keeps the cart items' original order within each group id. A null cartItems list
        // leaves this map null.
        val cartItemsByGroupId = checkout.cartItems?.groupBy { it.groupId }
        // orEmpty turns a null map into no keys, so a checkout without cart items gives an empty
        // group list, not null. The keys are sorted by their natural order. Example: items with
        // group ids B, A, B and checkout groups A, B and C give A with one item, then B with its
        // two items in cart order. C is left out because no item refers to it.
        val checkoutGroupParcelableList = cartItemsByGroupId?.keys.orEmpty()
            .sortedBy { it }.mapNotNull {
                // find takes the first group with a matching id. If two checkout groups share an
                // id, only the first is listed, once, holding all items for that id. The later
                // lookup by checkoutGroup.groupId always finds an entry because that id is one of
                // the map's keys; orEmpty there only satisfies the nullable type.
                checkout.checkoutGroups.find { group ->
                    group.groupId == it
                }
            }.map { checkoutGroup ->
                CheckoutGroupsParcelable(
                    checkoutGroup = toCheckoutGroupParcelable(checkoutGroup),
                    cartItems = cartItemsByGroupId?.get(checkoutGroup.groupId)?.map { cartItemParcelableMapper.toCartItemParcelable(it) }.orEmpty()
                )
            }
        return CheckoutGroupItemListParcelable(checkoutGroupParcelableList)
    }

    /**
     * Converts a domain checkout into a parcelable, as the mirror of toCheckout, with the same
     * required and optional parts. The pick-up order type is reduced to its id, which is the form
     * toCheckout reads back.
     */
    fun toCheckoutParcelable(checkout: Checkout): CheckoutParcelable {
        return CheckoutParcelable(
            adjustments = checkout.adjustments.map { toAdjustmentParcelable(it) },
            containsMadeToOrder = checkout.containsMadeToOrder,
            appliedGiftCards = checkout.appliedGiftCards?.map { toAppliedGiftCardsParcelable(it) },
            appliedVendorPayments = checkout.appliedVendorPayments?.map { toAppliedVendorPaymentsParcelable(it) },
            cartItems = checkout.cartItems?.map { cartItemParcelableMapper.toCartItemParcelable(it) },
            customer = checkout.customer?.let { CustomerViewEntity(email = it.email, sessionExpired = it.sessionExpired) },
            giftCardCoversOrderPayment = checkout.giftCardCoversOrderPayment,
            giftOptions = checkout.giftOptions?.let { toGiftOptionsParcelable(it) },
            itemsCount = checkout.itemsCount,
            offerDetails = checkout.offerDetails?.let { toOfferDetailsParcelable(it) },
            paymentMethods = checkout.paymentMethods?.map { toPaymentMethodParcelable(it) },
            pickUp = checkout.pickUp?.let { toPickUpParcelable(it) },
            pickUpOrderType = checkout.pickUpOrderType.id,
            shippingAddresses = checkout.shippingAddresses?.map { toCheckoutAddressParcelable(it) },
            shippingMethods = checkout.shippingMethods?.map { toShippingMethodParcelable(it) },
            points = checkout.points?.let { toPointsParcelable(it) },
            checkoutGroups = checkout.checkoutGroups.map { toCheckoutGroupParcelable(it) },
            orderSummary = toOrderSummaryParcelable(checkout.orderSummary)
        )
    }

    /**
     * A null response gives null, while an empty one gives a wrapper holding an empty list. Each
     * item is rebuilt from its points, amount and label, in input order.
     */
    fun toPointsConversionItemListParcelable(conversionListResponse: ConversionListItems?): PointsConversionItemListParcelable? {
        return conversionListResponse?.let {
            // ConversionListItems is mapped directly, so it is itself a collection of conversion
            // items.
            val items = it.map { item ->
                PointsConversionItemParcelable(points = item.points, amount = item.amount, label = item.label)
            }
            PointsConversionItemListParcelable(items)
        }
    }

    /**
     * Mirror of toPointsConversionItemListParcelable. It reads the wrapper's value list and
     * returns null when the wrapper is null.
     */
    fun toConversionListItems(conversionListResponse: PointsConversionItemListParcelable?): ConversionListItems? {
        return conversionListResponse?.let {
            // The result starts empty and is filled with addAll, so ConversionListItems is a
            // mutable collection. An empty value list gives an empty, non-null
            // ConversionListItems.
            ConversionListItems().apply {
                // Each item is rebuilt from its points, amount and label, and the items keep the
                // wrapper's order.
                val conversionItems = it.value.map { item ->
                    PointsConversionItem(points = item.points, amount = item.amount, label = item.label)
                }
                addAll(conversionItems)
            }
        }
    }
}
