/*
 * Converts a checkout response from the data layer into the domain Checkout model through one
 * public entry point, mapCheckout, which hands each section to a private mapper for that type.
 * Cart items are the only section mapped outside this class, by the injected CartItemDataMapper.
 * Optional sections are wrapped in ?.let or ?.map, so a missing section stays null in the domain
 * model. Adjustments and the order summary are read without null checks, and a missing group list
 * becomes an empty list. The class keeps no mutable state, so one instance can map any number of
 * responses.
 */
package app.checkout.mapping

import com.valvirex.velmedex.data.home.buy.checkout.model.AfterPayInformation
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutAddressResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutOrderSummaryResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutPaymentMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutSavingsSummary
import com.valvirex.velmedex.data.home.buy.checkout.model.CustomerResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.OfferDetailsResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.OfferInfoResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.Person
import com.valvirex.velmedex.data.home.buy.checkout.model.PickUpResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.Points
import com.valvirex.velmedex.data.home.buy.checkout.model.ShippingMethodResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.StorePickupInfoResponse
import com.valvirex.velmedex.data.home.buy.model.AdjustmentResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedGiftCardsResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedVendorPaymentsResponse
import com.valvirex.velmedex.data.home.buy.model.CheckoutGroupResponse
import com.valvirex.velmedex.data.home.buy.model.DeliveryAddressResponse
import com.valvirex.velmedex.data.home.buy.model.DeliveryInfoResponse
import com.valvirex.velmedex.data.home.buy.model.GiftOptionsResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterPay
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
import com.valvirex.velmedex.domain.home.buy.checkout.model.StorePickupInfo
import app.cart.mapping.CartItemDataMapper
import app.checkout2.GiftOptions
import app.checkout.model.PaymentMethod

/**
 * Holds only the cart item mapper, which mapCheckout needs for the cartItems list. Every other
 * response type is converted by this class's own private functions.
 */
class CheckoutDataMapper(
    private val cartItemDataMapper: CartItemDataMapper
    ) {
        /**
         * Builds each Checkout field from the matching response field. Nullable lists go through
         * ?.map and nullable objects through ?.let, so null input gives null output rather than an
         * empty value. checkoutGroups is the exception: orEmpty turns a missing list into
         * emptyList(), so the domain model always has a list. pickUpOrderType is converted by
         * PickupOrderType's own mapPickupOrderType rather than by this class. Top-level
         * shippingMethods and the per-group shippingMethods in mapCheckoutGroup both use
         * mapShippingMethod, so one change to it affects both.
         */
        fun mapCheckout(model: CheckoutResponse): Checkout =
            Checkout(
                adjustments = model.adjustments.map(::mapAdjustment),
                containsMadeToOrder = model.containsMadeToOrder,
                appliedGiftCards = model.appliedGiftCards?.map(::mapAppliedGiftCards),
                appliedVendorPayments = model.appliedVendorPayments?.map(::mapAppliedVendorPayments),
                cartItems = model.cartItems?.let { cartItemDataMapper.mapCartItems(it) },
                customer = model.customer?.let { mapCustomer(it) },
                giftCardCoversOrderPayment = model.giftCardCoversOrderPayment,
                giftOptions = model.giftOptions?.let { mapGiftOptions(it) },
                itemsCount = model.itemsCount,
                offerDetails = model.offerDetails?.let { mapOfferDetails(it) },
                paymentMethods = model.paymentMethods?.map(::mapPaymentMethod),
                pickUp = model.pickUp?.let { mapPickUp(it) },
                pickUpOrderType = PickupOrderType.mapPickupOrderType(model.pickUpOrderType),
                shippingAddresses = model.shippingAddresses?.map(::mapCheckoutAddress),
                shippingMethods = model.shippingMethods?.map(::mapShippingMethod),
                points = model.points?.let { mapPoints(it) },
                checkoutGroups = model.checkoutGroups?.map(::mapCheckoutGroup).orEmpty(),
                orderSummary = mapOrderSummary(model.orderSummary),
            )

        /**
         * Copies ten scalar fields unchanged and converts each flag into a domain Flag with the
         * same four fields. An adjustment with no flags gives an empty flags list.
         */
        private fun mapAdjustment(model: AdjustmentResponse) =
            Adjustment(
                id = model.id,
                amount = model.amount,
                code = model.code,
                plcc = model.plcc,
                associate = model.associate,
                orderLevel = model.orderLevel,
                lineAndBrand = model.lineAndBrand,
                automatic = model.automatic,
                displayName = model.displayName,
                promotionDescription = model.promotionDescription,
                flags = model.flags.map { flag ->
                    Flag(type = flag.type, name = flag.name, code = flag.code, message = flag.message)
                }
            )

        /**
         * The domain AppliedGiftCards is named by its full package path. lastFour, amount and
         * balance are copied as given, with no formatting or recomputation.
         */
        private fun mapAppliedGiftCards(model: AppliedGiftCardsResponse) =
            com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards(
                id = model.id,
                lastFour = model.lastFour,
                amount = model.amount,
                balance = model.balance
            )

        /**
         * The billing address is passed straight to mapCheckoutAddress without a null check.
         * Vendor payment addresses and shipping addresses therefore come out in the same
         * CheckoutAddress shape.
         */
        private fun mapAppliedVendorPayments(model: AppliedVendorPaymentsResponse) =
            com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedVendorPayments(
                vendor = model.vendor,
                billingAddress = mapCheckoutAddress(model.billingAddress)
            )

        /**
         * Only email and sessionExpired are carried into the domain Customer.
         */
        private fun mapCustomer(model: CustomerResponse) =
            Customer(
                email = model.email,
                sessionExpired = model.sessionExpired
            )

        /**
         * giftWraps and selectedGiftWrap are passed through as they are, without mapping each
         * element. The result is the GiftOptions type from the app.checkout2 package.
         */
        private fun mapGiftOptions(model: GiftOptionsResponse) =
            GiftOptions(
                closingText = model.closingText,
                giftWraps = model.giftWraps,
                greetingText = model.greetingText,
                messageText = model.messageText,
                selectedGiftWrap = model.selectedGiftWrap
            )

        /**
         * Copies description, linkLabel and url one to one.
         */
        private fun mapOfferDetails(model: OfferDetailsResponse) =
            OfferDetails(
                description = model.description,
                linkLabel = model.linkLabel,
                url = model.url
            )

        /**
         * Builds Card and CheckoutAddress inline rather than calling mapCheckoutAddress. The
         * billing address copies the same eleven fields that mapCheckoutAddress copies, so a field
         * added to CheckoutAddress must be set in both places. The card's isExpired becomes
         * expired. All other card fields keep their names.
         */
        private fun mapPaymentMethod(model: CheckoutPaymentMethodResponse) =
            PaymentMethod(
                selected = model.selected,
                default = model.default,
                card = Card(
                    id = model.card.id,
                    cardType = model.card.cardType,
                    lastFour = model.card.lastFour,
                    validatedCvv = model.card.validatedCvv,
                    cardBrand = model.card.cardBrand,
                    expired = model.card.isExpired,
                    expirationYear = model.card.expirationYear,
                    expirationMonth = model.card.expirationMonth
                ),
                billingAddress = CheckoutAddress(
                    id = model.billingAddress.id,
                    firstName = model.billingAddress.firstName,
                    lastName = model.billingAddress.lastName,
                    address1 = model.billingAddress.address1,
                    address2 = model.billingAddress.address2,
                    city = model.billingAddress.city,
                    state = model.billingAddress.state,
                    country = model.billingAddress.country,
                    zip = model.billingAddress.zip,
                    phone = model.billingAddress.phone,
                    selected = model.billingAddress.selected
                )
            )

        /**
         * A pickup with no person gives PickUp(person = null). mapPerson is shared with
         * mapCheckoutGroup's pickupPerson.
         */
        private fun mapPickUp(model: PickUpResponse) =
            PickUp(
                person = model.person?.let { mapPerson(it) }
            )

        /**
         * Shared by the top-level shippingAddresses list and by vendor payment billing addresses.
         * It copies all eleven fields without renaming any of them.
         */
        private fun mapCheckoutAddress(model: CheckoutAddressResponse) =
            CheckoutAddress(
                id = model.id,
                firstName = model.firstName,
                lastName = model.lastName,
                address1 = model.address1,
                address2 = model.address2,
                city = model.city,
                state = model.state,
                country = model.country,
                zip = model.zip,
                phone = model.phone,
                selected = model.selected
            )

        /**
         * offerInfo is the only optional part and maps to null when missing. price, getItByDate
         * and the enabled and selected flags are copied unchanged, so this mapper does no sorting
         * or filtering.
         */
        private fun mapShippingMethod(model: ShippingMethodResponse) =
            ShippingMethod(
                enabled = model.enabled,
                getItByDate = model.getItByDate,
                id = model.id,
                name = model.name,
                optionName = model.optionName,
                price = model.price,
                selected = model.selected,
                typeId = model.typeId,
                offerInfo = model.offerInfo?.let { mapOfferInfo(it) }
            )

        /**
         * groupType, groupId and title are copied directly. The four nested parts are each mapped
         * only when present, so a delivery group can have a null storePickupInfo and a pickup
         * group a null deliveryInfo.
         */
        private fun mapCheckoutGroup(model: CheckoutGroupResponse): CheckoutGroup =
            CheckoutGroup(
                groupType = model.groupType,
                groupId = model.groupId,
                title = model.title,
                shippingMethods = model.shippingMethods?.map(::mapShippingMethod),
                pickupPerson = model.pickupPerson?.let { mapPerson(it) },
                storePickupInfo = model.storePickupInfo?.let { mapStorePickupInfo(it) },
                deliveryInfo = model.deliveryInfo?.let { mapDeliveryInfo(it) }
            )

        /**
         * deliveryAddress is passed to mapDeliveryAddress without a null check, unlike the
         * optional parts of the group.
         */
        private fun mapDeliveryInfo(model: DeliveryInfoResponse) =
            DeliveryInfo(
                deliveryLocationType = model.deliveryLocationType,
                deliveryAddress = mapDeliveryAddress(model.deliveryAddress),
                shippingSpeedId = model.shippingSpeedId
            )

        /**
         * Keeps the response's field names, including addressLine1/addressLine2 and postalCode.
         * These differ from CheckoutAddress's address1/address2 and zip, so the two address types
         * cannot be swapped for each other.
         */
        private fun mapDeliveryAddress(deliveryAddressResponse: DeliveryAddressResponse): DeliveryAddress {
            return DeliveryAddress(
                firstName = deliveryAddressResponse.firstName,
                lastName = deliveryAddressResponse.lastName,
                addressLine1 = deliveryAddressResponse.addressLine1,
                addressLine2 = deliveryAddressResponse.addressLine2,
                city = deliveryAddressResponse.city,
                state = deliveryAddressResponse.state,
                country = deliveryAddressResponse.country,
                postalCode = deliveryAddressResponse.postalCode,
                phone = deliveryAddressResponse.phone,
                verificationStatus = deliveryAddressResponse.verificationStatus,
                deliveryPointValidation = deliveryAddressResponse.deliveryPointValidation
            )
        }

        /**
         * Store details are copied as given. openHours and closeHours keep their response form.
         */
        private fun mapStorePickupInfo(model: StorePickupInfoResponse) =
            StorePickupInfo(
                storeNumber = model.storeNumber,
                storeName = model.storeName,
                storeAddress = model.storeAddress,
                openHours = model.openHours,
                closeHours = model.closeHours,
                phone = model.phone
            )

        /**
         * Used only by mapShippingMethod, for each method's optional offer.
         */
        private fun mapOfferInfo(model: OfferInfoResponse) =
            OfferInfo(
                description = model.description,
                url = model.url,
            )

        /**
         * The domain Person is named by its full package path, because the simple name Person here
         * is the imported response type. emailAddress keeps its response name.
         */
        private fun mapPerson(model: Person) =
            com.valvirex.velmedex.domain.home.buy.checkout.model.Person(
                firstName = model.firstName,
                lastName = model.lastName,
                phone = model.phone,
                emailAddress = model.emailAddress
            )

        /**
         * All amounts are copied as received, so subtotal, savings, shipping, tax and total are
         * not recomputed or checked against each other here. savingsSummary and afterpay are
         * mapped without null checks. The response field afterpay maps to afterPay.
         */
        private fun mapOrderSummary(model: CheckoutOrderSummaryResponse) =
            OrderSummary(
                subtotal = model.subtotal,
                savings = model.savings,
                savingsSummary = mapSavingsSummary(model.savingsSummary),
                subtotalAfterSavings = model.subtotalAfterSavings,
                shipping = model.shipping,
                estimatedTax = model.estimatedTax,
                lantaViaFee = model.lantaViaFee,
                subtotalBeforeGiftCards = model.subtotalBeforeGiftCards,
                giftCards = model.giftCards,
                total = model.total,
                afterPay = mapAfterPay(model.afterpay)
            )

        /**
         * markdowns, promos, promoCount and rewards are copied unchanged. promoCount is not
         * derived from promos.
         */
        private fun mapSavingsSummary(model: CheckoutSavingsSummary) =
            SavingsSummary(
                markdowns = model.markdowns,
                promos = model.promos,
                promoCount = model.promoCount,
                rewards = model.rewards
            )

        /**
         * installmentCount and installmentAmount are copied separately. Their product is not
         * checked against the order total.
         */
        private fun mapAfterPay(model: AfterPayInformation) =
            AfterPay(
                installmentCount = model.installmentCount,
                installmentAmount = model.installmentAmount,
            )

        /**
         * The domain Points is named by its full package path, because the simple name Points here
         * is the imported response type. This function runs only when mapCheckout finds points
         * present.
         */
        private fun mapPoints(model: Points) =
            com.valvirex.velmedex.domain.home.buy.checkout.model.Points(
                amount = model.amount,
                points = model.points
            )
}
